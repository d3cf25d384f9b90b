/*
 * Starts the video play activity's videoView as soon as the media player reports it prepared.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

/**
 * 视频播放准备完毕监听
 * 
 */
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoPlayActivity activity;
	
	VideoPreparedListener(VideoPlayActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.videoView.start();
	}
}
