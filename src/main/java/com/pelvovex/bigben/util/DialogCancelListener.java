/*
 * Cancels the HttpClient given at construction when its dialog is cancelled; DialogUtils attaches
 * one to each dialog it shows.
 */
package com.pelvovex.bigben.util;

import android.content.DialogInterface;

import com.pelvovex.bigben.api.HttpClient;

/**
 * 对话框取消事件执行的操作
 *
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {

	private final HttpClient callback;
	
	DialogCancelListener(HttpClient callback) {
		this.callback = callback;
	}
	
	@Override
	public void onCancel(DialogInterface dialog) {
		// A null client is allowed; cancelling then does nothing more.
		if (callback != null) {
			callback.cancel(); // 取消网络请求
		}
	}
}
