/*
 * On a 200 reply it subtracts activity.coins from the user's balance and then saves the user with
 * UserStore, so the stored copy matches; other statuses, failures and cancellation change nothing.
 */
package com.pelvovex.bigben.pay;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.UserStore;

class PayCoinUpdateCallback extends DefaultResultCallback<String> {

    final PayActivity activity;

    PayCoinUpdateCallback(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.getStatus() == 200) {
            activity.user.setCoins(activity.user.getCoins() - activity.coins);
            UserStore.saveUser(activity, activity.user);
        } else {
            response.getStatus();
        }
    }

    @Override
    public void onFailure(Exception exception) {

    }

    @Override
    public void onCancelled() {

    }
}
