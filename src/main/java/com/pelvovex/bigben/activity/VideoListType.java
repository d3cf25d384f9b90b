/*
 * Gson TypeToken that captures Response<List<VideoDTO>>, so a JSON reply's list keeps its VideoDTO
 * element type when parsed.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;

import java.util.List;

class VideoListType extends TypeToken<Response<List<VideoDTO>>>{

	final CourseVideoListActivity activity;

	VideoListType(CourseVideoListActivity activity) {
		this.activity = activity;
	}
}
