/*
 * Lists daily oral practice courses fetched from the server. onCreate inflates the layout, and
 * initViews creates the ApiService, loads the stored user and makes empty category and course-map
 * collections. loadCourses then sends the course-list request. The JSON reply is parsed with the
 * type from DailyOralCourseListType and delivered to DailyOralCourseListCallback, which is built
 * with this activity. addCategories appends three level categories, with the counts it is given,
 * to categories.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.DailyOralPractiseCoursesListAdapter;
import com.pelvovex.bigben.api.ApiService;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.CourseCategoriesDTO;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DailyOralPracticeCourseListActivity extends Activity implements
		OnClickListener {

	List<CourseDTO> courses;
	ApiService courseService;
	/**
	 * Built at construction with this activity, so the callback can reach the activity's fields
	 * when the reply arrives.
	 */
	DefaultResultCallback<List<CourseDTO>> courseCallback = new DailyOralCourseListCallback(
			this);
	DailyOralPractiseCoursesListAdapter adapter;
	AppUserDTO user;
	List<CourseCategoriesDTO> categories;
	private TextView titleView;
	private ImageView backButton;
	ListView courseList;
	AlertDialog dialog;
	Map<String, List<CourseDTO>> courseMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oral_practice_course_list_view_page_vertical);
		// initViews must run before loadCourses, which uses titleView, user and courseService.
		initViews();
		bindListeners();
		loadCourses();
	}

	private void initViews() {

		courseService = new ApiService();
		backButton = ((ImageView) findViewById(R.id.iv_back));
		courseList = (ListView) findViewById(R.id.lv_oral_practice_course_list);
		user = UserStore.loadUser(DailyOralPracticeCourseListActivity.this);
		categories = new ArrayList<CourseCategoriesDTO>();
		titleView = ((TextView) findViewById(R.id.tv_mock_type));
		courseMap = new HashMap<String, List<CourseDTO>>();
	}

	/**
	 * Appends beginner, elementary and intermediate entries in that order, all with the same icon
	 * and suggestion text. The list is never cleared, so two calls leave six entries.
	 */
	final void addCategories(int beginnerCount, int elementryCount,
			int intermediateCount) {
		categories.add(new CourseCategoriesDTO(R.drawable.ic_course_category,
				getResources().getString(R.string.txt_daily_oral_beginner),
				getResources().getString(R.string.txt_course_suggest),
				getString(R.string.txt_daily_oral_beginner_level),
				beginnerCount));

		categories
				.add(new CourseCategoriesDTO(R.drawable.ic_course_category,
						getResources().getString(
								R.string.txt_daily_oral_elementry),
						getResources().getString(R.string.txt_course_suggest),
						getString(R.string.txt_daily_oral_elementry_level),
						elementryCount));
		categories
				.add(new CourseCategoriesDTO(
						R.drawable.ic_course_category,
						getResources().getString(
								R.string.txt_daily_oral_intermediate),
						getResources().getString(R.string.txt_course_suggest),
						getString(R.string.txt_daily_oral_intermediate_level),
						intermediateCount));
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	private void loadCourses() {
		titleView.setText(R.string.txt_daily_oral_practice);
		Type type = new DailyOralCourseListType(
				DailyOralPracticeCourseListActivity.this).getType();

		// With no stored user the request is still sent, with an empty token.
		if (user == null) {
			
			courseService.getCourseList("",
					new JsonCallBack(courseCallback, type));
		} else {
			courseService.getCourseList(user.getToken(),
					new JsonCallBack(courseCallback, type));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_ielts:
			startActivity(new Intent(this, IELTSMockListActivity.class));
			break;
		case R.id.tv_daily_oral_course:
			startActivity(new Intent(this, CourseVideoListActivity.class));
			break;
		case R.id.iv_back:
			finish();
			break;

		}
	}
}
