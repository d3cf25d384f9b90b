/*
 * Builds and shows an alert with cancel and confirm buttons and routes their clicks to a
 * DialogButtonListener. Because the buttons' own listeners are replaced, neither button closes the
 * dialog, so the listener must call dismiss().
 */
package com.pelvovex.bigben.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * 确认对话框：显示消息、取消和确认按钮，点击交给监听器
 */
public class ConfirmDialog {
	private final Activity activity;
	private final DialogButtonListener listener;
	private AlertDialog dialog;

	public ConfirmDialog(Activity activity, DialogButtonListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void show(String message, String cancelText, String confirmText) {
		dialog = new AlertDialog.Builder(activity).setMessage(message)
				.setNegativeButton(cancelText, null).setPositiveButton(confirmText, null).create();
		dialog.show();
		// getButton only returns the buttons once the dialog has been shown, so show() has to run
		// first.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> listener.onCancel(v));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> listener.onConfirm(v));
	}

	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
