/*
 * Receives the payment result broadcast for PayActivity and shows a toast for the WeChat error
 * code it carries; only code 0 completes the payment and closes the activity.
 */
package com.pelvovex.bigben.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

class PayBroadcastReceiver extends BroadcastReceiver {
	final PayActivity activity;

	PayBroadcastReceiver(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getStringExtra("key").equals("pelvovex_pay")) {
			// A missing code defaults to -1 and shows as a failure; codes other than 0, -1 and -2
			// show nothing.
			switch (intent.getIntExtra("wechatpay_errcode", -1)) {
			case 0:
				Toast toast = Toast.makeText(activity, "支付成功", Toast.LENGTH_LONG);
				toast.show();
				activity.completePayment();
				activity.finish();
				break;
			case -1:
				toast = Toast.makeText(activity, "支付失败", Toast.LENGTH_LONG);
				toast.show();
				break;
			case -2:
				toast = Toast.makeText(activity, "您的支付已取消", Toast.LENGTH_SHORT);
				toast.show();
				break;
			}
		}
	}
}
