/*
 * Gson TypeToken for Response<List<CourseDTO>>; subclassing preserves the generic type at runtime
 * via getType(), and the constructor stores the given activity.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class DailyOralCourseListType extends TypeToken<Response<List<CourseDTO>>> {

  final DailyOralPracticeCourseListActivity activity;

  DailyOralCourseListType(DailyOralPracticeCourseListActivity activity) {
    this.activity = activity;
  }

}
