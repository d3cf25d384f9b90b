/*
 * Uploads an exam's recorded answers off the main thread and then submits the exam. onPreExecute
 * shows the activity's alertDialog, and doInBackground uploads the numbered mp3 files from the
 * activity's recordDir and joins the upload replies. onPostExecute passes that string to
 * submitExam. With a non-null string, submitExam calls submitSpeakingTest with the user token, the
 * video id, the courseId extra and the recordings; with null, it dismisses the dialog and shows a
 * failure toast.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.FileUtils;

import java.lang.reflect.Type;

class ExamSubmitTask extends AsyncTask {
	final CourseVideoActivity activity;

	private Context context;

	/**
	 * Number of numbered recordings to upload; file names are indexes starting at 0.
	 */
	private int count;

	private Exception lastError;

	public ExamSubmitTask(CourseVideoActivity activity, Context c, int count) {
		this.activity = activity;
		this.context = c;
		this.count = count;
	}

	/**
	 * Returns the responses joined with a trailing comma; for example, count 2 gives "r0,r1,". Any
	 * null or blank upload response, or an error on the way, returns null, and count 0 returns "".
	 */
	protected String uploadRecordings(String... urls) {
		String response = null;
		String recordings = "";
		try {
			for (int i = 0; i < count; i++) {
				// Paths are built from the loop index, so with count 3 the files read are 0.mp3,
				// 1.mp3 and 2.mp3 in recordDir.
				String filePath = activity.recordDir.getCanonicalPath() + "/"
						+ i + ".mp3";
				String responseObj = FileUtils.uploadFile(ApiService2.uploadUrl,
						filePath);

				if (responseObj == null || responseObj.trim().equals("")) {
					return null;
				}
				recordings += responseObj + ",";
			}
		} catch (Exception e) {
			try {
				e.printStackTrace();
			} catch (Exception e1) {
				lastError = e1;
				return response;
			}
			// a partial list is not a whole exam: null reports the failure
			return null;
		}
		response = recordings;
		return response;
	}

	protected void submitExam(String recordings) {
		if (recordings != null) {
			String token = "";
			// With no user, the token stays "" while LoginActivity is started; the submit request
			// below is sent in either case.
			if (activity.user != null) {
				token = activity.user.getToken();
			}else{
				Intent login = new Intent(activity, LoginActivity.class);
				activity.startActivity(login);
			}

			final ExamSubmitResponseType examSubmitResponseType = new ExamSubmitResponseType(
					this);
			Type response5Type = examSubmitResponseType.getType();
			ApiService2.feedbackApi.submitSpeakingTest(
					token,
					"" + activity.video.getId(),
					String.valueOf(activity.getIntent().getLongExtra(
							"courseId", 0)), recordings, new JsonCallBack(
							activity.loadCallback, response5Type));
		} else {
			if (activity.alertDialog != null) {
				activity.alertDialog.dismiss();
				activity.alertDialog = null;
			}
			Toast.makeText(activity, "模考提交失败，请重试", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected Object doInBackground(Object... params) {
		// Runs on a worker thread; the returned string, or null, is handed to onPostExecute on the
		// main thread.
		return uploadRecordings((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		submitExam((String) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.alertDialog = new AlertDialog.Builder(activity).create();
		DialogUtils.showDialog(activity.alertDialog, activity,
				ApiService2.feedbackApi, R.string.loading_indicator2, false);
	}
}
