/*
 * Same action as ProfileFieldConfirmClickListener: writes its TextView's trimmed text into
 * genderView and dismisses genderDialog.
 */
package com.pelvovex.bigben.activity;

import android.view.View;
import android.widget.TextView;

class ProfileFieldConfirmClickListenerAlt implements View.OnClickListener {
    final ProfileActivity activity;
    /**
     * Read at click time, so the view's current text is used, not its text at construction.
     */
    private final TextView textView;

    ProfileFieldConfirmClickListenerAlt(ProfileActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        activity.genderView.setText(textView.getText().toString().trim());
        activity.genderDialog.dismiss();
    }
}
