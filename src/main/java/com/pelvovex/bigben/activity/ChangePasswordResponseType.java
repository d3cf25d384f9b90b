/*
 * Subclass of TypeToken whose getType() yields Response<String>, letting Gson parse the
 * change-password reply.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ChangePasswordResponseType extends TypeToken<Response<String>> {
	final ChangePasswordActivity activity;

	ChangePasswordResponseType(ChangePasswordActivity outerClass) {
		activity = outerClass;
	}
}
