/*
 * Handles the study plan save request. onStart shows a loading dialog held in the activity's
 * loadingDialog field, and each finishing callback dismisses and clears it. On status 200, the
 * activity's course type, preparation time and target score are copied into a
 * CourseTargetsEntitiy, together with the server's required practice figures. Its counters are
 * reset, and the entity is saved to the local database and passed to the progress screen. Status
 * 902 opens the login screen.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.StudyPlanDTO;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

/**
 * 学习计划保存回调
 * 
 */
class StudyPlanSaveCallback extends DefaultResultCallback<StudyPlanDTO> {

	final StudyPlanSettingActivity activity;

	StudyPlanSaveCallback(StudyPlanSettingActivity outerClass) {

		activity = outerClass;
	}

	@Override
	public void onStart() {
		activity.loadingDialog = new AlertDialog.Builder(activity).create();
		com.pelvovex.bigben.util.DialogUtils.showDialog(activity.loadingDialog,
				activity, ApiService2.feedbackApi,
				R.string.loading, true);
	}

	@Override
	public void onSuccess(Response<StudyPlanDTO> response) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}

		int status = response.getStatus();
		if (status == 200) {
			StudyPlanDTO plan = response.getResponse();
			// Keeps an existing target object and creates a new one only when the activity has
			// none.
			if (activity.courseTarget == null) {
				activity.courseTarget = new CourseTargetsEntitiy();
			}

			activity.courseTarget.setCourseType(activity.courseType);
			activity.courseTarget.setPreparationTime(activity.preparationTime);
			activity.courseTarget.setTargetScore(activity.targetScore);
			activity.courseTarget.setRequiredPracticingTimes(plan
					.getRequiredPracticingTimes());
			activity.courseTarget.setRequiredPracticingPerDay(plan
					.getRequiredPracticingPerDay());

			// Each saved plan starts with zero practice days, zero practice sessions today and
			// zero total topic practice.
			activity.courseTarget.setPricticeDays(0);
			activity.courseTarget.setPricticeTimesToday(0);
			activity.courseTarget.setTopicTotalPricticeTimes(0);

			try {
				// A database error is only printed, and the progress screen still opens with the
				// in-memory target.
				DbUtils.create(activity).saveOrUpdate(activity.courseTarget);
			} catch (DbException e) {
				e.printStackTrace();
			}

			Intent goNext = new Intent(activity, StudyPlanProgressActivity.class);
			goNext.putExtra("courseTarget", activity.courseTarget);
			activity.startActivity(goNext);
			activity.finish();
		}

		// 没登录
		if (status == 902) {
			// Status 902 is checked separately from 200. Any other status only dismisses the
			// dialog and shows nothing.
			Intent goToLogin = new Intent(activity, LoginActivity.class);
			activity.startActivity(goToLogin);
		}
	}

	@Override
	public void onFailure(Exception e) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
			activity.loadingDialog = null;
		}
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
