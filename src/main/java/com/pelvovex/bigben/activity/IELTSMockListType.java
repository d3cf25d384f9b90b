/*
 * Gson TypeToken for Response<List<VideoDTO>>, exposing the full generic type through getType();
 * it stores the activity it was given.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.dto.VideoDTO;

import java.util.List;

class IELTSMockListType extends TypeToken<Response<List<VideoDTO>>> {

  final IELTSMockListActivity activity;

  IELTSMockListType(IELTSMockListActivity activity) {
    this.activity = activity;
  }

}
