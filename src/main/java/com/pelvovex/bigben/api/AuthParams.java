/*
 * Gives each request a new RequestParams that already holds the fixed Authorization header;
 * ApiService creates one per request.
 */
package com.pelvovex.bigben.api;

import com.lidroid.xutils.http.RequestParams;

public class AuthParams {
	private RequestParams requestParams = null;

	public AuthParams() {
		requestParams = new RequestParams();
		requestParams.addHeader("Authorization", "YOUR_AUTHORIZATION_KEY");
	}

	public RequestParams getParams() {
		return requestParams;
	}

}
