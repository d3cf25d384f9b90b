package com.pelvovex.bigben.activity;

import android.widget.CompoundButton;

/**
 * Recomputes the order total every time the coin toggle flips.
 */
class OrderCoinsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final OrderCoinsCallback l;

    OrderCoinsCheckedListener(OrderCoinsCallback l) {
        this.l = l;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        l.activity.updateTotal(isChecked);
    }
}
