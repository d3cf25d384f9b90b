/*
 * Gson type token for Response<List<CourseDTO>>, used by ContinueStudyClickListener when it
 * fetches courses without a token.
 */
package com.pelvovex.bigben.adapter;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class LoginCourseListTypeToken extends TypeToken<Response<List<CourseDTO>>> {

	final ContinueStudyClickListener clickListener; 
	
	LoginCourseListTypeToken(ContinueStudyClickListener clickListener){
		this.clickListener = clickListener;
	}
}
