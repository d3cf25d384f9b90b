/*
 * Subclass of TypeToken whose getType() yields Response<AppUserDTO>, so Gson can parse a
 * phone-binding reply into that generic type.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;

/**
 * HTTP返回结果格式
 * 
 */
class BindPhoneResponseType extends TypeToken<Response<AppUserDTO>> {
	final BindPhoneNumberActivity activity;

	BindPhoneResponseType(BindPhoneNumberActivity outerClass) {
		activity = outerClass;
	}
}
