/*
 * Gson type token for Response<String>; RegisterUserTypeToken covers the Response<AppUserDTO>
 * case.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class RegisterStringTypeToken extends TypeToken<Response<String>> {
    final RegisterActivity activity;

    RegisterStringTypeToken(RegisterActivity activity) {
        this.activity = activity;
    }

}
