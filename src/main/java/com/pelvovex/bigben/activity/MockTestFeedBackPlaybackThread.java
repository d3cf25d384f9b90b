/*
 * Background loop that pauses the feedback video at each subtitle break point, plays that
 * subtitle's audio and waits while it plays. It then advances subtitleIndex, sets the next
 * breakPoint and restarts the video. It works on the static feedback's subtitle list and the
 * activity's active flag, videoView, mediaPlayer, subtitleIndex and breakPoint, and stops once
 * active is false or every subtitle is done.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.VideoSubtitleDTO;

public class MockTestFeedBackPlaybackThread extends Thread{
	final MockTestFeedBackDetailActivity activity;

	public MockTestFeedBackPlaybackThread(MockTestFeedBackDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		while (activity.active && activity.subtitleIndex < MockTestFeedBackDetailActivity.feedback.getVideo().getSubtitle().size()) {
			if (activity.videoView != null) {
				if (activity.videoView.getCurrentPosition() >= activity.breakPoint) {
					try {
						activity.videoView.pause();
					} catch (IllegalStateException e) {
						activity.videoView = (VideoView) activity.findViewById(R.id.videoView);
						activity.videoView.pause();
					}
					activity.playAudio(activity.subtitleIndex);
					// wait until the subtitle audio has finished
					try {
						while (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
						}
					} catch (IllegalStateException e) {
						activity.mediaPlayer = null;
						activity.mediaPlayer = new MediaPlayer();
					}
					activity.subtitleIndex++;
					if (activity.subtitleIndex < MockTestFeedBackDetailActivity.feedback.getVideo().getSubtitle().size()) {
						// Multiplying by 100 gives milliseconds; e.g. a break point of 35 pauses
						// at 3500 ms.
						activity.breakPoint = ((VideoSubtitleDTO) MockTestFeedBackDetailActivity.feedback.getVideo().getSubtitle().get(activity.subtitleIndex)).getBreakPoint() * 100;
						activity.videoView.start();
					}
				}
			}
		}
	}

}
