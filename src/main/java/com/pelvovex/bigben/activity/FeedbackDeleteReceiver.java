package com.pelvovex.bigben.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvovex.bigben.adapter.MockTestFeedBackListAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

/**
 * Any broadcast this receiver gets tells the server that the mock test whose id is held in the
 * adapter's static selelctMockTestId is paid and awaits review.
 */
class FeedbackDeleteReceiver extends BroadcastReceiver {
    final MockTestFeedbackListActivity activity;

    FeedbackDeleteReceiver(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The static id must already be set when the broadcast arrives.
        ApiService2.feedbackApi.submitMockRecord(activity.currentUser.getToken(), MockTestFeedBackListAdapter.selelctMockTestId, new JsonCallBack(new FeedbackDeleteCallback(this), new FeedbackDeleteTypeToken(this).getType()));
    }
}
