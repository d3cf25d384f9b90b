/*
 * Loads the mock-test feedback list into MockTestFeedbackListActivity. onStart puts a loading
 * dialog in activity.alertDialog, and every end callback dismisses it and clears the field, so a
 * second end callback finds null and skips the dismiss. On status 200 the response becomes
 * activity.feedbackList and decides whether listView is shown; status 902 opens LoginActivity;
 * other statuses leave the list untouched.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.MockTestFeedbackDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

class MockTestFeedbackListCallback extends DefaultResultCallback<List<MockTestFeedbackDTO>> {
    final MockTestFeedbackListActivity activity;

    MockTestFeedbackListCallback(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.alertDialog = new AlertDialog.Builder(activity).create();
        DialogUtils.showDialog(activity.alertDialog, activity, ApiService2.feedbackApi, R.string.loading, true);
    }

    @Override
    public void onSuccess(Response<List<MockTestFeedbackDTO>> result) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
        if (result.getStatus() == 200) {
            activity.feedbackList = result.getResponse();
            // A null response and an empty list are handled the same way: both hide the list.
            if (activity.feedbackList != null && (activity.feedbackList.size() != 0)) {
                activity.listView.setVisibility(View.VISIBLE);
                activity.listView.setAdapter(activity.feedbackAdapter);
                activity.feedbackAdapter.setCourseVideoData(activity.feedbackList);
            } else {
                // Replacing null with an empty list lets other code read feedbackList without a
                // null check; the adapter is not given this list, so it keeps whatever data it
                // last received, now hidden.
                activity.feedbackList = new ArrayList<>();
                activity.listView.setVisibility(View.GONE);
            }


        } else if (result.getStatus() == 902) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
    }

    @Override
    public void onCancelled() {
        if (activity.alertDialog != null) {
            activity.alertDialog.dismiss();
            activity.alertDialog = null;
        }
    }
}
