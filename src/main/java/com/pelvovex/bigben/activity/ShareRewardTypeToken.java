/*
 * Gson type token for Response<String>, passed with ShareRewardCallback in ShareResultListener's
 * buyCoins call.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ShareRewardTypeToken extends TypeToken<Response<String>> {
    final ShareResultListener listener;

    ShareRewardTypeToken(ShareResultListener listener) {
        this.listener = listener;
    }
}
