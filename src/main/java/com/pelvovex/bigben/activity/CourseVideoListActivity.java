/*
 * Shows the videos of one course and lets the user switch between up to three courses of a
 * category or open the study plan. The course list comes from the static courseMap, looked up by
 * the "selected" intent extra, and initData takes its first course as the default. Each time the
 * screen shows, onResume reloads the user and fetches the videos for the current course name. Each
 * course tab click updates the current course fields, moves the highlight and fetches again
 * through getCourseInfo.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 课程视频列表
 */
public class CourseVideoListActivity extends Activity implements View.OnClickListener {

	String categoryNameEn = "";

	private ListView videoListView;
	private List<CourseDTO> courses;
	private ImageView backButton;
	CourseVideoAdapter adapter;
	long courseId;
	long price;
	String courseName;
	private TextView titleView;
	private ImageView planButton;
	/**
	 * Static, so it is shared by every instance. If it is still null when the screen opens,
	 * courses stays null, the course fields keep their defaults (0 and null) and the tab clicks do
	 * nothing.
	 */
	public static Map<String, List<CourseDTO>> courseMap;
	AlertDialog dialog;
	private AppUserDTO user;
	private LinearLayout firstCourseLayout;
	private LinearLayout secondCourseLayout;
	private LinearLayout thirdCourseLayout;
	String selected;
	String courseCnameEn;

	/**
	 * Receives every video list reply, whichever course tab triggered it.
	 */
	DefaultResultCallback<List<VideoDTO>> videoCallback = new VideoListCallback(this);

	private void initData() {
		user = UserStore.loadUser(this);
		Intent intent = getIntent();
		selected = intent.getStringExtra("selected");
		categoryNameEn = intent.getStringExtra("categoryNameEn");
		titleView.setText(intent.getStringExtra("title"));

		if (courseMap != null) {
			courses = courseMap.get(selected);
			courseId = courses.get(0).getId();
			courseName = courses.get(0).getCourseName();
			price = courses.get(0).getPrice();
			courseCnameEn = courses.get(0).getCourseCnameEn();
		}
		// The adapter is built once, with the default course's values.
		adapter = new CourseVideoAdapter(this, courseId, courseName, courseCnameEn, categoryNameEn, selected, price);
		videoListView.setAdapter(adapter);

	}

	private void loadVideos(String courseName) {
		Type type = new VideoListType(this).getType();// 解析数据
		// With no stored user, an empty token is sent, and ApiService.getCourseInfo then leaves
		// the token field out of the request.
		if (user == null)
			ApiService2.feedbackApi.getCourseInfo("", courseName, new JsonCallBack(videoCallback, type));
		else
			ApiService2.feedbackApi.getCourseInfo(user.getToken(), courseName,
					new JsonCallBack(videoCallback, type));
	}

	private void findViews() {
		firstCourseLayout = (LinearLayout) findViewById(R.id.first_course_layout);
		thirdCourseLayout = (LinearLayout) findViewById(R.id.third_course_layout);
		secondCourseLayout = (LinearLayout) findViewById(R.id.second_course_layout);
		videoListView = (ListView) findViewById(R.id.video_list_view);
		titleView = (TextView) findViewById(R.id.title);
		planButton = (ImageView) findViewById(R.id.plan_button);
		backButton = (ImageView) findViewById(R.id.back_button);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		planButton.setOnClickListener(this);
		thirdCourseLayout.setOnClickListener(this);
		firstCourseLayout.setOnClickListener(this);
		secondCourseLayout.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.course_video_list);
		findViews();
		setListeners();
		initData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded here so that a login made on another screen is picked up when the user returns.
		// Because onResume follows onCreate, this is also the first video load.
		user = UserStore.loadUser(this);
		loadVideos(courseName);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.back_button:
			finish();

			break;

		case R.id.first_course_layout:
			// Without the course map there are no courses to switch to.
			if (courses == null)
				break;
			// The three tab cases differ only in the index (0, 1 or 2) they read from courses and
			// in which layout gets the highlight background.
			firstCourseLayout.setBackground(getResources().getDrawable(R.drawable.study_plan_layout_bg));
			secondCourseLayout.setBackground(null);
			thirdCourseLayout.setBackground(null);
			courseName = courses.get(0).getCourseName();
			courseId = courses.get(0).getId();
			courseName = courses.get(0).getCourseName();
			price = courses.get(0).getPrice();
			courseCnameEn = courses.get(0).getCourseCnameEn();
			loadVideos(courseName);
			break;

		case R.id.second_course_layout:
			if (courses == null)
				break;
			firstCourseLayout.setBackground(null);
			secondCourseLayout.setBackground(getResources().getDrawable(R.drawable.study_plan_layout_bg));
			thirdCourseLayout.setBackground(null);
			courseName = courses.get(1).getCourseName();
			courseId = courses.get(1).getId();
			courseName = courses.get(1).getCourseName();
			price = courses.get(1).getPrice();
			courseCnameEn = courses.get(1).getCourseCnameEn();
			loadVideos(courseName);
			break;

		case R.id.third_course_layout:
			if (courses == null)
				break;
			firstCourseLayout.setBackground(null);
			secondCourseLayout.setBackground(null);
			thirdCourseLayout.setBackground(getResources().getDrawable(R.drawable.study_plan_layout_bg));
			courseName = courses.get(2).getCourseName();
			courseId = courses.get(2).getId();
			courseName = courses.get(2).getCourseName();
			price = courses.get(2).getPrice();
			courseCnameEn = courses.get(2).getCourseCnameEn();
			loadVideos(courseName);
			break;

		case R.id.plan_button:
			List<CourseTargetsEntitiy> targets = null;
			try {
				// Looks up locally stored study targets for this category with xUtils DbUtils. A
				// database error is only printed and leaves targets null.
				targets = DbUtils.create(this).findAll(
						Selector.from(CourseTargetsEntitiy.class).where("courseType", "==", categoryNameEn));
			} catch (DbException e) {
				e.printStackTrace();
			}
			intent = new Intent();
			intent.putExtra("courseType", categoryNameEn);

			// With no target, the plan setup screen opens. Otherwise the first target found goes
			// to the progress screen, and the cast requires the entity to be Serializable or it
			// throws.
			if (targets == null || targets.size() == 0) {
				intent.setClass(this, StudyPlanSettingActivity.class);
			} else {
				intent.setClass(this, StudyPlanProgressActivity.class);
				intent.putExtra("courseTarget", (Serializable) targets.get(0));
			}
			startActivity(intent);
			break;

		default:
			break;
		}

	}

}
