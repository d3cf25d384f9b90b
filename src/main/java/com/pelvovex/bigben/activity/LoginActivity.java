/*
 * Login screen that checks the mobile and password fields for blanks and then sends the trimmed
 * values through ApiService2. The response is parsed with LoginType and handled by LoginCallback.
 * On creation, any stored user's mobile is copied into the input before UserStore.clearUser is
 * called. The register and forgot-password links open their own screens.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;

public class LoginActivity extends Activity implements View.OnClickListener {
	private ImageView backButton;

	private Button loginButton;
	private TextView registerLink;
	private TextView forgotPasswordLink;

	private EditText mobileInput;
	private EditText passwordInput;
	/**
	 * Made non-cancelable in initViews, so the back key cannot dismiss it while it is showing.
	 */
	private ProgressDialog progressDialog;
	AlertDialog alertDialog;

	private AppUserDTO savedUser;

	/**
	 * Must run after initViews because it writes into mobileInput. The mobile is copied first and
	 * clearUser is called only afterwards, so the prefill still has the stored value to read.
	 */
	private void loadSavedUser() {
		savedUser = UserStore.loadUser(this);
		if (savedUser != null) {
			mobileInput.setText(savedUser.getMobile());
			UserStore.clearUser(this);
		}
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		loginButton = (Button) findViewById(R.id.login_button);
		registerLink = (TextView) findViewById(R.id.register_link);
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setCancelable(false);

		forgotPasswordLink = (TextView) findViewById(R.id.forgot_password);
		mobileInput = (EditText) findViewById(R.id.login_mobile_input);
		passwordInput = (EditText) findViewById(R.id.login_password_input);
	}

	private void bindListeners() {
		loginButton.setOnClickListener(this);
		registerLink.setOnClickListener(this);
		forgotPasswordLink.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	/**
	 * 登录请求回调
	 */
	DefaultResultCallback<AppUserDTO> loginCallback = new LoginCallback(this);

	public void login() {
		String mobile = this.mobileInput.getText().toString();
		String password = this.passwordInput.getText().toString();

		// Fields are checked in order, mobile first, and only one toast is shown per click. Input
		// made only of spaces counts as blank because of trim(). For example, mobile "  " shows
		// the username prompt even when the password is filled.
		if (mobile == null || mobile.trim().equals("")) {
			Toast.makeText(LoginActivity.this, "请输入用户名", Toast.LENGTH_LONG)
					.show();
		} else if (password == null || password.trim().equals("")) {
			Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_LONG)
					.show();
		}

		else {
			// Both values are trimmed again before sending, so leading and trailing spaces in the
			// password are not sent.
			Type returnType = new LoginType(this).getType();
			ApiService2.feedbackApi.login(mobile.toString().trim(),
					password.toString().trim(), new JsonCallBack(loginCallback,
							returnType));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		case R.id.login_button:
			login();
			break;
		case R.id.register_link:
			startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
			break;
		case R.id.forgot_password:
			startActivity(new Intent(LoginActivity.this,
					ResetPasswordActivity.class));
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initViews();
		loadSavedUser();
		bindListeners();
	}
}
