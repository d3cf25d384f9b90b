/*
 * Drives the rank-list request. It shows a loading dialog tied to ApiService2.feedbackApi when the
 * request starts and dismisses it on success, failure or cancel. On status 200 with a non-null
 * body it installs a new RankListItemAdapter over the returned list.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.RankListItemAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.RankInfoDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;

import java.util.List;

class GeneralSpeakRankCallback extends DefaultResultCallback<List<RankInfoDTO>> {

  final GeneralSpeakRankActivity activity;

  GeneralSpeakRankCallback(GeneralSpeakRankActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    // The dialog is stored on the activity so each later callback can find and dismiss it.
    activity.dialog = new AlertDialog.Builder(activity).create();
    DialogUtils.showDialog(activity.dialog, activity,
        ApiService2.feedbackApi, R.string.loading, true);
  }

  @Override
  public void onSuccess(Response<List<RankInfoDTO>> result) {
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
    System.out.println(result.getResponse());
    // Any other status or a null body leaves the current adapter in place, and no retry is made
    // here.
    if (result.getStatus() == 200 && result.getResponse() != null) {
      activity.adapter = new RankListItemAdapter(activity, result.getResponse());
      activity.rankList.setAdapter(activity.adapter);
    }
  }

  @Override
  public void onFailure(Exception e) {
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
  }

  @Override
  public void onCancelled() {
    System.out.println("canceled");
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
  }

}
