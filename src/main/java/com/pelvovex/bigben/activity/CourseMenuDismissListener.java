/*
 * Course menu button that only dismisses the activity's current dialog and leaves playback state
 * untouched.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseMenuDismissListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CourseMenuDismissListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.dialog.dismiss();
	}
}
