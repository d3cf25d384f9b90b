/*
 * Broadcast receiver bound to CourseVideoActivity. Only while the activity's mode equals "mock",
 * ignoring case, it clears payCancelled and sends the activity's pendingUrl with the user's token
 * through submitMockRecord, handing the reply to MockSubmitCallback. In any other mode the
 * broadcast is ignored.
 */
package com.pelvovex.bigben.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

import java.lang.reflect.Type;

class MockReceiver extends BroadcastReceiver {
	final CourseVideoActivity activity;

	MockReceiver(CourseVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if(activity.mode != null && activity.mode.equalsIgnoreCase("mock")){
			activity.payCancelled = false;
			// MockSubmitCallback shows the success dialog once the server has the submission.
			Type responseType = new MockSubmitResponseType(this).getType();
			ApiService2.feedbackApi.submitMockRecord(activity.user.getToken(), activity.pendingUrl,
					new JsonCallBack(new MockSubmitCallback(this), responseType));
		}
	}
}
