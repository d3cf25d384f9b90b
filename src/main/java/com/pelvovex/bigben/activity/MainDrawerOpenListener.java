/*
 * Click handler that opens the main activity's drag layout; it always opens and never closes it.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class MainDrawerOpenListener implements View.OnClickListener {

  final MainActivity activity;

  MainDrawerOpenListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dragLayout.open();
  }
}
