/*
 * Coin toggle listener attached by OrderCoinsCallback after a successful rate lookup; each check
 * change recomputes OrderActivity's total through updateTotal(isChecked).
 */
package com.pelvovex.bigben.activity;

import android.widget.CompoundButton;

class OrderCoinsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderCoinsCallback callback;

    OrderCoinsCheckedListener(OrderCoinsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.activity.updateTotal(isChecked);
    }
}
