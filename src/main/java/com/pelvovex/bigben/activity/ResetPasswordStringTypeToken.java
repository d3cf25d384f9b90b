/*
 * Gson type token for Response<String>; ResetPasswordTypeToken captures the same type for
 * ResetPasswordActivity.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ResetPasswordStringTypeToken extends TypeToken<Response<String>> {
    final ResetPasswordActivity activity;

    ResetPasswordStringTypeToken(ResetPasswordActivity activity) {
        this.activity = activity;
    }
}
