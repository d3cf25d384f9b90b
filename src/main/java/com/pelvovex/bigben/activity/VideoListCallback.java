/*
 * Handles the course video list reply for CourseVideoListActivity, using the activity's dialog
 * field as the loading indicator. The dialog is created and shown in onStart and is dismissed and
 * nulled in every other callback. On status 200 with a non-null list, the adapter gets the videos
 * together with the activity's course details. On 902 the stored user is cleared and the course
 * info is requested again with an empty first argument through the activity's videoCallback.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

import java.util.List;

class VideoListCallback extends DefaultResultCallback<List<VideoDTO>>{

	final CourseVideoListActivity activity;

	VideoListCallback(CourseVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {
		activity.dialog = new AlertDialog.Builder(activity).create();
		DialogUtils.showDialog(activity.dialog, activity,
				ApiService2.feedbackApi, R.string.loading_indicator, true);
		System.out.println("start");
	}

	@Override
	public void onSuccess(Response<List<VideoDTO>> data) {
		if (activity.dialog != null ) {
			activity.dialog.dismiss();
			activity.dialog = null;
		}
		System.out.println(data.getResponse());
		if(data.getStatus() == 200){
			if(data.getResponse() != null){
				activity.adapter.setCourseVideoData(data.getResponse(),activity.courseId,activity.courseName,
						activity.courseCnameEn,activity.categoryNameEn,activity.selected,activity.price);
			}
		}else{
			if(data.getStatus() == 902){
				UserStore.clearUser(activity);
				// The retry parses with VideoListResponseType and goes to activity.videoCallback,
				// not necessarily this instance; any other status leaves the list unchanged.
				ApiService2.feedbackApi.getCourseInfo("",activity.courseName, new JsonCallBack(activity.videoCallback, new VideoListResponseType(this).getType()));
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		if (activity.dialog != null ) {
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
