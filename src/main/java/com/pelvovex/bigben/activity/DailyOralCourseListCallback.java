/*
 * Handles the course-list request for the daily oral practice screen. It shows a loading dialog on
 * start and dismisses it on every outcome. On status 200 it splits the courses into six fixed
 * groups in the activity's courseMap, then builds the list adapter from the activity's categories,
 * and the same map is published to the static courseMap fields of CourseVideoListActivity and
 * IELTSMockListActivity. On status 902 it clears the stored user and repeats the request with an
 * empty first argument, routing the result to activity.courseCallback.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.DailyOralPractiseCoursesListAdapter;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

import java.util.ArrayList;
import java.util.List;

class DailyOralCourseListCallback extends DefaultResultCallback<List<CourseDTO>> {

  final DailyOralPracticeCourseListActivity activity;

  DailyOralCourseListCallback(DailyOralPracticeCourseListActivity activity) {
    this.activity = activity;
  }

  /**
   * Groups courses by position: indexes 0 to 2 go to cat1, 3 to 5 to cat2, and 6, 7, 8 and 9 each
   * alone to cat3 through cat6. The list needs at least ten entries or get() throws
   * IndexOutOfBoundsException; entries past index 9 are not placed.
   */
  private void fillCourseCategories(List<CourseDTO> courses) {
    List<CourseDTO> cat1 = new ArrayList<CourseDTO>();
    cat1.add(courses.get(0));
    cat1.add(courses.get(1));
    cat1.add(courses.get(2));
    activity.courseMap.put("cat1", cat1);
    List<CourseDTO> cat2 = new ArrayList<CourseDTO>();
    cat2.add(courses.get(3));
    cat2.add(courses.get(4));
    cat2.add(courses.get(5));
    activity.courseMap.put("cat2", cat2);
    List<CourseDTO> cat3 = new ArrayList<CourseDTO>();
    cat3.add(courses.get(6));
    activity.courseMap.put("cat3", cat3);
    List<CourseDTO> cat4 = new ArrayList<CourseDTO>();
    cat4.add(courses.get(7));
    activity.courseMap.put("cat4", cat4);
    List<CourseDTO> cat5 = new ArrayList<CourseDTO>();
    cat5.add(courses.get(8));
    activity.courseMap.put("cat5", cat5);
    List<CourseDTO> cat6 = new ArrayList<CourseDTO>();
    cat6.add(courses.get(9));
    activity.courseMap.put("cat6", cat6);
    // Both statics receive the same map reference, so a later change to the map is seen through
    // all three fields.
    CourseVideoListActivity.courseMap = activity.courseMap;
    IELTSMockListActivity.courseMap = activity.courseMap;
  }

  @Override
  public void onStart() {
    activity.dialog = new AlertDialog.Builder(activity).create();
    DialogUtils.showDialog(activity.dialog, activity, activity.courseService,
        R.string.loading,
        true);
  }

  @Override
  public void onSuccess(Response<List<CourseDTO>> result) {
    // The null check makes dismissal happen once, whichever of success, failure or cancel arrives.
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
    System.out.println("success");
    System.out.println(result.getResponse());
    if (result.getStatus() == 200) {
      activity.courses = result.getResponse();
      // courses is assigned before this check, so a null body leaves activity.courses null and the
      // list unchanged.
      if (result.getResponse() != null) {
        System.out.println("course list: " + activity.courses.size());
        fillCourseCategories(activity.courses);
        // addCategories receives the video counts of the courses at indexes 7, 8 and 9, the lone
        // members of cat4, cat5 and cat6.
        int videoCount3 = activity.courses.get(7).getVideoCount();
        int videoCount4 = activity.courses.get(8).getVideoCount();
        int videoCount5 = activity.courses.get(9).getVideoCount();
        activity.addCategories(videoCount3, videoCount4, videoCount5);
        // A new adapter is created on each success and filled from activity.categories, read after
        // addCategories has run.
        activity.adapter = new DailyOralPractiseCoursesListAdapter(activity);
        activity.courseList.setAdapter(activity.adapter);
        activity.adapter.setCourseData(activity.categories);
        activity.adapter.notifyDataSetChanged();
      }
    } else if (result.getStatus() == 902) {
      UserStore.clearUser(activity);
      // The retry passes activity.courseCallback rather than this instance, plus a type token for
      // Response<List<CourseDTO>> so JsonCallBack can parse the body.
      activity.courseService.getCourseList("", new JsonCallBack(activity.courseCallback,
          new DailyOralCourseListCallbackType(this).getType()));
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
    System.out.println("canceled");
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
  }

}
