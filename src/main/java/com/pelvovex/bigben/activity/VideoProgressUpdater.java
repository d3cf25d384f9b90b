/*
 * Copies the intro video's current position into playbackPosition, then reposts itself to the
 * handler so it runs again every 100 ms.
 */
package com.pelvovex.bigben.activity;

/**
 * 视频播放进度更新器
 * 
 */
class VideoProgressUpdater implements Runnable {

	final TeacherDetailActivity activity;

	VideoProgressUpdater(TeacherDetailActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void run() {
		activity.playbackPosition = activity.introVideoView.getCurrentPosition();
		activity.handler.postDelayed(this, 100);
	}
}
