/*
 * Gson type token for Response<AppUserDTO>, the payload ProfileUpdateCallback stores through
 * UserStore.saveUser.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;

class ProfileUpdateTypeToken extends TypeToken<Response<AppUserDTO>> {
    final ProfileActivity activity;

    ProfileUpdateTypeToken(ProfileActivity activity) {
        this.activity = activity;
    }
}
