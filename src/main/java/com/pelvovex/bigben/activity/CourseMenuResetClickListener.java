/*
 * Course menu button that moves the activity on with goNextTopic(), then dismisses its dialog.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseMenuResetClickListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CourseMenuResetClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.goNextTopic();
		activity.dialog.dismiss();
	}
}
