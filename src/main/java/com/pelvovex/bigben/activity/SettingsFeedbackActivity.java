/*
 * Feedback form that checks both fields and then posts the text and contact details with the
 * stored user's token. onCreate binds the views, loads the user and wires the back and submit
 * buttons. submitFeedback reloads the user before sending and opens the login screen when none is
 * stored. The server reply goes to feedbackCallback through a JsonCallBack.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;

/**
 * 反馈
 *
 */
public class SettingsFeedbackActivity extends Activity implements OnClickListener {

	ImageView backButton;
	private EditText contentInput;
	private EditText contactInput;
	private Button submitButton;

	private AppUserDTO currentUser;
	AlertDialog alertDialog;
	/**
	 * Built once per activity instance from this activity, and passed into every submit request.
	 */
	DefaultResultCallback<Object> feedbackCallback = new FeedbackCallback(this);

	private void loadUser() {
		currentUser = UserStore.loadUser(this);
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		contentInput = (EditText) findViewById(R.id.settings_feedback_input);
		contactInput = (EditText) findViewById(R.id.settings_feedback_contact_info_input);
		submitButton = (Button) findViewById(R.id.settings_feedback_submit_button);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	private void submitFeedback() {

		String feedbackContent = contentInput.getText().toString();
		String feedbackContact = contactInput.getText().toString();
		// Content is checked before contact, so when both are empty only the content prompt
		// appears; no request is sent until both are non-empty.
		if (TextUtils.isEmpty(feedbackContent)) {
			Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
		} else if (TextUtils.isEmpty(feedbackContact)) {
			Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
		} else {
			// currentUser is loaded again here, so a login made after this screen opened is seen.
			loadUser();
			if (currentUser != null) {
				String accessToken = currentUser.getToken();
				// The target type used to parse the JSON reply, taken from FeedbackResponseType.
				Type feedbackResponseType = new FeedbackResponseType(this).getType();

				// The arguments go in the order token, contact, then content; the call returns at
				// once and the result arrives later through the callback.
				ApiService2.feedbackApi.submitFeedback(accessToken, feedbackContact, feedbackContent, new JsonCallBack(
						feedbackCallback, feedbackResponseType));
			} else {
				// Without a stored user the typed input stays in place, and the login screen opens
				// along with a prompt to log in first.
				startActivity(new Intent(this, LoginActivity.class));
				Toast.makeText(this, "请先登录", Toast.LENGTH_LONG).show();
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.settings_feedback_submit_button:
			submitFeedback();
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_feedback);

		bindViews();
		loadUser();
		setListeners();
	}

}
