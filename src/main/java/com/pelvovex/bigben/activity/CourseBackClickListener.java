/*
 * Click handler that calls the course activity's shareApp() when its view is tapped.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseBackClickListener implements View.OnClickListener {

	final CourseVideoActivity activity;

	CourseBackClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void onClick(View v) {
		activity.shareApp();
	}
}
