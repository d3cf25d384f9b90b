/*
 * Drives a resend label: while counting down, the TextView gets the space_cccccc background, is
 * unclickable and shows the seconds left; on finish it shows the resend text, gets the
 * space_maincolor background and becomes clickable again.
 */
package com.pelvovex.bigben.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.pelvovex.bigben.R;

/**
 * 重试验证码倒计时计数器
 *
 */
public class ResendCountDownTimer extends CountDownTimer {
	
	private Context context;
	private TextView textView;

	/**
	 * CountDownTimer
	 * @param context
	 * @param textView
	 * @param millisInFuture
	 * @param countDownInterval
	 */
	public ResendCountDownTimer(Context context, TextView textView, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.context = context;
		this.textView = textView;
		
	}

	@Override
	public void onFinish() {
		textView.setText(R.string.resend);
		textView.setBackgroundResource(R.drawable.space_maincolor);
		textView.setClickable(true);
		
	}

	@Override
	public void onTick(long second) {
		textView.setBackgroundResource(R.drawable.space_cccccc);
		textView.setClickable(false);
		// second holds milliseconds left; integer division drops the remainder, so 59500 becomes
		// "59".
		textView.setText(context.getString(R.string.resend_countdown, String.valueOf(second / 1000)));
		
	}

}
