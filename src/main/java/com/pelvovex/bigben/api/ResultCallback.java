/*
 * The callback contract for API requests: onSuccess receives the Gson-parsed Response, and
 * onFailure takes HTTP or parse errors.
 */
package com.pelvovex.bigben.api;

import com.pelvovex.bigben.dto.Response;

public interface ResultCallback<T> {
	public void onStart();

	public void onLoading(long total, long current, boolean isUploading);

	public void onCancelled();

	public void onSuccess(Response<T> result);

	public void onFailure(Exception ex);

}
