/*
 * Once the course video is prepared, starts it and the playback thread. If the activity was marked
 * paused, the video plays about 50 ms, then pauses, and the flag is cleared. Otherwise a seek
 * listener restarts playback after each completed seek.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

/**
 * 课程视频准备完毕监听
 * 
 */
class CoursePreparedListener implements MediaPlayer.OnPreparedListener {

	final CourseVideoActivity activity;

	CoursePreparedListener(CourseVideoActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		if (CourseVideoActivity.videoView == null) {
			return;
		}

		activity.leaving = false;
		CourseVideoActivity.videoView.start();
		// 多线程视频控制器
		activity.startPlaybackThread();
		if (activity.paused) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			CourseVideoActivity.videoView.pause();
			activity.paused = false;
		} else {
			mp.setOnSeekCompleteListener(new CourseSeekListener(this));
		}
	}
}
