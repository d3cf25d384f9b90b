/*
 * On a playback error, deletes the local intro video file if present. It then plays the selected
 * teacher's intro video from the URL built from baseUrl. Returning false makes MediaPlayer also
 * call its completion listener.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

import com.pelvovex.bigben.adapter.TeachersAdapter;
import com.pelvovex.bigben.api.ApiService2;

/**
 * 教师介绍视频播放失败监听
 * 
 */
class TeacherVideoErrorListener implements MediaPlayer.OnErrorListener {

	final TeacherDetailActivity activity;

	TeacherVideoErrorListener(TeacherDetailActivity outerClass) {

		activity = outerClass;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		if (activity.videoFile.exists()) {
			activity.videoFile.delete();
		}

		activity.playIntroVideo(ApiService2.baseUrl
				+ TeachersAdapter.selectedTeacher.getIntroVideo());
		return false;
	}
}
