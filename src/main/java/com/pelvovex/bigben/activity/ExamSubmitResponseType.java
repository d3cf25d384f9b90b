/*
 * Gson TypeToken that captures Response<String>; submitExam uses its getType() to parse the submit
 * reply.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ExamSubmitResponseType extends TypeToken<Response<String>> {
	final ExamSubmitTask task;

	ExamSubmitResponseType(ExamSubmitTask task) {
		this.task = task;
	}
}
