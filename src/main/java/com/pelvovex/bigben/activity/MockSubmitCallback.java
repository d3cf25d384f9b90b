/*
 * Reports the outcome of the mock record submission that MockReceiver sends, and reaches the
 * screen through the receiver's activity field.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;
import android.widget.Toast;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;

/**
 * Success shows the submit success dialog and 902 opens login. Other statuses and failures say
 * the submission failed; cancellation changes nothing.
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
			receiver.activity.showSubmitSuccessDialog();
		}else{
			if(data.getStatus() == 902){
				Intent login = new Intent(receiver.activity, LoginActivity.class);
				receiver.activity.startActivity(login);
			}else{
				Toast.makeText(receiver.activity, "模考提交失败，请重试", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
		// onStart opens no dialog, so neither this method nor onCancelled has a dialog to dismiss.
		Toast.makeText(receiver.activity, "模考提交失败，请重试", Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancelled() {
		
	}
}
