/*
 * Requests a coin rate for OrderActivity while a creating_order dialog is shown, then, on status
 * 200, marks the order valid, works out how many coins may be spent and fills in the price views.
 * Only after that first total is computed does the coin toggle get the listener that recomputes it
 * on each change. Other statuses, failure and cancellation just close the dialog.
 */
package com.pelvovex.bigben.activity;

import android.app.AlertDialog;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.DialogUtils;
import com.pelvovex.bigben.util.UserStore;

class OrderCoinsCallback extends DefaultResultCallback<String> {
    final OrderActivity activity;

    OrderCoinsCallback(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.dialog = new AlertDialog.Builder(activity).create();
        DialogUtils.showDialog(activity.dialog, activity, ApiService2.feedbackApi, R.string.creating_order, false);
    }

    @Override
    public void onSuccess(Response<String> result) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (result.getStatus() == 200) {
            activity.orderValid = true;
            // The server value acts as a percentage of the course price, multiplied before
            // dividing by 100: price 200 and response "30" give 200 * 30 / 100 = 60 coins.
            activity.coins = activity.coursePrice * Integer.parseInt(result.getResponse()) / 100;
            AppUserDTO currentUser = UserStore.loadUser(activity);
            // Caps the spend at the stored balance: with 60 allowed but 40 held, coins becomes 40.
            if (currentUser.getCoins() < activity.coins) {
                activity.coins = currentUser.getCoins();
            }
            // The label counts one coin as one yuan off.
            activity.priceView.setText("可用" + activity.coins + "金币，可抵 ¥" + activity.coins);
            activity.courseNameCnView.setText(activity.getString(R.string.unit_yuan, activity.coursePrice));
            activity.courseNameView.setText(activity.courseNameCN);
            activity.updateTotal(activity.coinsToggle.isChecked());
            activity.coinsToggle.setOnCheckedChangeListener(new OrderCoinsCheckedListener(this));
        }
    }

    @Override
    public void onFailure(Exception e) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
    }

    @Override
    public void onCancelled() {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
    }
}
