/*
 * Result handler for FeedbackDeleteReceiver's submitMockRecord request, reaching the activity
 * through the receiver. Status 200 opens the activity's pay-success dialog, 902 starts
 * LoginActivity, and any other status, failure or cancellation does nothing.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;

import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.DefaultResultCallback;

class FeedbackDeleteCallback extends DefaultResultCallback<String> {
    final FeedbackDeleteReceiver r;

    FeedbackDeleteCallback(FeedbackDeleteReceiver r) {
        this.r = r;
    }

    /**
     * No progress dialog is shown for this request.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Response<String> result) {
        if (result.getStatus() == 200) {
            r.activity.showPaySuccessDialog();

        } else if (result.getStatus() == 902) {
            Intent intent = new Intent(r.activity, LoginActivity.class);
            r.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onCancelled() {

    }
}
