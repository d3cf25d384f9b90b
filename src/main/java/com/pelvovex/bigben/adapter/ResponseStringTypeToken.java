/*
 * Gson type token for Response<String>. Subclassing keeps the generic argument at runtime, so Gson
 * can parse a string response; the adapter is only stored.
 */
package com.pelvovex.bigben.adapter;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class ResponseStringTypeToken extends TypeToken<Response<String>> {

    final MockTestFeedBackListAdapter adapter;

    ResponseStringTypeToken(MockTestFeedBackListAdapter adapter) {
        this.adapter = adapter;
    }
}
