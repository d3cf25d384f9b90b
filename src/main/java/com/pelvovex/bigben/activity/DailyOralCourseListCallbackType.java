/*
 * Gson TypeToken for Response<List<CourseDTO>>, created by the course-list callback's retry so
 * JsonCallBack gets the full generic type; it keeps the callback passed in.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class DailyOralCourseListCallbackType extends TypeToken<Response<List<CourseDTO>>> {

  final DailyOralCourseListCallback activity;

  DailyOralCourseListCallbackType(DailyOralCourseListCallback activity) {
    this.activity = activity;
  }

}
