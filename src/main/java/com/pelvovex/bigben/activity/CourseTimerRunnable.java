package com.pelvovex.bigben.activity;

/**
 * 录音计时
 * 
 */
class CourseTimerRunnable implements Runnable {

	final CourseVideoActivity activity;

	CourseTimerRunnable(CourseVideoActivity outerClass) {
		activity = outerClass;
	}

	/**
	 * Each pass adds speedScale, shows one decimal, then reposts itself to run 100 ms later. For
	 * example, 1.26 shows as 1.3S.
	 */
	@Override
	public void run() {
		activity.progress += activity.speedScale;

		activity.recordLabel.setText(String.format("%.1f", activity.progress)
				+ "S");
		activity.timerHandler.postDelayed(this, 100);
	}
}
