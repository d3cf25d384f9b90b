/*
 * Shows a loading dialog while a request runs, then opens the activity's rank dialog for its
 * current index on a 200 reply with a body, or opens the login screen on status 902. The dialog
 * lives in the activity's alertDialog field, which ExamSubmitCallback also dismisses and clears.
 * Each ending path therefore closes the dialog only if it is still set, then nulls the field so no
 * later callback dismisses it twice.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;

class CourseVideoLoadCallback extends DefaultResultCallback<String> {
    CourseVideoLoadCallback(CourseVideoActivity paramCourseVideoActivity){
        activity = paramCourseVideoActivity;
    }

    final CourseVideoActivity activity;
    @Override
    public void onStart()
    {
        // A fresh dialog replaces whatever alertDialog held, so the dismissals below close this
        // one.
        activity.alertDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.showDialog(activity.alertDialog, activity, ApiService2.feedbackApi, R.string.loading, false);
    }

    @Override
    public void onSuccess(Response<String> paramResponse)
    {
        if (activity.alertDialog != null)
        {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        System.out.println(paramResponse.getResponse());
        if (paramResponse.getStatus() == 200)
        {
            // A 200 reply with a null body ends here with the dialog closed and nothing else
            // shown.
            if (paramResponse.getResponse() != null)
                activity.showRankDialog(activity.index, paramResponse.getResponse());
        }
        else if (paramResponse.getStatus() == 902)
        {
            Intent localIntent = new Intent(activity, LoginActivity.class);
            activity.startActivity(localIntent);
        }
    }

    @Override
    public void onFailure(Exception paramException)
    {
        // Failure and cancel only close the dialog; no message or retry follows.
        if (activity.alertDialog != null)
        {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        System.out.println("fail");
    }

    @Override
    public void onCancelled()
    {
        System.out.println("canceled");
        if (activity.alertDialog != null)
        {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
    }
}
