package com.pelvovex.bigben.activity;

import android.content.Intent;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;

/**
 * Only status 902 triggers anything: it opens login. Success, other statuses, failure and
 * cancellation change nothing.
 */
class MockSubmitCallback extends DefaultResultCallback<String>{

	final MockReceiver receiver;

	MockSubmitCallback(MockReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Response<String> data) {
		if(data.getStatus() == 200){
		}else{
			if(data.getStatus() == 902){
				Intent login = new Intent(receiver.activity, LoginActivity.class);
				receiver.activity.startActivity(login);
			}
		}
	}

	@Override
	public void onFailure(Exception e) {

	}

	@Override
	public void onCancelled() {
		
	}
}
