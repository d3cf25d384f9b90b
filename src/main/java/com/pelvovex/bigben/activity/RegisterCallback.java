/*
 * Handles the sign-up request for RegisterActivity. onStart puts a loading dialog in
 * activity.dialog, and every end callback dismisses and clears it. Status 200 shows a long toast
 * asking the user to log in and finishes the activity, 910 shows a toast saying the phone number
 * is already registered, any other status or a request failure shows a generic failure toast, and
 * cancellation is silent.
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

class RegisterCallback extends DefaultResultCallback<AppUserDTO> {
    final RegisterActivity activity;

    RegisterCallback(RegisterActivity activity) {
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
        System.out.println("success");
        System.out.println(result.getResponse());
        // Only 200 finishes the activity; every other outcome keeps it open for another attempt.
        if (result.getStatus() == 200) {
            Toast.makeText(activity, "注册成功，请登录", Toast.LENGTH_LONG).show();
            activity.finish();
        } else if(result.getStatus()==910){
            Toast.makeText(activity, "注册失败，该手机号已被注册", Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(activity, "注册失败", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "注册失败", Toast.LENGTH_LONG).show();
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
