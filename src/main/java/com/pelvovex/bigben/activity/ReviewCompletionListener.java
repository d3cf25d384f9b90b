/*
 * Media player completion listener bound to a CourseVideoReviewActivity; its onCompletion is
 * empty, so reaching the end of playback does nothing.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

class ReviewCompletionListener implements MediaPlayer.OnCompletionListener {

	final CourseVideoReviewActivity activity;

	ReviewCompletionListener(CourseVideoReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
	}

}
