/*
 * Loads the course list for the IELTS screen. A loading dialog is shown on start and dismissed on
 * every outcome. A status 200 reply with a body is split into six fixed groups and summarised into
 * three video counts for the activity's category list, and the grouped map is also assigned to the
 * static courseMap fields of CourseVideoListActivity and IELTSMockListActivity. A status 902 reply
 * clears the stored user and resends the request, delivering the result to
 * activity.courseCallback.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CoursesAdapter;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

import java.util.ArrayList;
import java.util.List;

class IELTSCourseListCallback extends DefaultResultCallback<List<CourseDTO>> {

  final IELTSCourseListActivity activity;

  IELTSCourseListCallback(IELTSCourseListActivity activity) {
    this.activity = activity;
  }

  /**
   * Positions decide the groups: 0 to 2 form cat1, 3 to 5 form cat2, and 6 to 9 form cat3 to cat6
   * one each. Fewer than ten courses throws IndexOutOfBoundsException; extra courses are ignored.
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
    CourseVideoListActivity.courseMap = activity.courseMap;
    IELTSMockListActivity.courseMap = activity.courseMap;
  }

  @Override
  public void onStart() {
    activity.dialog = new AlertDialog.Builder(activity).create();
    DialogUtils.showDialog(activity.dialog, activity, activity.courseService,
        R.string.loading, true);
  }

  @Override
  public void onSuccess(Response<List<CourseDTO>> response) {
    if (activity.dialog != null) {
      activity.dialog.dismiss();
      activity.dialog = null;
    }
    if (response.getStatus() == 200) {
      activity.courses = response.getResponse();
      // A null body leaves activity.courses null and returns before any grouping or adapter work.
      if (activity.courses == null) {
        return;
      }
      fillCourseCategories(activity.courses);
      // count1 sums the three cat1 courses and count2 the three cat2 courses; e.g. video counts 4,
      // 5 and 6 at indexes 0 to 2 give count1 = 15. count3 is the single course at index 6, and
      // cat4 to cat6 add no count.
      int count1 = activity.courses.get(0).getVideoCount() + activity.courses.get(1)
          .getVideoCount() + activity.courses.get(2).getVideoCount();
      int count2 = activity.courses.get(3).getVideoCount() + activity.courses.get(4)
          .getVideoCount() + activity.courses.get(5).getVideoCount();
      int count3 = activity.courses.get(6).getVideoCount();
      activity.addCategories(count1, count2, count3);
      activity.adapter = new CoursesAdapter(activity);
      activity.courseList.setAdapter(activity.adapter);
      activity.adapter.setCourseData(activity.categories);
      activity.adapter.notifyDataSetChanged();
    }
    if (response.getStatus() == 902) {
      UserStore.clearUser(activity);
      // Retries with an empty first argument and hands the result to activity.courseCallback, with
      // a type token so JsonCallBack can deserialise Response<List<CourseDTO>>.
      activity.courseService.getCourseList("", new JsonCallBack(activity.courseCallback, new IELTSCourseListCallbackType(this).getType()));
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
