/*
 * Account security screen. It shows the stored user's mobile number and opens the phone-binding
 * and change-password screens. The number is refreshed in every onResume, so changes made on those
 * screens appear when the user comes back.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.UserStore;

/**
 * 帐号安全界面
 */
public class SettingsAccoutSecurityActivity extends Activity implements View.OnClickListener {
	private ImageButton backButton;		// 返回按钮
	private TextView mobileView;		// 手机号码显示
	private TextView bindPhoneView;		// 绑定手机号码
	private RelativeLayout changePasswordRow;	// 修改密码行

	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		mobileView = (TextView) findViewById(R.id.mobile_view);
		bindPhoneView = (TextView) findViewById(R.id.btn_bind_phone);
		changePasswordRow = (RelativeLayout) findViewById(R.id.change_password_row);
	}

	/**
	 * 绑定点击事件监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		bindPhoneView.setOnClickListener(this);
		changePasswordRow.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_bind_phone:
				// Neither navigation finishes this screen, so onResume runs again on return and
				// shows any updated number.
				startActivity(new Intent(this, BindPhoneNumberActivity.class));
				break;
			case R.id.change_password_row:
				startActivity(new Intent(this, ChangePasswordActivity.class));
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_accout_security);
		initViews();
		bindListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no stored user, the login screen opens and the number view keeps its previous text.
		AppUserDTO currentUser = UserStore.loadUser(this);
		if (currentUser == null) {
			startActivity(new Intent(this, LoginActivity.class));
			return;
		}
		mobileView.setText(currentUser.getMobile());
	}
}
