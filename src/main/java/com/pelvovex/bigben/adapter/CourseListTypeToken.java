/*
 * Gson type token for Response<List<CourseDTO>>, used to parse course-list replies. Subclassing
 * lets getType() report the full generic type.
 */
package com.pelvovex.bigben.adapter;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class CourseListTypeToken extends TypeToken<Response<List<CourseDTO>>> {

	final CoursesStudyPlanCallback callback;
	
	CourseListTypeToken(CoursesStudyPlanCallback callback){
		this.callback = callback;
	}
}
