/*
 * Loops until the activity's finished flag is set. It skips work while paused, copies the playing
 * video's position into lastPage, and pauses the video once that position reaches seekEnd.
 */
package com.pelvovex.bigben.activity;

/**
 * 课程视频播放监视器
 * 
 */
class CoursePlaybackWatcher implements Runnable {
	final CourseVideoActivity activity;

	CoursePlaybackWatcher(CourseVideoActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void run() {
		while (!activity.finished) {
			if (activity.paused) {
				continue;
			}
			if (CourseVideoActivity.videoView != null
					&& CourseVideoActivity.videoView.isPlaying()) {
				activity.lastPage = CourseVideoActivity.videoView
						.getCurrentPosition();
				// Both values must be positive, so a seekEnd of 0 turns the stop off. Example:
				// seekEnd 5000 and position 5020 give -20, which pauses.
				if (activity.seekEnd > 0 && activity.lastPage > 0
						&& activity.seekEnd - activity.lastPage <= 0) {
					CourseVideoActivity.videoView.pause();
				}
			}
		}
	}
}
