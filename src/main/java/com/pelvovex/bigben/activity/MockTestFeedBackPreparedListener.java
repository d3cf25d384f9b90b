/*
 * Once the video is prepared, it starts the activity's audioListener and then the videoView, in
 * that order.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

class MockTestFeedBackPreparedListener implements MediaPlayer.OnPreparedListener {

  final MockTestFeedBackDetailActivity activity;

  MockTestFeedBackPreparedListener(MockTestFeedBackDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    activity.audioListener.start();
    activity.videoView.start();
  }

}
