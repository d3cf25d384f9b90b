/*
 * Handles the two buttons of the clear-cache dialog in settings. Confirm shows the progress bar,
 * posts the activity's logoutTask to run one second later and closes the dialog. Cancel only
 * closes the dialog.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

/**
 * 清除缓存对话框监听
 * 
 */
class CacheDialogListener implements
		com.pelvovex.bigben.view.DialogButtonListener {

	final SettingsActivity activity;

	CacheDialogListener(SettingsActivity outerClass) {

		activity = outerClass;
	}

	@Override
	public void onConfirm(View view) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.handler.postDelayed(activity.logoutTask, 1000);
		activity.confirmDialog.dismiss();
	}

	@Override
	public void onCancel(View view) {
		activity.confirmDialog.dismiss();
	}
}
