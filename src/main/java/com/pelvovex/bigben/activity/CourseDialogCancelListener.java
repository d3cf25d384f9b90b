/*
 * When the video download progress dialog is cancelled, this listener calls cancel with true on
 * the VideoDownloadTask passed to its constructor.
 */
package com.pelvovex.bigben.activity;

import android.content.DialogInterface;

import com.pelvovex.bigben.download.VideoDownloadTask;

/**
 * 视频下载进度条对话框监听
 * 
 */
class CourseDialogCancelListener implements DialogInterface.OnCancelListener {

	final CourseVideoActivity activity;

	private final VideoDownloadTask task;

	CourseDialogCancelListener(CourseVideoActivity outerClass,
			VideoDownloadTask newTask) {
		activity = outerClass;
		task = newTask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(true);
	}
}
