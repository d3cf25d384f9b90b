/*
 * Gson TypeToken capturing Response<List<RankInfoDTO>> so the list element type is kept at
 * runtime; it stores the activity passed in.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.RankInfoDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class GeneralSpeakRankType extends TypeToken<Response<List<RankInfoDTO>>> {

  final GeneralSpeakRankActivity activity;

  GeneralSpeakRankType(GeneralSpeakRankActivity activity) {
    this.activity = activity;
  }

}
