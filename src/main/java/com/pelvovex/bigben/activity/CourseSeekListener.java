/*
 * Restarts the static course videoView each time the media player reports a finished seek, so
 * playback resumes at the new spot.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

class CourseSeekListener implements MediaPlayer.OnSeekCompleteListener {
	final CoursePreparedListener listener;
	CourseSeekListener(CoursePreparedListener outerClass) {
		listener = outerClass;
	}
	@Override
	public void onSeekComplete(MediaPlayer mp) {
		CourseVideoActivity.videoView.start();
	}
	
}
