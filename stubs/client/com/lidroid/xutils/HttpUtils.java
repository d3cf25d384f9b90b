/*
 * Stand-in for xUtils 2 (com.lidroid.xutils), which no registry here serves: sends a request on a
 * background thread and runs the callbacks on the main looper.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class HttpUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The retry count defaults to zero here, while xUtils HttpUtils defaults to three retries.
     */
    private int retryCount;
    private int timeout = 15000;

    public void configRequestRetryCount(int count) {
        retryCount = count;
    }

    public void configTimeout(int timeout) {
        this.timeout = timeout;
    }

    public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        final HttpHandler<T> handler = new HttpHandler<T>();
        callBack.onStart();
        // This stub never calls onLoading, so no progress is reported. xUtils reports progress
        // through it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                int status = 0;
                IOException error = null;
                for (int attempt = 0; attempt <= retryCount && body == null && !handler.isCancelled(); attempt++) {
                    try {
                        HttpURLConnection connection = open(method, url, params == null ? new RequestParams() : params);
                        status = connection.getResponseCode();
                        InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                        body = read(in);
                        if (status >= 400) {
                            error = new IOException("HTTP " + status + ": " + body);
                            body = null;
                            break;
                        }
                    } catch (IOException e) {
                        error = e;
                    }
                }
                final String result = body;
                final int code = status;
                final IOException failure = error;
                mainHandler.post(new Runnable() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void run() {
                        if (handler.isCancelled()) {
                            callBack.onCancelled();
                        } else if (result != null) {
                            callBack.onSuccess(new ResponseInfo<T>((T) result, code));
                        } else {
                            callBack.onFailure(new HttpException(String.valueOf(failure), failure), String.valueOf(failure));
                        }
                    }
                });
            }
        }).start();
        return handler;
    }

    private HttpURLConnection open(HttpRequest.HttpMethod method, String url, RequestParams params) throws IOException {
        String form = encode(params);
        boolean get = method == HttpRequest.HttpMethod.GET;
        String target = get && form.length() > 0 ? url + (url.contains("?") ? "&" : "?") + form : url;
        HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod(method.name());
        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        return connection;
    }

    private static String encode(RequestParams params) throws IOException {
        StringBuilder form = new StringBuilder();
        for (String[] pair : params.getBodyParameters()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(pair[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair[1] == null ? "" : pair[1], "UTF-8"));
        }
        return form.toString();
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
