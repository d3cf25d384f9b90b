/*
 * Click handler that closes MockTestFeedbackListActivity's paySuccessDialog; that field must
 * already hold a dialog when the click arrives.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final MockTestFeedbackListActivity activity;

    DialogDismissClickListener(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.paySuccessDialog.dismiss();
    }
}
