/*
 * Gson type token that captures Response<String> for parsing a reply tied to PayActivity.
 */
package com.pelvovex.bigben.pay;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class PayResultTypeToken extends TypeToken<Response<String>> {

    final PayActivity activity;

    PayResultTypeToken(PayActivity activity) {
        this.activity = activity;
    }
}
