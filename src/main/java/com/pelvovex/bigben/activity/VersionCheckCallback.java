/*
 * Checks for an app update from SettingsAboutBigbenActivity. onStart shows a loading dialog in
 * activity.dialog, and every end callback dismisses and clears it. On status 200 the response
 * string is read as an integer version code and compared with the installed package's versionCode;
 * any other status or a request failure shows a version-check-failed toast, while cancellation is
 * silent.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.DialogUtils;

class VersionCheckCallback extends DefaultResultCallback<String> {
    final SettingsAboutBigbenActivity activity;

    VersionCheckCallback(SettingsAboutBigbenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dialog = new AlertDialog.Builder(activity).create();
        DialogUtils.showDialog(activity.dialog, activity, ApiService2.feedbackApi, R.string.loading, true);
    }

    @Override
    public void onSuccess(Response<String> result) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (result.getStatus() == 200) {
            String response = result.getResponse();
            //获取packagemanager的实例
            PackageManager packageManager = activity.getPackageManager();
            PackageInfo packInfo = null;
            // getPackageInfo declares the checked NameNotFoundException, so the call must be
            // wrapped; the package queried is the app's own.
            try {
                packInfo = packageManager.getPackageInfo(activity.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            int version = packInfo.versionCode;
            // Only a strictly greater server code means an update: "12" against installed 11 shows
            // the update toast, while "11" against 11 reports up to date.
            if (Integer.valueOf(response) > version) {
                Toast.makeText(activity, "有新版本哦，请到应用市场更新", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "版本检测失败", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onFailure(Exception e) {
        Toast.makeText(activity, "版本检测失败", Toast.LENGTH_SHORT).show();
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
