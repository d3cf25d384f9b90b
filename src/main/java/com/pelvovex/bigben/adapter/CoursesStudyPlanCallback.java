/*
 * Receives the course-list reply for CoursesStudyPlanAdapter and shows a loading dialog while the
 * request runs. On status 200 it stores the list, groups it into six category lists and resumes
 * the study plan. The grouping is shared through the adapter's courseMap and the static maps of
 * CourseVideoListActivity and IELTSMockListActivity, which ContinueStudyClickListener checks
 * before continuing. Success, failure and cancellation each dismiss and clear the dialog.
 */
package com.pelvovex.bigben.adapter;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.activity.CourseVideoListActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

class CoursesStudyPlanCallback extends DefaultResultCallback<List<CourseDTO>> {
	final CoursesStudyPlanAdapter adapter;
	
	CoursesStudyPlanCallback(CoursesStudyPlanAdapter adapter){
		this.adapter = adapter;
	}

	// Splits the fetched course list into the category groups cat1 to cat6
	private void groupCourses(List<CourseDTO> courses){
		// Positions are fixed: indexes 0 to 2 form cat1, 3 to 5 form cat2, and 6, 7, 8 and 9 each
		// form cat3 to cat6 alone. A list with fewer than ten entries throws
		// IndexOutOfBoundsException partway, after the earlier keys have already been put.
		List<CourseDTO> cat1Courses = new ArrayList<CourseDTO>();
		cat1Courses.add(courses.get(0));
		cat1Courses.add(courses.get(1));
		cat1Courses.add(courses.get(2));
		 adapter.courseMap.put("cat1", cat1Courses);
		
		List<CourseDTO> cat2Courses = new ArrayList<CourseDTO>();
		cat2Courses.add(courses.get(3));
		cat2Courses.add(courses.get(4));
		cat2Courses.add(courses.get(5));
		adapter.courseMap.put("cat2", cat2Courses);
		
		List<CourseDTO> cat3Courses = new ArrayList<CourseDTO>();
		cat3Courses.add(courses.get(6));
		adapter.courseMap.put("cat3", cat3Courses);
		
		List<CourseDTO> cat4Courses = new ArrayList<CourseDTO>();
		cat4Courses.add(courses.get(7));
		adapter.courseMap.put("cat4", cat4Courses);
		
		List<CourseDTO> cat5Courses = new ArrayList<CourseDTO>();
		cat5Courses.add(courses.get(8));
		adapter.courseMap.put("cat5", cat5Courses);
		
		List<CourseDTO> cat6Courses = new ArrayList<CourseDTO>();
		cat6Courses.add(courses.get(9));
		adapter.courseMap.put("cat6", cat6Courses);
		
		// Both activities get the same map instance as the adapter, so a later change to it shows
		// in all three places.
		CourseVideoListActivity.courseMap = adapter.courseMap;
		IELTSMockListActivity.courseMap = adapter.courseMap;
	}
	
	@Override
	public void onStart() {
		adapter.dialog = new AlertDialog.Builder(adapter.context).create();
		DialogUtils.showDialog(adapter.dialog, adapter.context, ApiService2.feedbackApi, R.string.loading, false);
	}
	
	@Override
	public void onSuccess(Response<List<CourseDTO>> response) {
		// Nulling the dialog after dismissal lets the other callbacks skip a second dismiss.
		if (adapter.dialog != null) {
			adapter.dialog.dismiss();
			adapter.dialog = null;
		}
		
		// Statuses other than 200 and 902 only close the dialog.
		if(response.getStatus() == 200){
			adapter.courseList = response.getResponse();
			groupCourses(adapter.courseList);
			adapter.continueStudy();
		}
		
		
		// Status 902: clear the stored user and reload the courses without a token
		if(response.getStatus() == 902){
    		UserStore.clearUser(adapter.context); 
    		Type listType = new CourseListTypeToken(this).getType();
    		ApiService2.feedbackApi.getCourseList("",new JsonCallBack(adapter.courseslistener,listType));
    	}
	}
	
	@Override
	public void onFailure(Exception exception) {
		if (adapter.dialog != null) {
			adapter.dialog.dismiss();
			adapter.dialog = null;
		}
	}
	
	@Override
	public void onCancelled() {
		if (adapter.dialog != null) {
			adapter.dialog.dismiss();
			adapter.dialog = null;
		}
	}
}
