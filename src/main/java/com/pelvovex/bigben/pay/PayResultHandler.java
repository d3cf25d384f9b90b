/*
 * Turns a payment result, posted to this handler as message 1 with the raw result string in obj,
 * into user feedback. The parsed status decides the outcome: 9000 completes the payment and closes
 * the activity, 8000 closes it while the result is still being confirmed without completing it,
 * 6001 is a cancellation and anything else is a failure.
 */
package com.pelvovex.bigben.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

class PayResultHandler extends Handler {
	final PayActivity activity;

	PayResultHandler(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResult alipayResult = new PayResult((String) msg.obj);
			alipayResult.getResult();
			String resultStatus = alipayResult.getResultStatus();

			// TextUtils.equals accepts null, so a missing status falls through to the failure
			// toast.
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				activity.completePayment();
				activity.finish();
			} else {
				if (TextUtils.equals(resultStatus, "8000")) {
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
					activity.finish();
				} else {
					if (TextUtils.equals(resultStatus, "6001")) {
						Toast.makeText(activity, "您的支付已取消", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
			}
			break;
		}
		}
	}
}
