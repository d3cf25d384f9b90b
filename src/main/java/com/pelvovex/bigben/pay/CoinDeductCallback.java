/*
 * Runs after a first server call succeeds and asks the feedback API to record the coin spend as a
 * buyCoins call with the negated activity.coins. CoinDeductSyncCallback handles that reply, and
 * CoinDeductTypeToken supplies the Response<String> type used to parse it.
 */
package com.pelvovex.bigben.pay;

import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.Response;

class CoinDeductCallback extends DefaultResultCallback<String> {

	final PayActivity activity;

	CoinDeductCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart() {}

	@Override
	public void onSuccess(Response<String> response) {
		if (response.getStatus() == 200) {
			ApiService2.feedbackApi.buyCoins(activity.user.getToken(), (int) -activity.coins,
					new JsonCallBack(new CoinDeductSyncCallback(this), new CoinDeductTypeToken(this).getType()));
		} else {
			response.getStatus();
		}
	}

	@Override
	public void onFailure(Exception exception) {}

	@Override
	public void onCancelled() {}
}
