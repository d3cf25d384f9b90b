/*
 * Gson type token for Response<List<MockTestFeedbackDTO>>; the subclass keeps both generic levels
 * at runtime, which a plain class literal cannot express.
 */
package com.pelvovex.bigben.activity;

import com.google.gson.reflect.TypeToken;
import com.pelvovex.bigben.dto.MockTestFeedbackDTO;
import com.pelvovex.bigben.dto.Response;

import java.util.List;

class MockTestFeedbackListTypeToken extends TypeToken<Response<List<MockTestFeedbackDTO>>> {
    final MockTestFeedbackListActivity activity;

    MockTestFeedbackListTypeToken(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }
}
