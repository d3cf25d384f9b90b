/*
 * Confirm button of the course menu: calls the activity's shareApp(), then dismisses the
 * activity's dialog.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseMenuConfirmClickListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CourseMenuConfirmClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.shareApp();
		activity.dialog.dismiss();
	}
}
