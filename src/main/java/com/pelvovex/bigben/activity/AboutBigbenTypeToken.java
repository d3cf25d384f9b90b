/*
 * Gson type token for Response<String>; subclassing keeps the generic argument readable at runtime
 * through getType().
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class AboutBigbenTypeToken extends TypeToken<Response<String>> {
    final SettingsAboutBigbenActivity activity;

    AboutBigbenTypeToken(SettingsAboutBigbenActivity activity) {
        this.activity = activity;
    }
}
