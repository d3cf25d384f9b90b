/*
 * Password reset by phone number with an SMS code, following the same steps as registration.
 * sendCode builds a code, stores it with the target number, and asks the server to send it.
 * resetPassword checks the fields, requires the typed code and number to match that stored pair,
 * then sends the number and new password; the result goes to resetCallback. The back button is
 * injected by xUtils, and the other views are found by id.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.FileUtils;
import com.pelvovex.bigben.util.PasswordHelper;
import com.pelvovex.bigben.util.PhoneUtils;
import com.pelvovex.bigben.util.ResendCountDownTimer;

import java.lang.reflect.Type;

/**
 * 密码重置界面
 */
public class ResetPasswordActivity extends Activity implements View.OnClickListener {
	/**
	 * Filled by ViewUtils.inject in initViews, so bindListeners must run after initViews or this
	 * field is still null.
	 */
	@ViewInject(R.id.btn_back) private ImageView backButton;    // 返回按钮
	private Button resetButton;                                 // 重置按钮
	Button sendCodeButton;                                      // 发送验证码按钮
	private EditText phoneEdit;                                 // 手机号码编辑框
	private EditText codeEdit;                                  // 验证码编辑框
	private EditText newPasswordEdit;                           // 密码编辑框
	private PasswordHelper passwordHelper;
	private String verifyCode;                                  // 本地生成的验证码，与用户输入的对比
	private String verifyMobile;                                // 验证码发往的手机号
	ResendCountDownTimer smsHelper;
	AlertDialog dialog;

	/**
	 * 密码重置结果回调
	 */
	DefaultResultCallback<AppUserDTO> resetCallback = new ResetPasswordCallback(this);

	/**
	 * 初始化密码工具
	 */
	private void initHelper() {
		passwordHelper = new PasswordHelper();
	}

	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		// Injection has to happen after setContentView, because the annotated view is looked up in
		// the inflated layout.
		ViewUtils.inject(this);
		sendCodeButton = (Button) findViewById(R.id.btn_send_code);
		resetButton = (Button) findViewById(R.id.btn_reset);
		codeEdit = (EditText) findViewById(R.id.reset_password_code_edit_text);
		newPasswordEdit = (EditText) findViewById(R.id.reset_password_edit_text);
		phoneEdit = (EditText) findViewById(R.id.reset_phone_edit_text);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
	}

	/**
	 * 发送验证码
	 */
	private void sendCode() {
		String mobiles = phoneEdit.getText().toString();
		if (mobiles == null || mobiles.trim().equals("")) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!PhoneUtils.isValidPhone(mobiles)) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// Four FileUtils.randomInt(9) results are joined as text, as on the registration screen.
		verifyCode = FileUtils.randomInt(9) + "" + FileUtils.randomInt(9) + "" + FileUtils.randomInt(9) + "" + FileUtils.randomInt(9);
		// Ties the code to this number. resetPassword rejects the code if the phone field has
		// changed since.
		verifyMobile = mobiles;
		Type type = new ResetPasswordTypeToken(this).getType();
		ApiService2.feedbackApi.sendSmsCode(mobiles, verifyCode, new JsonCallBack(new ResetPasswordSendCodeCallback(this), type));
	}

	/**
	 * 重置密码
	 */
	private void resetPassword() {
		String mobile = phoneEdit.getText().toString();
		// Unlike registration, the code is not trimmed here, so a trailing space makes it fail the
		// comparison.
		String code = codeEdit.getText().toString();
		String newPassword = newPasswordEdit.getText().toString();
		// 判断号码是否为空
		if (mobile == null || mobile.equals("")) {
			Toast.makeText(this, "请输入手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!PhoneUtils.isValidPhone(mobile)) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断验证码是否为空
		if (code == null || code.equals("")) {
			Toast.makeText(this, "输入的验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断密码是否为空
		if (newPassword == null || newPassword.equals("")) {
			Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
			return;
		}
		if(newPassword.length() < 6) {
			Toast.makeText(this, "请输入至少6位密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断输入的验证码是否正确，且是发往这个手机号的
		if (!code.equals(verifyCode) || !mobile.equals(verifyMobile)) {
			Toast.makeText(this, "输入的验证码不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		Type type = new ResetPasswordStringTypeToken(this).getType();
		DefaultResultCallback<AppUserDTO> callback = resetCallback;
		// Only the phone number and new password are sent. The code is checked locally above and
		// is not sent.
		ApiService2.feedbackApi.resetPassword(mobile, newPassword, new JsonCallBack(callback, type));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_send_code:
				sendCode();
				break;
			case R.id.btn_reset:
				resetPassword();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		initViews();
		// initViews must run before bindListeners, because it both injects and finds the views
		// that bindListeners uses.
		initHelper();
		bindListeners();
	}
}
