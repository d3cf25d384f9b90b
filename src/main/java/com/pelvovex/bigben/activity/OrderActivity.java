/*
 * Order confirmation screen. It reads the course id, names, price and mock-test id from the
 * launching Intent, then requests configuration through getConfig with an OrderCoinsCallback.
 * updateTotal works out the amount to pay from coursePrice and coins and shows it. The pay button
 * refuses while orderValid is false; otherwise it passes the order data to PayActivity and closes
 * this screen.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.pay.PayActivity;

public class OrderActivity extends Activity implements View.OnClickListener {
	private ImageButton backButton;			// 返回按钮
	TextView courseNameView;				// 课程名称
	TextView courseNameCnView;				// 课程中文名称
	TextView priceView;						// 课程价格
	private TextView totalView;				// 应付款
	ToggleButton coinsToggle;				// 是否使用金币
	private TextView discountView;			// 优惠多少金币
	private Button payButton;				// 支付按钮
	/**
	 * Written only by updateTotal and read when the pay intent is built, so the amount sent is
	 * whatever updateTotal last computed.
	 */
	private long totalFee;					// 总费用
	private long courseId;					// 课程id
	private String courseName;				// 课程名称
	String courseNameCN;					// 课程中文名称
	long coursePrice;						// 课程费用
	long coins;								// 金币
	private long mockTestId;
	/**
	 * Starts false, so until it is set the pay button shows only the "invalid order" toast.
	 */
	boolean orderValid = false;
	AlertDialog dialog;						// 弹出框
	/**
	 * 更新页面支付总额
	 * @param feeChanged 是否使用了金币
	 */
	final void updateTotal(boolean feeChanged) {
		if (feeChanged) {
			totalFee = coursePrice - coins;
		} else {
			totalFee = coursePrice;
		}

		totalView.setText(getString(R.string.total_yuan, String.valueOf(totalFee)));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.pay_btn:
			if (!orderValid) {
				Toast.makeText(this, "无效订单信息", Toast.LENGTH_LONG).show();
				break;
			}
			Intent intent = new Intent(this, PayActivity.class);
			intent.putExtra("totalFee", totalFee);
			// Coins are sent only when the toggle is checked, so PayActivity sees no "coins" extra
			// when they are not used.
			if ( coinsToggle.isChecked()) {
				intent.putExtra("coins", coins);
			}
			intent.putExtra("courseId", courseId);
			intent.putExtra("courseName", courseName);
			intent.putExtra("courseNameCN", courseNameCN);
			intent.putExtra("mockTestId", mockTestId);
			startActivity(intent);
			// Finishing here means Back from the payment screen does not return to this order.
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);
		
		// 初始化界面
		backButton = (ImageButton) findViewById(R.id.btn_back);
		courseNameView = (TextView) findViewById(R.id.mycourse_name);
		courseNameCnView = (TextView) findViewById(R.id.mycourse_name_cn);
		priceView = (TextView) findViewById(R.id.mycourse_price);
		totalView = (TextView) findViewById(R.id.total_yuan_text);
		discountView = (TextView) findViewById(R.id.considerMe);
		payButton = (Button) findViewById(R.id.pay_btn);
		coinsToggle = (ToggleButton) findViewById(R.id.coin_consider_toggle);
		// 获取订单信息
		courseId = this.getIntent().getLongExtra("courseId", -1);
		courseName = this.getIntent().getStringExtra("courseName");
		courseNameCN = this.getIntent().getStringExtra("courseNameCN");
		coursePrice = this.getIntent().getLongExtra("coursePrice", 0);
		mockTestId = this.getIntent().getLongExtra("mockTestId", 0);
		
		backButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		
		// 模拟考试的订单隐藏金币优惠提示
		if (this.mockTestId != 0) {
			discountView.setVisibility(View.GONE);
		}
		
		// The configuration request runs asynchronously after the views and extras are set up, so
		// the callback can use them.
		ApiService2.feedbackApi.getConfig(new JsonCallBack(new OrderCoinsCallback(this), new OrderCoinsTypeToken(this).getType()));
	}
}
