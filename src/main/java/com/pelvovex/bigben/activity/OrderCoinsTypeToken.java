/*
 * Gson type token for Response<String>, the same payload type OrderCoinsCallback receives.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class OrderCoinsTypeToken extends TypeToken<Response<String>> {
    final OrderActivity activity;

    OrderCoinsTypeToken(OrderActivity activity) {
        this.activity = activity;
    }
}
