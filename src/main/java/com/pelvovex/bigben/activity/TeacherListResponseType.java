/*
 * Subclass of TypeToken carrying the full generic type Response<List<TeacherDTO>>, which Gson
 * needs to build a typed teacher list.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.TeacherDTO;

import java.util.List;

/**
 * HTTP返回结果类型
 * 
 */
class TeacherListResponseType extends TypeToken<Response<List<TeacherDTO>>> {
	final TeacherListActivity activity;
	
	TeacherListResponseType(TeacherListActivity outerClass) {
		activity = outerClass;
	}
	
}
