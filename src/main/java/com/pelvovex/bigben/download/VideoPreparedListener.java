/*
 * Starts playback once the downloaded video is prepared, with extra steps that depend on the
 * task's course type. For the three speaking types the activity is a CourseVideoActivity: it is
 * marked as not leaving, its playback thread is started, and a pending pause is honoured. For
 * IELTS_MOCKTEST the detail activity's audio listener is started first. Afterwards a
 * SeekCompleteListener resumes playback after each seek.
 */
package com.pelvovex.bigben.download;

import android.media.MediaPlayer;

import com.pelvovex.bigben.activity.CourseVideoActivity;
import com.pelvovex.bigben.activity.MockTestFeedBackDetailActivity;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoDownloadTask task;

    VideoPreparedListener(VideoDownloadTask task) {
        this.task = task;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // courseType must be non-null. For these types the activity must be a CourseVideoActivity,
        // or the cast throws.
        if (task.courseType.equals("IELTS_SPEAKING_PRACTICE_PREDICTION")
                || task.courseType.equals("IELTS_SPEAKING_PRACTICE_GENERAL")
                || task.courseType.equals("GENERAL_ENGLISH_SPEAKING")) {
            CourseVideoActivity cv = ((CourseVideoActivity) task.activity);
            cv.leaving = false;
            task.videoView.start();
            cv.startPlaybackThread();
            // With paused set, the video runs for about 50 ms and is then paused and the flag
            // cleared. The return skips the second start and the seek listener setup.
            if (cv.paused) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                task.videoView.pause();
                cv.paused = false;
                return;
            }
        } else if (task.courseType.equals("IELTS_MOCKTEST")) {
            ((MockTestFeedBackDetailActivity) task.activity).audioListener.start();
        }
        task.videoView.start();
        mp.setOnSeekCompleteListener(new SeekCompleteListener(this));

    }
}
