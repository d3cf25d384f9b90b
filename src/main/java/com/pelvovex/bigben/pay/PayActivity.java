/*
 * Payment screen. onCreate reads the order from the intent, shows its name and total, and
 * registers a receiver for WeChat results. The WeChat and Alipay buttons start a payment: WeChat
 * goes through WeChatPayManager, and Alipay runs PayTask on a worker thread and hands the result
 * to payHandler. completePayment then buys the course with the shared API client and broadcasts
 * success inside this app. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.pelvovex.bigben.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.PayCallBackDTO;
import com.pelvovex.bigben.util.UserStore;

/**
 * 支付：微信或支付宝支付订单，支付完成后购买课程、扣除所用金币并广播支付成功
 */
public class PayActivity extends Activity implements View.OnClickListener {
	static final String ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER_ID";
	static final String ALIPAY_SELLER = "YOUR_ALIPAY_SELLER_ID";
	static final String ALIPAY_RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE_KEY";
	static final String ALIPAY_NOTIFY_URL = "http://demo.example:8081/shop/ws/application/alipay/callback";

	/**
	 * user may be null if no user is stored.
	 */
	AppUserDTO user;
	long coins;
	private long totalFee;
	private long courseId;
	private String courseName;
	private String courseNameCN;
	private long mockTestId;
	private Handler payHandler = new PayResultHandler(this);
	private BroadcastReceiver wechatReceiver = new PayBroadcastReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		Intent intent = getIntent();
		// Total fee in yuan, 0 if absent.
		totalFee = intent.getLongExtra("totalFee", 0);
		coins = intent.getLongExtra("coins", 0);
		// Course id, -1 if absent.
		courseId = intent.getLongExtra("courseId", -1);
		courseName = intent.getStringExtra("courseName");
		courseNameCN = intent.getStringExtra("courseNameCN");
		// Mock test id, 0 if absent.
		mockTestId = intent.getLongExtra("mockTestId", 0);
		user = UserStore.loadUser(this);

		((TextView) findViewById(R.id.pay_course_name)).setText(courseNameCN);
		((TextView) findViewById(R.id.pay_total)).setText(getString(R.string.total_yuan, String.valueOf(totalFee)));
		((ImageButton) findViewById(R.id.btn_back)).setOnClickListener(this);
		findViewById(R.id.pay_wechat).setOnClickListener(this);
		findViewById(R.id.pay_alipay).setOnClickListener(this);
		// WeChat reports its result through this broadcast
		registerReceiver(wechatReceiver, new IntentFilter("com.pelvovex.pay.wechat"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate. Without it the receiver would be leaked.
		unregisterReceiver(wechatReceiver);
	}

	private String outTradeNo() {
		// Trade number is the course id, "_" and the current milliseconds, so two orders for the
		// same course differ unless placed in the same millisecond.
		return courseId + "_" + System.currentTimeMillis();
	}

	private void payWithWeChat() {
		// A missing user sends a null id inside the attach JSON instead of failing here.
		Long userId = user == null ? null : user.getId();
		String attach = new Gson().toJson(new PayCallBackDTO(userId, courseId, mockTestId, (double) totalFee));
		// WeChat takes the amount in fen
		new WeChatPayManager(this).pay(courseNameCN, courseName, outTradeNo(), String.valueOf(totalFee * 100), attach);
	}

	private void payWithAlipay() {
		// Each value is quoted and the pairs are joined with "&". The signature covers exactly
		// this string, so any field must be added before signing, not after.
		String orderInfo = "partner=\"" + ALIPAY_PARTNER + "\"&seller_id=\"" + ALIPAY_SELLER
				+ "\"&out_trade_no=\"" + outTradeNo() + "\"&subject=\"" + courseNameCN + "\"&body=\"" + courseName
				+ "\"&total_fee=\"" + totalFee + "\"&notify_url=\"" + ALIPAY_NOTIFY_URL
				+ "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\"";
		// The sign and sign_type pairs are appended after signing and are not themselves signed.
		final String payInfo = orderInfo + "&sign=\"" + RsaSigner.sign(orderInfo, ALIPAY_RSA_PRIVATE)
				+ "\"&sign_type=\"RSA\"";
		// PayTask.pay blocks until the user finishes, so it runs on a new thread rather than the
		// UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = new PayTask(PayActivity.this).pay(payInfo, true);
				Message msg = new Message();
				// The result string reaches payHandler as message 1.
				msg.what = 1;
				msg.obj = result;
				payHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Buys the course on the server (its reply deducts the coins used) and tells the screens that
	 * wait for this payment.
	 */
	void completePayment() {
		// Amount is sent as the yuan total in text.
		ApiService2.feedbackApi.buyCourse(user.getToken(), courseName, String.valueOf(totalFee),
				new JsonCallBack(new CoinDeductCallback(this), new PayActivityTypeToken(this).getType()));
		// The broadcast is sent whatever the buyCourse reply turns out to be. setPackage keeps it
		// inside this app.
		sendBroadcast(new Intent("com.pelvovex.pay.success").setPackage(getPackageName()));
	}

	@Override
	public void onClick(View v) {
		// Only the back, WeChat and Alipay views are registered with this listener.
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.pay_wechat:
			payWithWeChat();
			break;
		case R.id.pay_alipay:
			payWithAlipay();
			break;
		}
	}
}
