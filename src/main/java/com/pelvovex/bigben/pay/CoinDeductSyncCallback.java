/*
 * Applies a confirmed coin deduction locally: on a 200 reply it lowers the user's balance by
 * activity.coins and saves the user through UserStore, reaching both through the parent
 * CoinDeductCallback. Other statuses, failures and cancellation leave the balance as it was.
 */
package com.pelvovex.bigben.pay;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.UserStore;

class CoinDeductSyncCallback extends DefaultResultCallback<String> {

    final CoinDeductCallback parentCallback;

    CoinDeductSyncCallback(CoinDeductCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void onStart() {}

    @Override
    public void onSuccess(Response<String> response) {
        if (response.getStatus() == 200) {
            // The balance is changed before saving, so the stored user carries the new value.
            parentCallback.activity.user.setCoins(parentCallback.activity.user.getCoins() - parentCallback.activity.coins);
            UserStore.saveUser(parentCallback.activity, parentCallback.activity.user);
        } else {
            response.getStatus();
        }
    }

    @Override
    public void onFailure(Exception exception) {}

    @Override
    public void onCancelled() {}
}
