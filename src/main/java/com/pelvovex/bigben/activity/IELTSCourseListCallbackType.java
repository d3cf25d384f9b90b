/*
 * Gson TypeToken for Response<List<CourseDTO>>, built by IELTSCourseListCallback when it retries
 * so JsonCallBack keeps the generic type.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class IELTSCourseListCallbackType extends TypeToken<Response<List<CourseDTO>>> {

  final IELTSCourseListCallback activity;

  IELTSCourseListCallbackType(IELTSCourseListCallback activity) {
    this.activity = activity;
  }

}
