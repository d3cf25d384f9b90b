/* Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: request headers and form parameters. */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> headers = new LinkedHashMap<String, String>();
    private final List<String[]> bodyParameters = new ArrayList<String[]>();

    public void addHeader(String name, String value) {
        // A repeated header name replaces the earlier value here, while xUtils' addHeader keeps
        // both.
        headers.put(name, value);
    }

    public void addBodyParameter(String name, String value) {
        bodyParameters.add(new String[] { name, value });
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<String[]> getBodyParameters() {
        return bodyParameters;
    }
}
