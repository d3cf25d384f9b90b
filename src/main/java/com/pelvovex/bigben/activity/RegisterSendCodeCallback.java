/*
 * Sends the registration verification code for RegisterActivity. The resend countdown on
 * sendCodeButton starts as soon as the request starts, whatever its result. The status only
 * selects the toast; every end callback closes a dialog left in activity.dialog, though this
 * callback never opens one there.
 */
package com.pelvovex.bigben.activity;

import android.widget.Toast;

import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.ResendCountDownTimer;

class RegisterSendCodeCallback extends DefaultResultCallback<AppUserDTO> {
    final RegisterActivity activity;

    RegisterSendCodeCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Built lazily on the first request and kept in smsHelper, so repeat requests call start()
        // on the same timer.
        if (activity.smsHelper == null) {
            activity.smsHelper = new ResendCountDownTimer(activity, activity.sendCodeButton, 60000L, 1000L);
        }
        activity.smsHelper.start();
    }

    @Override
    public void onSuccess(Response<AppUserDTO> result) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (result.getStatus() == 200) {

            Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "获取验证码失败", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onFailure(Exception e) {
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
