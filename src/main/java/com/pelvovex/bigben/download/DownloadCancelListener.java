/*
 * Runs when the download dialog is cancelled. It cancels the task with interruption, deletes the
 * partly downloaded file if it exists, and then closes the activity. The activity is finished only
 * when a file was found, and errors such as getCanonicalPath failing are printed.
 */
package com.pelvovex.bigben.download;

import android.content.DialogInterface;

import java.io.File;

class DownloadCancelListener implements DialogInterface.OnCancelListener {
    final VideoDownloadTask task;
    private final VideoDownloadTask cancelTask;

    DownloadCancelListener(VideoDownloadTask task, VideoDownloadTask cancelTask) {
        this.task = task;
        this.cancelTask = cancelTask;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        cancelTask.cancel(true);
        try {
            File downloadedFile = new File(task.file.getCanonicalPath());
            if (downloadedFile.exists()) {
                downloadedFile.delete();
                task.activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
