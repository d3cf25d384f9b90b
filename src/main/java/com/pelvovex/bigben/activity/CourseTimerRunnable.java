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
	 * Each pass adds speedScale, sleeps 100 ms, shows one decimal, then reposts itself. For
	 * example, 1.26 shows as 1.3S.
	 */
	@Override
	public void run() {
		activity.progress += activity.speedScale;

		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		activity.recordLabel.setText(String.format("%.1f", activity.progress)
				+ "S");
		activity.timerHandler.post(this);
	}
}
