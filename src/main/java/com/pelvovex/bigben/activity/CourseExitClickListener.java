/*
 * Exit handler: sets finished and paused so the playback watcher loop ends, dismisses the dialog,
 * then finishes the activity.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseExitClickListener implements View.OnClickListener {

	final CourseVideoActivity activity;

	CourseExitClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void onClick(View v) {
		activity.finished = true;
		activity.paused = true;
		activity.dialog.dismiss();
		activity.finish();
	}
}
