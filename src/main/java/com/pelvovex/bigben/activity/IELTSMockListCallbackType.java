/*
 * Gson TypeToken for Response<List<VideoDTO>> that IELTSMockListCallback creates for its retry, so
 * JsonCallBack keeps the generic type.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;

import java.util.List;

class IELTSMockListCallbackType extends TypeToken<Response<List<VideoDTO>>> {

  final IELTSMockListCallback activity;

  IELTSMockListCallbackType(IELTSMockListCallback activity) {
    this.activity = activity;
  }

}
