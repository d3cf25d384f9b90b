/*
 * Reacts to the coin reward request from CourseVideoActivity. On status 200 it adds one coin to
 * the activity's user and saves that user through UserStore, and on 902 it opens LoginActivity.
 * Other statuses, failures, start and cancellation do nothing.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.UserStore;

class CoinRewardCallback extends DefaultResultCallback<String>{

	final CourseVideoActivity activity;

	CoinRewardCallback(CourseVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onSuccess(Response<String> data) {
		if(data.getStatus() == 200){
			activity.user.setCoins(activity.user.getCoins() + 1);
			UserStore.saveUser(activity, activity.user);
		}else{
			if(data.getStatus() == 902){
				Intent login = new Intent(activity, LoginActivity.class);
				activity.startActivity(login);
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
