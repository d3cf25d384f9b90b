/*
 * Click handler whose only action is calling share() on the held MockTestFeedbackListActivity.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class MockTestFeedbackRefreshClickListener implements View.OnClickListener {
    final MockTestFeedbackListActivity activity;

    MockTestFeedbackRefreshClickListener(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
