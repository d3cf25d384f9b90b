/*
 * When the dialog it is attached to is cancelled, it calls cancel(true) on the VideoDownloadTask
 * given to the constructor.
 */
package com.pelvovex.bigben.activity;

import android.content.DialogInterface;

import com.pelvovex.bigben.download.VideoDownloadTask;

class MockTestFeedBackCancelListener implements DialogInterface.OnCancelListener {

  final MockTestFeedBackDetailActivity activity;
  private final VideoDownloadTask task;

  MockTestFeedBackCancelListener(MockTestFeedBackDetailActivity activity, VideoDownloadTask task) {
    this.activity = activity;
    this.task = task;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    task.cancel(true);
  }

}
