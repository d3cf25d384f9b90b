/*
 * Click handler that finishes the rank activity, closing the screen and returning to the activity
 * below it.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class GeneralSpeakRankCloseListener implements View.OnClickListener {

  final GeneralSpeakRankActivity activity;

  GeneralSpeakRankCloseListener(GeneralSpeakRankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }

}
