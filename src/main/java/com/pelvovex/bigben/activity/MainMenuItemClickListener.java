/*
 * Routes taps on the main menu. With no current user, any tap opens LoginActivity; otherwise
 * positions 0, 1 and 2 open the study plan, download list and mock test feedback list screens.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

  final MainActivity activity;

  MainMenuItemClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (activity.currentUser == null) {
      activity.startActivity(new Intent(activity, LoginActivity.class));
    } else {
      // When a user is present, positions from 3 upward do nothing.
      if (position == 0) {
        activity.startActivity(new Intent(activity, StudyPlanActivity.class));
      } else if (position == 1) {
        activity.startActivity(new Intent(activity, DownloadListActivity.class));
      } else if (position == 2) {
        activity.startActivity(new Intent(activity, MockTestFeedbackListActivity.class));
      }
    }
  }

}
