/*
 * Shows a long toast saying the video is missing or damaged. Returning false makes MediaPlayer go
 * on to call its completion listener.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;
import android.widget.Toast;

/**
 * 视频播放错误监听
 * 
 */
class VideoPlayErrorListener implements MediaPlayer.OnErrorListener {

	final VideoPlayActivity activity;
	
	VideoPlayErrorListener(VideoPlayActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(activity, "视频不存在或已损坏导致播放失败",
				Toast.LENGTH_LONG).show();
		return false;
	}
}
