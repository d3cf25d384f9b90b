/*
 * Back button handler that finishes the video play activity, closing the screen.
 */
package com.pelvovex.bigben.activity;

import android.view.View;

/**
 * 点击返回关闭
 * 
 */
class VideoCloseListener implements View.OnClickListener {

	final VideoPlayActivity activity;
	
	VideoCloseListener(VideoPlayActivity outerClass) {
		activity = outerClass;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
