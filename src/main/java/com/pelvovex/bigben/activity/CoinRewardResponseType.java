/*
 * Gson TypeToken that captures Response<String>, so a JSON reply can be parsed with its generic
 * type kept.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class CoinRewardResponseType extends TypeToken<Response<String>>{

	final CourseVideoActivity activity;

	CoinRewardResponseType(CourseVideoActivity activity) {
		this.activity = activity;
	}
}
