/*
 * Lets the signed-in user change the password. onCreate binds the views and loads the stored user
 * once. A submit click runs changePassword, which checks the three fields in order and shows a
 * toast for the first one that fails. Otherwise it posts the mobile and both passwords through
 * ApiService.changePassword, and ChangePasswordCallback handles the parsed reply.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;

/**
 * 修改密码
 *
 */
public class ChangePasswordActivity extends Activity implements View.OnClickListener {

	private ImageButton backButton;
	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	private Button submitButton;
	/**
	 * Loaded once in onCreate; its mobile identifies the account in the change request.
	 */
	private AppUserDTO user;
	AlertDialog dialog;

	private void setListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_password);
		backButton = (ImageButton) findViewById(R.id.back_button);
		oldPasswordInput = (EditText) findViewById(R.id.old_password_input);
		newPasswordInput = (EditText) findViewById(R.id.new_password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.confirm_password_input);
		submitButton = (Button) findViewById(R.id.submit_button);
		user = UserStore.loadUser(this);
		setListeners();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;

		case R.id.submit_button:
			changePassword();
			break;

		default:
			break;
		}
	}

	private void changePassword() {
		String oldPassword = oldPasswordInput.getText().toString();
		String newPassword = newPasswordInput.getText().toString();
		String confirmPassword = confirmPasswordInput.getText().toString();

		// Emptiness is judged on the trimmed text, but the passwords are sent untrimmed.
		if (oldPassword == null || oldPassword.trim().length() <= 0) {
			Toast.makeText(this, "请输入旧密码", Toast.LENGTH_SHORT).show();
		} else if (newPassword == null || newPassword.trim().length() <= 0) {
			Toast.makeText(this, "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (newPassword.length() < 6) {
			// The length rule counts spaces: "ab    " has length 6 and passes, while "12345" shows
			// this toast.
			Toast.makeText(this, "请输入至少6位新密码", Toast.LENGTH_SHORT).show();
		} else if (confirmPassword == null || confirmPassword.trim().length() <= 0) {
			Toast.makeText(this, "请输入确认密码", Toast.LENGTH_SHORT).show();
		} else if (confirmPassword.equals(newPassword) == false) {
			// The comparison is exact and case-sensitive, so "abc123" and "abc123 " do not match.
			Toast.makeText(this, "新密码和确认密码不一致", Toast.LENGTH_SHORT).show();
		} else {

			Type type = new ChangePasswordResponseType(this).getType();// 解析数据
			ApiService2.feedbackApi.changePassword(user.getMobile(), oldPassword, newPassword,
					new JsonCallBack(new ChangePasswordCallback(this), type));
			
		}
	}

}
