/*
 * Click handler that calls the course activity's unmarkRecorded() when tapped and does nothing
 * else.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

class CourseQuestionClickListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	CourseQuestionClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.unmarkRecorded();
	}
}
