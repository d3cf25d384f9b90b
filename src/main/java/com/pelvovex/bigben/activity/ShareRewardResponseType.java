/*
 * Subclass of TypeToken supplying Response<String>, so the share reward reply can be parsed by
 * Gson.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ShareRewardResponseType extends TypeToken<Response<String>> {
	final ShareListener listener;
	ShareRewardResponseType(ShareListener outerClass) {
		listener = outerClass;
	}

}
