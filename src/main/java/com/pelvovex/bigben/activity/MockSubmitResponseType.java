/*
 * Gson TypeToken that captures Response<String>; MockReceiver uses its getType() to parse the mock
 * submission reply.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class MockSubmitResponseType extends TypeToken<Response<String>>{

	final MockReceiver receiver;

	MockSubmitResponseType(MockReceiver receiver) {
		this.receiver = receiver;
	}
}
