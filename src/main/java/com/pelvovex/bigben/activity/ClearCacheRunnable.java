/*
 * Clears the image loader's memory and disk caches and stops the loader. It then deletes the
 * teachers folder on the SD card, resets the size label to 0.0MB, hides the progress bar and shows
 * a toast.
 */
package com.pelvovex.bigben.activity;

import android.view.View;
import android.widget.Toast;

import com.pelvovex.bigben.SysApplication;

import java.io.File;

/**
 * 清除缓存线程
 * 
 */
class ClearCacheRunnable implements Runnable {

	final SettingsActivity activity;

	ClearCacheRunnable(SettingsActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void run() {
		SysApplication.mImageLoader.clearMemoryCache();
		SysApplication.mImageLoader.clearDiskCache();
		SysApplication.mImageLoader.stop();
		com.pelvovex.bigben.util.FileUtils.deleteFile(new File(
				"/mnt/sdcard/bigben/teachers"));
		activity.cacheSizeText.setText("(0.0MB)");
		activity.progressBar.setVisibility(View.GONE);
		Toast.makeText(activity, "清除缓存成功", Toast.LENGTH_LONG).show();

		// Drops any still-pending post of the activity's logoutTask from the handler.
		activity.handler.removeCallbacks(activity.logoutTask);
	}

}
