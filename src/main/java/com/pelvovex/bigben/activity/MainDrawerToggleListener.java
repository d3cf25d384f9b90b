/*
 * Click handler that calls open() on the main activity's drag layout on every click, the same
 * action as MainDrawerOpenListener.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class MainDrawerToggleListener implements View.OnClickListener {

  final MainActivity activity;

  MainDrawerToggleListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.dragLayout.open();
  }

}
