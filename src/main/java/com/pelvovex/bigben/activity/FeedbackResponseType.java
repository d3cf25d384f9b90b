/*
 * Subclass of TypeToken giving Gson the type Response<Object> for the feedback reply.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class FeedbackResponseType extends TypeToken<Response<Object>> {
	final SettingsFeedbackActivity activity;

	FeedbackResponseType(SettingsFeedbackActivity outer) {
		activity = outer;
	}
}
