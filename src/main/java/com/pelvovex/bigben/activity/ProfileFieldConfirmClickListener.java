/*
 * Copies the trimmed text of the given TextView into ProfileActivity's genderView, then closes
 * genderDialog.
 */
package com.pelvovex.bigben.activity;

import android.view.View;
import android.widget.TextView;

class ProfileFieldConfirmClickListener implements View.OnClickListener {
    final ProfileActivity activity;
    /**
     * Source view fixed at construction, so each selectable option needs its own listener.
     */
    private final TextView textView;

    ProfileFieldConfirmClickListener(ProfileActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.genderView.setText(textView.getText().toString().trim());
        activity.genderDialog.dismiss();
    }
}
