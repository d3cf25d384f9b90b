package com.pelvovex.bigben.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvovex.bigben.adapter.MockTestFeedBackListAdapter;
import com.pelvovex.bigben.net.ApiService;
import com.pelvovex.bigben.api.JsonCallBack;

/**
 * Any broadcast this receiver gets deletes the feedback whose id is held in the adapter's static
 * selelctMockTestId.
 */
class FeedbackDeleteReceiver extends BroadcastReceiver {
    final MockTestFeedbackListActivity activity;

    FeedbackDeleteReceiver(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The static id must already be set when the broadcast arrives.
        ApiService.feedbackApi.deleteFeedback(activity.currentUser.getToken(), MockTestFeedBackListAdapter.selelctMockTestId, new JsonCallBack(new FeedbackDeleteCallback(this), new FeedbackDeleteTypeToken(this).getType()));
    }
}
