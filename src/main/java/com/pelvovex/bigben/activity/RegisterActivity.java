/*
 * Sign-up by phone number with an SMS code. sendCode checks the number, builds a code, remembers
 * which number it was sent to, and asks the server to text it. register checks in order that the
 * phone number is present and valid, that a code and a password are present, and that the password
 * has at least 6 characters. It then requires the typed code and phone number to match the
 * remembered pair before calling registerWithOpenId. The result is handled by registerCallback.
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

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.FileUtils;
import com.pelvovex.bigben.util.PhoneUtils;
import com.pelvovex.bigben.util.ResendCountDownTimer;

import java.lang.reflect.Type;

/**
 * 注册界面
 */
public class RegisterActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;			// 返回按钮
	private Button registerButton;			// 注册按钮
	private EditText phoneEdit;				// 电话号码编辑框
	private EditText passwordEdit;			// 密码编辑框
	Button sendCodeButton;					// 发送验证码按钮
	private EditText codeEdit;				// 验证码编辑框
	private String verifyCode;				// 验证码
	private String verifyMobile;			// 验证码发往的手机号
	AlertDialog dialog;						// 警告框
	ResendCountDownTimer smsHelper;
	/**
	 * 用户注册回调
	 */
	DefaultResultCallback<AppUserDTO> registerCallback = new RegisterCallback(this);
	/**
	 * 初始化页面元素
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		registerButton = (Button) findViewById(R.id.btn_register);
		phoneEdit = (EditText) findViewById(R.id.reg_phone_edit_text);
		passwordEdit = (EditText) findViewById(R.id.reg_password_edit_text);
		sendCodeButton = (Button) findViewById(R.id.btn_send_code);
		codeEdit = (EditText) findViewById(R.id.reg_code_edit_text);
	}
	
	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
	}
	
	/**
	 * 发送验证码
	 */
	private void sendCode() {
		String mobiles = phoneEdit.getText().toString();
		// Blank or whitespace-only input stops here, before PhoneUtils sees it.
		if(mobiles == null || mobiles.trim().equals("")) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if(!PhoneUtils.isValidPhone(mobiles)){
			Toast.makeText(this,"请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		//随机生成一个验证码，并将其发送给注册用户
		verifyCode = FileUtils.randomInt(9)+""  + FileUtils.randomInt(9)+"" + FileUtils.randomInt(9)+"" + FileUtils.randomInt(9);
		// Remembering the number ties the code to it. Editing the phone field after sending makes
		// register reject the code.
		verifyMobile = mobiles;
		//发送短信
		Type type = new RegisterStringTypeToken(this).getType();
		ApiService2.feedbackApi.sendSmsCode(mobiles, verifyCode, new JsonCallBack(new RegisterSendCodeCallback(this), type));
	}
	
	/**
	 * 注册
	 */
	private void register() {
		String mobile = phoneEdit.getText().toString();
		// Only the code is trimmed. The phone number and password are used as typed.
		String payCode = codeEdit.getText().toString().trim();
		String password = passwordEdit.getText().toString();
		// 判断电话号码是否有效
		if(mobile == null || mobile.trim().equals("")) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!PhoneUtils.isValidPhone(mobile)) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断验证码是否为空
		if (payCode == null || payCode.trim().equals("")) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断密码是否为空
		if(password == null || password.trim().equals("")) {
			Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
			return;
		}
		// Length is counted on the untrimmed password, so "12345" is rejected and "123456" passes.
		if(password.length() < 6) {
			Toast.makeText(this, "请输入至少6位密码", Toast.LENGTH_SHORT).show();
    		return;
    	}
		// 判断验证码是否正确，且是发往这个手机号的
		if (!payCode.equals(this.verifyCode) || !mobile.equals(verifyMobile)) {
			Toast.makeText(this, "输入的验证码不正确", Toast.LENGTH_SHORT).show();
			return;
		}
		Type type = new RegisterUserTypeToken(this).getType();
		DefaultResultCallback<AppUserDTO> callback = registerCallback;
		// The phone number is passed for both of the first two parameters, followed by the
		// password and an empty string.
		ApiService2.feedbackApi.registerWithOpenId(mobile, mobile, password, "", new JsonCallBack(callback, type));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_register:
			register();
			break;
		case R.id.btn_send_code:
			sendCode();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		initViews();
		bindListeners();
	}
}
