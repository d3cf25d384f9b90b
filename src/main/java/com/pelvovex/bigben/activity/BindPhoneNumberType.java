/*
 * Gson TypeToken subclass capturing Response<String>, so the full generic type stays available at
 * runtime through getType().
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;

class BindPhoneNumberType extends TypeToken<Response<String>> {

  final BindPhoneNumberActivity activity;

  BindPhoneNumberType(BindPhoneNumberActivity activity) {
    this.activity = activity;
  }
}
