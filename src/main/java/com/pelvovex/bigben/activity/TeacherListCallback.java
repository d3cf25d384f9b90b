/*
 * Loads the teacher list. onStart shows a loading dialog tied to the activity's apiClient and
 * stored in loadingDialog, and each finishing callback dismisses it and sets the field to null. On
 * status 200 with a non-null list, the list is kept in the activity and shown through a new
 * TeachersAdapter.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.TeachersAdapter;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.TeacherDTO;

import java.util.List;

/**
 * 教师列表回调
 * 
 */
class TeacherListCallback extends DefaultResultCallback<List<TeacherDTO>> {
	final TeacherListActivity activity;
	
	TeacherListCallback(TeacherListActivity outerClass) {
		activity = outerClass;
	}

	@Override
	public void onStart() {
		activity.loadingDialog = new AlertDialog.Builder(activity)
				.create();
		com.pelvovex.bigben.util.DialogUtils.showDialog(activity.loadingDialog,
				activity, activity.apiClient,
				R.string.loading, true);
		System.out.println("start");
	}

	@Override
	public void onSuccess(Response<List<TeacherDTO>> response) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}

		int status = response.getStatus();
		// A status other than 200, or a null list, leaves the list view as it was, and no message
		// is shown.
		if (status == 200) {
			activity.teachers = response.getResponse();
			if (activity.teachers != null) {
				// A new adapter is attached before the data is set, so each successful load
				// replaces the previous adapter.
				activity.adapter = new TeachersAdapter(activity);
				activity.teacherList.setAdapter(activity.adapter);
				activity.adapter.setTeachersData(activity.teachers);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}

		System.out.println("fail");
	}

	@Override
	public void onCancelled() {
		System.out.println("canceled");
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
	}
}
