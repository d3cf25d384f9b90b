/*
 * Save button of the course menu: calls the activity's shareApp(), then dismisses the activity's
 * dialog, the same steps as confirm.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseMenuSaveClickListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CourseMenuSaveClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.shareApp();
		activity.dialog.dismiss();
	}
}
