/*
 * Receives the clicked view from ConfirmDialog's cancel and confirm buttons.
 */
package com.pelvovex.bigben.view;

import android.view.View;

/**
 * 确认对话框按钮监听
 */
public interface DialogButtonListener {
	void onConfirm(View view);

	void onCancel(View view);
}
