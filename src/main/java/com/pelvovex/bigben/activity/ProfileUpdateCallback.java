/*
 * Saves profile edits for ProfileActivity: onStart shows a loading dialog tied to
 * activity.profileService, and each end callback dismisses it and clears activity.alertDialog.
 * Status 200 stores the returned user through UserStore and closes the screen; 902 opens
 * LoginActivity and closes it too; any other status, or a request failure, shows a long failure
 * toast and keeps the screen open for another try. Cancellation only closes the dialog.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

class ProfileUpdateCallback extends DefaultResultCallback<AppUserDTO> {
    final ProfileActivity activity;

    ProfileUpdateCallback(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.alertDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.showDialog(activity.alertDialog, activity, activity.profileService, R.string.loading, true);
    }

    @Override
    public void onSuccess(Response<AppUserDTO> result) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        System.out.println(result.getResponse());
        if (result.getStatus() == 200) {
            // The user object returned by the server, not the local input, is what gets stored.
            UserStore.saveUser(activity, result.getResponse());
            activity.finish();
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
        } else if (result.getStatus() == 902) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Toast.makeText(activity, "修改失败", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onFailure(Exception e) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        Toast.makeText(activity, "修改失败", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onCancelled() {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
    }
}
