/*
 * Restarts the task's video view each time a seek on the player finishes, so seeking resumes
 * playback.
 */
package com.pelvovex.bigben.download;

import android.media.MediaPlayer;

class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    final VideoPreparedListener prepared;

    SeekCompleteListener(VideoPreparedListener prepared) {
        this.prepared = prepared;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        prepared.task.videoView.start();
    }
}
