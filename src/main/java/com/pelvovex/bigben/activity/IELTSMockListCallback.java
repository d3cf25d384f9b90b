/*
 * Handles the video-list request for one course. It shows a loading dialog on start and closes it
 * on every outcome. On status 200 with a body it passes the videos, together with the activity's
 * course details, to the existing videoAdapter. A status 902 reply clears the stored user and
 * requests the course info again by activity.courseName, with activity.videoCallback receiving the
 * result.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CourseVideoAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

import java.util.List;

class IELTSMockListCallback extends DefaultResultCallback<List<VideoDTO>> {

  final IELTSMockListActivity activity;

  IELTSMockListCallback(IELTSMockListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onStart() {
    activity.dialog = new AlertDialog.Builder(activity).create();
    DialogUtils.showDialog(activity.dialog, activity,
        ApiService2.feedbackApi, R.string.loading, true);
  }

  @Override
  public void onSuccess(Response<List<VideoDTO>> response) {
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
    if (response.getStatus() == 200) {
      if (response.getResponse() != null) {
        // The existing activity.videoAdapter is reused rather than replaced, and is given
        // courseId, the names, categoryName, selectedName and price along with the videos.
        activity.videoAdapter.setCourseVideoData(response.getResponse(), activity.courseId, activity.courseName,
                activity.courseCnameEn, activity.categoryName, activity.selectedName, activity.price);
        // CourseVideoAdapter.selectPosition is static; a value of 0 or more scrolls the list to
        // that row, while -1 leaves the scroll position alone.
        if (CourseVideoAdapter.selectPosition > -1) {
          activity.courseList.setSelection(CourseVideoAdapter.selectPosition);
        }
      }
    }
    if (response.getStatus() == 902) {
      UserStore.clearUser(activity);
      ApiService2.feedbackApi.getCourseInfo("", activity.courseName,
          new JsonCallBack(activity.videoCallback, new IELTSMockListCallbackType(this).getType()));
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
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
  }

}
