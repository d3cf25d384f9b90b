/*
 * Handles a feedback submission. onStart creates an AlertDialog in the activity's alertDialog
 * field and shows it as a loading dialog. Each finishing callback dismisses and clears that field
 * before it reacts.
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
 * 反馈请求回调
 * 
 */
class FeedbackCallback extends DefaultResultCallback<Object> {
	final SettingsFeedbackActivity activity;


	FeedbackCallback(SettingsFeedbackActivity outer) {
		activity = outer;
	}

	@Override
	public void onStart() {
		activity.alertDialog = new AlertDialog.Builder(activity).create();
		com.pelvovex.bigben.util.DialogUtils.showDialog(activity.alertDialog,
				activity, ApiService2.feedbackApi,
				R.string.loading, true);
	}

	@Override
	public void onSuccess(Response<Object> response) {
		if (activity.alertDialog != null) {
			activity.alertDialog.dismiss();
			activity.alertDialog = null;
		}
		int status = response.getStatus();
		// Status 200 thanks the user and closes the screen. Status 902 opens the login screen. Any
		// other status shows a submit-failed toast.
		if (status == 200) {
			Toast.makeText(activity, "谢谢您的反馈", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else if (status == 902) {
			Intent goToLogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(goToLogin);
		} else {
			Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFailure(Exception e) {
		// The null check is needed because success, failure and cancel share one field, and any of
		// them may find it already cleared.
		if (activity.alertDialog != null) {
			activity.alertDialog.dismiss();
			activity.alertDialog = null;
		}

		// A failure is printed to standard output, and the exception text is shown to the user in
		// a toast.
		System.out.println(e.toString());
		Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancelled() {
		if (activity.alertDialog != null) {
			activity.alertDialog.dismiss();
			activity.alertDialog = null;
		}
	}
}
