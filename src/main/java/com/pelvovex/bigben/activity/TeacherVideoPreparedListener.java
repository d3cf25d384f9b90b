/*
 * Starts the teacher's intro video view as soon as its media player reports that the video is
 * prepared.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

/**
 * 教师介绍视频准备完毕监听
 *
 */
class TeacherVideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final TeacherDetailActivity activity;
	
	TeacherVideoPreparedListener(TeacherDetailActivity outerClass) {

		activity = outerClass;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.introVideoView.start();
	}
}
