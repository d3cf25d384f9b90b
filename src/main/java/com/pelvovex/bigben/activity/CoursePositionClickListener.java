/*
 * Click handler that plays the recording for the activity's currentIndex, passing the index to
 * playRecording as its decimal string.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CoursePositionClickListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CoursePositionClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.playRecording(String.valueOf(activity.currentIndex));
	}
}
