/*
 * Gson TypeToken that captures Response<List<VideoDTO>>; VideoListCallback uses its getType() when
 * it repeats the course info request.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;

import java.util.List;

class VideoListResponseType extends TypeToken<Response<List<VideoDTO>>> {
	final VideoListCallback callback;

	VideoListResponseType(VideoListCallback callback) {
		this.callback = callback;
	}
}
