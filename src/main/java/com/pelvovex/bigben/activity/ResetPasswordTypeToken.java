/*
 * Gson type token for Response<String>, the same captured type as ResetPasswordStringTypeToken.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ResetPasswordTypeToken extends TypeToken<Response<String>> {
    final ResetPasswordActivity activity;

    ResetPasswordTypeToken(ResetPasswordActivity activity) {
        this.activity = activity;
    }

}
