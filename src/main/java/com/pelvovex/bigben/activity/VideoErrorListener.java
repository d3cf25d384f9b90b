/*
 * On any playback error, deletes the cached video file if present and starts a fresh download of
 * the activity's video from baseUrl; returning false lets MediaPlayer also call the completion
 * listener.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

import com.pelvovex.bigben.api.ApiService2;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final CourseVideoActivity activity;

	VideoErrorListener(CourseVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if(activity.videoFile.exists()){
			activity.videoFile.delete();
		}
		activity.downloadVideo(ApiService2.baseUrl + activity.video.getUrl());
		return false;
	}
}
