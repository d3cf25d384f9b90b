/*
 * Captures Response<String> as a runtime type through getType(), which ShareCallback hands to
 * JsonCallBack to parse the reward reply.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ResponseTypeToken extends TypeToken<Response<String>> {
    ResponseTypeToken(ShareCallback shareCallback){
        shareListener = shareCallback;
    }

    final ShareCallback shareListener;
}
