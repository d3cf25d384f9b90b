/*
 * Gson type token for Response<AppUserDTO>, the payload type RegisterCallback and
 * RegisterSendCodeCallback are declared for.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;

class RegisterUserTypeToken extends TypeToken<Response<AppUserDTO>> {
    final RegisterActivity activity;

    RegisterUserTypeToken(RegisterActivity activity) {
        this.activity = activity;
    }

}
