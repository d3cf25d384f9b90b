/*
 * Handles the send-verification-code request for BindPhoneNumberActivity, reading and writing the
 * activity's package-private fields directly. The resend countdown on sendCodeButton starts when
 * the request starts, not when it succeeds, so it runs even if the send fails. The status only
 * picks the toast, and every end callback closes a dialog held in activity.dialog, which this
 * callback never opens.
 */
package com.pelvovex.bigben.activity;

import android.widget.Toast;

import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.ResendCountDownTimer;

class BindPhoneCodeCallback extends DefaultResultCallback<AppUserDTO> {
    final BindPhoneNumberActivity activity;

    BindPhoneCodeCallback(BindPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Created once and kept in studyPlanManager, so later requests call start() on the same
        // instance instead of building another.
        if (activity.studyPlanManager == null) {
            activity.studyPlanManager = new ResendCountDownTimer(activity, activity.sendCodeButton, 60000L, 1000L);
        }
        activity.studyPlanManager.start();
    }

    @Override
    public void onSuccess(Response<AppUserDTO> result) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (result.getStatus() == 200) {
            Toast.makeText(activity, "验证码已发送到您的手机", Toast.LENGTH_SHORT).show();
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
