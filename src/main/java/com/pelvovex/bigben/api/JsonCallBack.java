/*
 * Bridges xUtils string responses to a ResultCallback. Start, loading, cancel and HTTP failure
 * events are forwarded as they arrive, and a successful body is parsed with Gson into the Response
 * type given at construction. A parse error goes to the listener's onFailure, and the raw body is
 * logged. With a null listener, every event is ignored.
 */
package com.pelvovex.bigben.api;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.pelvovex.bigben.dto.Response;

import java.lang.reflect.Type;

public class JsonCallBack extends RequestCallBack<String> {
	private ResultCallback<?> listener;
	private Type type = null;

	public JsonCallBack(ResultCallback<?> listener, Type type) {
		this.listener = listener;
		this.type = type;
	}

	@Override
	public Object getUserTag() {
		return super.getUserTag();
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
		if (listener != null)
			listener.onCancelled();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		// The message text is dropped; only the HttpException reaches the listener.
		if (listener != null)
			listener.onFailure(error);
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		if (listener != null)
			listener.onLoading(total, current, isUploading);

	}

	@Override
	public void onStart() {
		super.onStart();
		if (listener != null)
			listener.onStart();

	}

	@Override
	public void onSuccess(ResponseInfo<String> response) {
		if (listener != null) {
			Gson gson = new Gson();
			try {
				// The type must describe the Response<T> the listener expects. Because r is a raw
				// Response, a mismatch only surfaces when the listener uses the data.
				Response r = gson.fromJson(response.result.toString(), type);
				listener.onSuccess(r);
			} catch (Exception ex) {
				ex.printStackTrace();
				listener.onFailure(ex);
				LogUtils.e(response.result.toString());
			}
		}
	}

	@Override
	public void setUserTag(Object userTag) {
		super.setUserTag(userTag);
	}

}
