/*
 * Submits the password reset for ResetPasswordActivity. onStart shows a loading dialog in
 * activity.dialog, and each end callback dismisses it and sets the field to null so no later path
 * dismisses it twice. Status 200 shows a success toast and finishes the activity; any other
 * status, and a request failure, show a failure toast and leave the screen open. Cancellation only
 * closes the dialog.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.DialogUtils;

class ResetPasswordCallback extends DefaultResultCallback<AppUserDTO> {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dialog = new AlertDialog.Builder(activity).create();
        DialogUtils.showDialog(activity.dialog, activity, ApiService2.feedbackApi, R.string.loading, true);
    }

    @Override
    public void onSuccess(Response<AppUserDTO> result) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        System.out.println(result.getResponse());
        // Only 200 counts as success; unlike ProfileUpdateCallback there is no separate branch for
        // 902 here.
        if (result.getStatus() == 200) {
            Toast.makeText(activity, "重置密码成功", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "重置密码失败", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFailure(Exception e) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        Toast.makeText(activity, "重置密码失败", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onCancelled() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
    }
}
