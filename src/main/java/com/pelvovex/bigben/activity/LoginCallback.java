/*
 * Reports the outcome of a login request. A loading dialog is shown on start and dismissed when
 * the request succeeds, fails or is cancelled. On status 200 with a user, the user is saved
 * through UserStore and the login screen finishes; every other result shows a toast and keeps the
 * screen open.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

class LoginCallback extends DefaultResultCallback<AppUserDTO> {

  final LoginActivity activity;

  LoginCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.alertDialog = new AlertDialog.Builder(activity).create();
    DialogUtils.showDialog(activity.alertDialog, activity,
        ApiService2.feedbackApi, R.string.loading, true);
    System.out.println("start");
  }

  @Override
  public void onSuccess(Response<AppUserDTO> result) {
    if (activity.alertDialog != null) {
      activity.alertDialog.dismiss();
      activity.alertDialog = null;
    }
    System.out.println(result.getResponse());
    // Status 200 with a null body counts as a failure, status 902 gets its own message about the
    // phone number or password, and any other status gets the generic failure toast.
    if (result.getStatus() == 200) {
      if (result.getResponse() == null) {
        Toast.makeText(activity, "登录失败", Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(activity, "登录成功", Toast.LENGTH_LONG).show();
        UserStore.saveUser(activity, result.getResponse());
        activity.finish();
      }
    } else if (result.getStatus() == 902) {
      Toast.makeText(activity, "手机号码或密码不正确", Toast.LENGTH_LONG).show();
    } else {
      Toast.makeText(activity, "登录失败", Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onFailure(Exception e) {
    if (activity.alertDialog != null) {
      activity.alertDialog.dismiss();
      activity.alertDialog = null;
    }
    // An exception shows the same generic failure toast as a rejected login.
    Toast.makeText(activity, "登录失败", Toast.LENGTH_LONG).show();
  }

  @Override
  public void onCancelled() {
    if (activity.alertDialog != null) {
      activity.alertDialog.dismiss();
      activity.alertDialog = null;
    }
  }

}
