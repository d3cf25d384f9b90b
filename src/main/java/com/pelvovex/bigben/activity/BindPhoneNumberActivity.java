/*
 * Lets a signed-in user attach a mobile number to the account in two steps. sendCode validates the
 * number, builds a code on the device, keeps both the code and the number in fields, and asks the
 * server to text that code through sendSmsCode. bindPhone then checks the typed code and number
 * against those fields. Only when both match does it call updateUser with the stored token and the
 * number. JsonCallBack parses each reply and hands it to the BindPhone callback classes.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.FileUtils;
import com.pelvovex.bigben.util.PhoneUtils;
import com.pelvovex.bigben.util.ResendCountDownTimer;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;

/**
 * 绑定手机号
 *
 */
public class BindPhoneNumberActivity extends Activity implements View.OnClickListener {

	private ImageButton backButton;
	private EditText phoneInput;
	private EditText codeInput;
	private Button confirmButton;
	ResendCountDownTimer studyPlanManager;
	Button sendCodeButton;
	private String verifyCode;
	private String verifyMobile;
	/**
	 * Shared by every bindPhone call; JsonCallBack passes the parsed updateUser reply to it.
	 */
	DefaultResultCallback<AppUserDTO> bindCallback = new BindPhoneCallback(this);
	AlertDialog dialog;

	private void findViews() {
		backButton = (ImageButton) findViewById(R.id.back_button);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		codeInput = (EditText) findViewById(R.id.code_input);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		confirmButton = (Button) findViewById(R.id.confirm_button);

	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		sendCodeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bind_phone_number);
		findViews();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		case R.id.send_code_button:
			sendCode();
			break;

		case R.id.confirm_button:
			bindPhone();
			break;

		default:
			break;
		}
	}

	private void sendCode() {
		String phone = phoneInput.getText().toString();
		if (phone == null || phone.trim().equals("")) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (PhoneUtils.isValidPhone(phone) == false) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else {
			// The code is the string forms of four FileUtils.randomInt(9) results joined together.
			// It is kept here so bindPhone can compare against it without another server call.
			verifyCode = String.valueOf(FileUtils.randomInt(9)) + String.valueOf(FileUtils.randomInt(9))
					+ String.valueOf(FileUtils.randomInt(9)) + String.valueOf(FileUtils.randomInt(9));
			// Stored with the code so that a code sent to one number cannot bind a different
			// number.
			verifyMobile = phone;
			Type type = new BindPhoneNumberType(this).getType();
			ApiService2.feedbackApi.sendSmsCode(phone, verifyCode,
					new JsonCallBack(new BindPhoneCodeCallback(this), type));
		}
	}

	private void bindPhone() {
		String phone = phoneInput.getText().toString();
		String code = codeInput.getText().toString();
		// Unlike sendCode, this check does not trim, so a number made only of spaces goes on to
		// PhoneUtils.isValidPhone.
		if (TextUtils.isEmpty(phone)) {
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
		} else if (PhoneUtils.isValidPhone(phone) == false) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();

		} else if (code.trim().equals(verifyCode) == false || phone.equals(verifyMobile) == false) {
			// This also shows when no code was sent in this activity: verifyCode is then null, and
			// equals(null) is always false.
			Toast.makeText(this, "您输入的验证码有误", Toast.LENGTH_SHORT).show();
		} else {

			Type type = new BindPhoneResponseType(this).getType();// 解析数据
			// Passing null for picture, gender and display name makes ApiService.updateUser leave
			// those fields out, so only the token and mobile are posted.
			ApiService2.feedbackApi.updateUser(UserStore.loadUser(this).getToken(), phone, null, null, null,
					new JsonCallBack(bindCallback, type));
			
			
		}
	}

}
