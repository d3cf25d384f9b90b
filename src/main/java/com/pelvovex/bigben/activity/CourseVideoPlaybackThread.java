/*
 * Runs a background loop that pauses the video at each subtitle break point, plays that subtitle's
 * audio through the activity, and waits while it plays. It then advances to the next subtitle and
 * resumes the video. State is shared with CourseVideoReviewActivity: visible and paused gate the
 * work, subtitleIndex and breakPoint track progress, and the static videoView is the player. The
 * loop ends when the activity is no longer visible or every subtitle has been handled.
 */
package com.pelvovex.bigben.activity;

import android.widget.VideoView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.VideoSubtitleDTO;

class CourseVideoPlaybackThread extends Thread {

  final CourseVideoReviewActivity activity;

  CourseVideoPlaybackThread(CourseVideoReviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // While paused is true the loop keeps going round but skips all work.
    while (activity.visible && activity.subtitleIndex < activity.video.getSubtitle().size()) {
      if (!activity.paused) {
        if (CourseVideoReviewActivity.videoView.getCurrentPosition() >= activity.breakPoint) {
          try {
            CourseVideoReviewActivity.videoView.pause();
          } catch (IllegalStateException e) {
            // If pause() throws IllegalStateException, the static view is looked up again from the
            // layout and paused through the new reference.
            CourseVideoReviewActivity.videoView = (VideoView) activity.findViewById(R.id.videoView);
            CourseVideoReviewActivity.videoView.pause();
          }
          activity.playAudio(activity.subtitleIndex);
          // wait until the subtitle audio has finished
          try {
            while (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            }
          } catch (RuntimeException e) {
            // onStop released or cleared the player meanwhile: the audio is over
          }
          activity.subtitleIndex++;
          if (activity.subtitleIndex < activity.video.getSubtitle().size()) {
            // Break points are multiplied by 100 before being compared with getCurrentPosition(),
            // which is in milliseconds; e.g. a break point of 35 pauses at 3500 ms.
            activity.breakPoint = ((VideoSubtitleDTO) activity.video.getSubtitle().get(activity.subtitleIndex))
                .getBreakPoint() * 100;
            // Clamped to the video duration so the next pause target never lies past the end of
            // the video.
            if (activity.breakPoint > CourseVideoReviewActivity.videoView.getDuration()) {
              activity.breakPoint = CourseVideoReviewActivity.videoView.getDuration();
            }
            activity.delayHandler.postDelayed(activity.delayedTask, 0);
            CourseVideoReviewActivity.videoView.start();
          }
        }
      }
    }
  }

}
