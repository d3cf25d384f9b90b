/*
 * Same action as the reset click listener: calls goNextTopic() on the course activity, then
 * dismisses its dialog.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseMenuResetListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CourseMenuResetListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.goNextTopic();
		activity.dialog.dismiss();
	}
}
