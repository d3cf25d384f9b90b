/*
 * Gson type token that captures the Response<String> type for a PayActivity request.
 */
package com.pelvovex.bigben.pay;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class PayActivityTypeToken extends TypeToken<Response<String>> {

	final PayActivity activity;

	PayActivityTypeToken(PayActivity activity) {
		this.activity = activity;
	}
}
