/*
 * Shows the videos of one course group and links to the study plan for its category. The group
 * comes from the static courseMap, keyed by the "selected" extra, and only its first course
 * supplies the id, names and price given to CourseVideoAdapter. loadCourse runs on every resume:
 * it rebuilds the adapter and asks ApiService2 for the course's videos, and the result goes to
 * IELTSMockListCallback. The study plan button looks up locally stored course targets for the
 * category and opens either the setup screen or the progress screen.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CourseVideoAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class IELTSMockListActivity extends Activity implements
		View.OnClickListener {
	private ImageView backButton;
	private ImageView studyPlanButton;
	private TextView titleView;

	ListView courseList;
	private List<CourseDTO> courses;
	CourseVideoAdapter videoAdapter;

	AlertDialog dialog;
	private AppUserDTO currentUser;
	long price;
	long courseId;
	String selectedName;
	/**
	 * Static and shared across instances, so it must be filled before this screen resumes. While
	 * it is null, courseId and price keep their defaults of 0 and courseName stays null.
	 */
	public static Map<String, List<CourseDTO>> courseMap;
	String categoryName = "";
	String courseName;
	String courseCnameEn = "";

	/**
	 * Receives the parsed video list for the request made in requestVideos. What happens with the
	 * result is decided by IELTSMockListCallback, which is given this activity.
	 */
	DefaultResultCallback<List<VideoDTO>> videoCallback = new IELTSMockListCallback(
			this);

	/**
	 * Runs from onResume rather than onCreate, so the user, title, adapter and video request are
	 * all refreshed when returning from login or the study plan screens.
	 */
	private void loadCourse() {
		this.currentUser = UserStore.loadUser(this);

		Intent intent = getIntent();

		Bundle bunlde = intent.getExtras();
		if (bunlde != null) {
			selectedName = bunlde.getString("selected");
			categoryName = bunlde.getString("categoryNameEn");
			// Speaking mock categories hide the study plan entry entirely.
			if(categoryName.startsWith("IELTS Speaking Mock"))
				studyPlanButton.setVisibility(View.GONE);
		}
		titleView.setText(intent.getStringExtra("title"));
		if (courseMap != null) {
			// Only element 0 of the group is read, so later courses in the same list never reach
			// the adapter or the request.
			courses = courseMap.get(selectedName);
			courseId = courses.get(0).getId();
			courseName = courses.get(0).getCourseName();
			courseCnameEn = courses.get(0).getCourseCnameEn();
			price = courses.get(0).getPrice();
			courseName = courses.get(0).getCourseName();
		}

		videoAdapter = new CourseVideoAdapter(
				this, courseId, courseName,courseCnameEn, categoryName,
				selectedName, price);
		courseList.setAdapter(videoAdapter);
		requestVideos(courseName);
	}

	private void requestVideos(String courseName) {
		// JsonCallBack uses this type to parse the response before handing it to videoCallback.
		Type returnType = new IELTSMockListType(IELTSMockListActivity.this)
				.getType();
		// A logged-out user sends an empty token instead of skipping the request, so videos are
		// still requested without an account.
		if (currentUser == null) {
			ApiService2.feedbackApi.getCourseInfo("", courseName,
					new JsonCallBack(
							videoCallback, returnType));
		} else {
			ApiService2.feedbackApi.getCourseInfo(this.currentUser.getToken(),
					courseName, new JsonCallBack(
							videoCallback, returnType));
		}
	}

	private void initViews() {
		backButton = (ImageView) this.findViewById(R.id.back_button);
		studyPlanButton = (ImageView) this.findViewById(R.id.study_plan_button);
		
		courseList = (ListView) this.findViewById(R.id.course_list);
		titleView = (TextView) this.findViewById(R.id.title_text);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		studyPlanButton.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.back_button:
			finish();
			break;
		case R.id.study_plan_button:
			// Stays null if the database query throws, which routes the user to the setup screen
			// as if no target existed.
			List<CourseTargetsEntitiy> courseTargets = null;
			try {
				DbUtils db = DbUtils.create(this);
				courseTargets = db.findAll(Selector.from(CourseTargetsEntitiy.class).where("courseType", "==", categoryName));
			} catch (DbException e) {
				e.printStackTrace();
			}
			
			Intent intent = new Intent();
			intent.putExtra("courseType", categoryName);
			// No stored target for this category opens StudyPlanSettingActivity; otherwise the
			// first matching target is passed on to StudyPlanProgressActivity.
			if(courseTargets == null || courseTargets.size() == 0) {
				intent.setClass(this, StudyPlanSettingActivity.class);
			} else {
				intent.setClass(this, StudyPlanProgressActivity.class);
				intent.putExtra("courseTarget", courseTargets.get(0));
			}
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ielts_mock_list);
		initViews();
		bindListeners();

	}

	@Override
	protected void onDestroy() {
		// selectPosition is static on the adapter and so outlives this screen; resetting it to -1
		// means the next opening starts with no row selected.
		CourseVideoAdapter.selectPosition = -1;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadCourse();
	}

}
