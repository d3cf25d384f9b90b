/*
 * On a video playback error, it deletes the activity's local video file if present and passes
 * ApiService2.baseUrl plus the selected teacher's intro video path to downloadVideo.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

import com.pelvovex.bigben.adapter.TeachersAdapter;
import com.pelvovex.bigben.api.ApiService2;

class MockTestFeedBackErrorListener implements MediaPlayer.OnErrorListener {

  final MockTestFeedBackDetailActivity activity;

  MockTestFeedBackErrorListener(MockTestFeedBackDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    if (activity.videoFile.exists()) {
      activity.videoFile.delete();
    }
    String url = ApiService2.baseUrl + TeachersAdapter.selectedTeacher.getIntroVideo();
    activity.downloadVideo(url);
    // Returning false reports the error as unhandled to MediaPlayer.
    return false;
  }

}
