/*
 * Gson TypeToken for Response<List<CourseDTO>>, keeping the element type at runtime through
 * getType(); it stores the given activity.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class IELTSCourseListType extends TypeToken<Response<List<CourseDTO>>> {

  final IELTSCourseListActivity activity;

  IELTSCourseListType(IELTSCourseListActivity activity) {
    this.activity = activity;
  }

}
