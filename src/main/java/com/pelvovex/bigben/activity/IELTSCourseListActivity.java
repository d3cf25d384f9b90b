/*
 * Lists IELTS courses fetched from the server. onCreate binds the back button and list view, then
 * loadCourses loads the stored user, creates the ApiService and empty category and course-map
 * collections, and sends the course-list request. The JSON reply is parsed with the type from
 * IELTSCourseListType and delivered to IELTSCourseListCallback, which is built with this activity.
 * addCategories appends three IELTS categories, with the counts it is given, to categories.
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

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CoursesAdapter;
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

public class IELTSCourseListActivity extends Activity implements
		OnClickListener {

	List<CourseDTO> courses;
	ApiService courseService;
	DefaultResultCallback<List<CourseDTO>> courseCallback = new IELTSCourseListCallback(
			this);
	CoursesAdapter adapter;
	AppUserDTO user;
	List<CourseCategoriesDTO> categories;
	ListView courseList;

	AlertDialog dialog;
	Map<String, List<CourseDTO>> courseMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ielts_course_list_view_page_vertical);
		bindViews();
		bindListeners();
		loadCourses();
	}

	ImageView backButton;

	private void bindViews() {
		backButton = ((ImageView) findViewById(R.id.iv_back));
		courseList = (ListView) findViewById(R.id.lv_ielts_course_toc);

	}

	/**
	 * Needs loadCourses to have run first, because categories is created there. Entries are
	 * appended as mock, lessons, then customized course, and nothing is cleared between calls.
	 */
	final void addCategories(int mockIeltsRecentCount,
			int courseIeltsLessonsCount, int importantCount) {
		categories.add(new CourseCategoriesDTO(R.drawable.ic_course_category,
				getResources().getString(R.string.txt_ielts_mock),
				getResources().getString(R.string.txt_course_suggest),
				getString(R.string.txt_ielts_mock_tab1), mockIeltsRecentCount));

		categories
				.add(new CourseCategoriesDTO(R.drawable.ic_course_category,
						getResources()
								.getString(R.string.txt_ielts_lesson_tab),
						getResources().getString(R.string.txt_course_suggest),
						getString(R.string.txt_ielts_lesson_tab2),
						courseIeltsLessonsCount));
		categories
				.add(new CourseCategoriesDTO(R.drawable.ic_course_category,
						getResources().getString(
								R.string.txt_my_course_Custumize_Course),
						getResources().getString(R.string.txt_course_suggest),
						getString(R.string.txt_my_course_Custumize_Course_tab3),
						importantCount));
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}

	private void loadCourses() {
		user = UserStore.loadUser(IELTSCourseListActivity.this);
		courseService = new ApiService();
		categories = new ArrayList<CourseCategoriesDTO>();
		courseMap = new HashMap<String, List<CourseDTO>>();

		Type type = new IELTSCourseListType(IELTSCourseListActivity.this)
				.getType();
		// A guest sends an empty token; a signed-in user sends the stored token.
		if (user == null) {
			courseService.getCourseList("",
					new JsonCallBack(courseCallback, type));
		} else {
			courseService.getCourseList(user.getToken(),
					new JsonCallBack(courseCallback, type));
		}
	}

	@Override
	public void onClick(View view) {
		// bindListeners registers only the back button; the other cases open the IELTS mock list
		// and the course video list.
		switch (view.getId()) {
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

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the stored user on each resume. A course request already sent keeps the token it
		// was sent with.
		user = UserStore.loadUser(IELTSCourseListActivity.this);
	}
}
