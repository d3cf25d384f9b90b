/*
 * Opens the general speaking rank screen for the current video, putting the video's id in the
 * intent's videoId extra.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;
import android.view.View;

class SpeakRankClickListener implements View.OnClickListener {
	
	final CourseVideoActivity activity;
	
	SpeakRankClickListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		Intent goSpeakRank = new Intent(activity, GeneralSpeakRankActivity.class);
		goSpeakRank.putExtra("videoId", activity.video.getId());
		activity.startActivity(goSpeakRank);
	}
}
