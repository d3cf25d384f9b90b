/*
 * Drives a change-password request. onStart stores a new AlertDialog in the activity's shared
 * dialog field and passes it to DialogUtils.showDialog as a loading dialog. Each finishing
 * callback dismisses that dialog and clears the field before it reacts.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;

/**
 * 修改密码回调
 * 
 */
class ChangePasswordCallback extends DefaultResultCallback<String> {

	final ChangePasswordActivity activity;

	ChangePasswordCallback(ChangePasswordActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void onStart() {
		activity.dialog = new AlertDialog.Builder(activity).create();
		com.pelvovex.bigben.util.DialogUtils.showDialog(activity.dialog,
				activity, ApiService2.feedbackApi,
				R.string.loading, false);
	}

	@Override
	public void onSuccess(Response<String> response) {
		// The null check lets success, failure and cancel share the same cleanup: whichever runs
		// first clears the field, and a later one skips the dismiss.
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}

		int status = response.getStatus();
		// Status 200 shows a toast and closes the screen. Status 902 opens the login screen and
		// leaves this one open. Any other status only shows a failure toast.
		if (status == 200) {
			Toast.makeText(activity, "修改密码成功", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (status == 902) {
			// 没登录
			Intent goToLogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(goToLogin);
		} else {
			Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Exception e) {
		Toast.makeText(activity, "修改密码失败", Toast.LENGTH_SHORT).show();

		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
	}

	@Override
	public void onCancelled() {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
	}
}
