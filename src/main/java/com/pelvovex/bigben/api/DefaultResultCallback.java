/*
 * A no-op ResultCallback that only logs failures. Subclasses override just the events they handle,
 * such as onSuccess to use the parsed Response.
 */
package com.pelvovex.bigben.api;

import com.lidroid.xutils.util.LogUtils;
import com.pelvovex.bigben.dto.Response;

public class DefaultResultCallback<T> implements ResultCallback<T> {

	@Override
	public void onStart() {

	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {

	}

	@Override
	public void onCancelled() {

	}

	@Override
	public void onSuccess(Response<T> result) {

	}

	@Override
	public void onFailure(Exception ex) {
		LogUtils.e("onFailure" + ex);
	}

}
