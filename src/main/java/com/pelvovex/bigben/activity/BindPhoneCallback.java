/*
 * Handles the server reply to a phone binding request for BindPhoneNumberActivity, using that
 * activity's dialog field as the loading indicator. onStart creates and shows the dialog, and
 * onSuccess, onFailure and onCancelled each dismiss it when present and set the field to null. A
 * 200 status shows a success toast and finishes the activity, 902 opens LoginActivity, and any
 * other status or a failure shows a failure toast.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;

class BindPhoneCallback extends DefaultResultCallback<AppUserDTO>{

	final BindPhoneNumberActivity activity;

	BindPhoneCallback(final BindPhoneNumberActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.dialog = new AlertDialog.Builder(activity).create();
		DialogUtils.showDialog(activity.dialog, activity,
				ApiService2.feedbackApi, R.string.loading_indicator, false);
	}

	@Override
	public void onSuccess(Response<AppUserDTO> data) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			// Clearing the field makes the null checks in the other callbacks skip a second
			// dismiss of the same dialog.
			activity.dialog = null;
		}
		if(data.getStatus() == 200){
			Toast.makeText(activity, "绑定成功", Toast.LENGTH_LONG).show();
			activity.finish();
		}else {
			if(data.getStatus() == 902){
				Intent in = new Intent(activity, LoginActivity.class);
				activity.startActivity(in);
			}else{
				Toast.makeText(activity, "绑定失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
		Toast.makeText(activity, "绑定失败", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancelled() {
		if (activity.dialog != null) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
	}
	
}
