/*
 * Gson TypeToken for Response<AppUserDTO>, so the response is parsed with its generic type intact.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;

class LoginType extends TypeToken<Response<AppUserDTO>> {

  final LoginActivity activity;

  LoginType(LoginActivity activity) {
    this.activity = activity;
  }

}
