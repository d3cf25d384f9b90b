/*
 * On any playback error, has the review activity prepare the selected teacher's intro video from
 * baseUrl again; returning false lets MediaPlayer also call the completion listener.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

import com.pelvovex.bigben.adapter.TeachersAdapter;
import com.pelvovex.bigben.api.ApiService2;

class ReviewVideoErrorListener implements MediaPlayer.OnErrorListener {

	final CourseVideoReviewActivity activity;

	ReviewVideoErrorListener(CourseVideoReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		activity.prepareVideo(ApiService2.baseUrl
		+ TeachersAdapter.selectedTeacher.getIntroVideo());
		return false;
	}
}
