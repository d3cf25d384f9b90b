/*
 * When the video is prepared, playback always starts. If the activity was paused, only the flag is
 * cleared so the CourseVideoPlaybackThread loop resumes its checks; otherwise a new playback
 * thread is started.
 */
package com.pelvovex.bigben.activity;

import android.media.MediaPlayer;

class CourseVideoPreparedListener implements MediaPlayer.OnPreparedListener {

  final CourseVideoReviewActivity activity;

  CourseVideoPreparedListener(CourseVideoReviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    CourseVideoReviewActivity.videoView.start();
    if (activity.paused) {
      activity.paused = false;
    } else {
      new CourseVideoPlaybackThread(activity).start();
    }
  }
}
