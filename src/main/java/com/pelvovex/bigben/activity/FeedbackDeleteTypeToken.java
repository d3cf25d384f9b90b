/*
 * Gson type token for Response<String>, paired with FeedbackDeleteCallback in
 * FeedbackDeleteReceiver's JsonCallBack.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class FeedbackDeleteTypeToken extends TypeToken<Response<String>> {
    final FeedbackDeleteReceiver r;

    FeedbackDeleteTypeToken(FeedbackDeleteReceiver r) {
        this.r = r;
    }
}
