/*
 * Confirm clears the stored user through UserStore, finishes the settings activity and closes the
 * dialog. Cancel only closes the dialog and leaves the user stored.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

/**
 * 登出确认对话框监听
 * 
 */
class LogoutDialogListener implements
		com.pelvovex.bigben.view.DialogButtonListener {

	final SettingsActivity activity;

	LogoutDialogListener(SettingsActivity outerClass) {

		activity = outerClass;
	}

	@Override
	public void onConfirm(View view) {
		com.pelvovex.bigben.util.UserStore.clearUser(activity);
		activity.finish();
		activity.confirmDialog.dismiss();
	}

	@Override
	public void onCancel(View view) {
		activity.confirmDialog.dismiss();
	}
}
