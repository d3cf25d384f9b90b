/*
 * "About" settings screen with a back button and a check-update row. Tapping the check-update row
 * sends a checkVersion request, and the parsed result goes to a VersionCheckCallback.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

import java.lang.reflect.Type;

public class SettingsAboutBigbenActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;			// 	返回按钮
	private RelativeLayout checkUpdateRow;	//	检查更新行
	AlertDialog dialog;

	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		checkUpdateRow = (RelativeLayout) findViewById(R.id.check_update_row);
	}
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		checkUpdateRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.check_update_row:
				// The type token gives JsonCallBack the target type for the response. A new
				// callback is created on every tap, so repeated taps send separate requests.
				Type type = new AboutBigbenTypeToken(this).getType();
				ApiService2.feedbackApi.checkVersion(new JsonCallBack(new VersionCheckCallback(this), type));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_about_bigben_view);
		initViews();
		bindListeners();
	}
}
