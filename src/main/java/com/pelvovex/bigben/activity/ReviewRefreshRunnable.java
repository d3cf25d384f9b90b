/*
 * Runnable whose every run calls updateSubtitles on the given CourseVideoReviewActivity.
 */
package com.pelvovex.bigben.activity;

class ReviewRefreshRunnable implements Runnable {
	final CourseVideoReviewActivity activity;

	ReviewRefreshRunnable(CourseVideoReviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateSubtitles();
	}
}
