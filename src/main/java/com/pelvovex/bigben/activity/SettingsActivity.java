/*
 * Settings screen that sends taps on its rows to other screens, a share sheet or confirmation
 * dialogs. onCreate binds the views, shows the cache size once and then wires the listeners, in
 * that order, because the size label and the listeners both need the bound views. onResume reloads
 * the stored user into currentUser and relabels the bottom button. onClick reads that field to
 * choose between opening the login screen and asking the user to log out. The logout and
 * clear-cache dialogs share the confirmDialog field, and each click replaces the previous
 * instance.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.util.FileUtils;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.ConfirmDialog;

import java.io.File;

/**
 * 设置
 * 
 */
public class SettingsActivity extends Activity implements OnClickListener {

	private ImageView backButton;
	private Button logoutButton;

	private RelativeLayout accountSecurityLayout;
	private RelativeLayout aboutLayout;
	private RelativeLayout shareLayout;
	private RelativeLayout clearCacheLayout;
	private RelativeLayout feedbackLayout;

	ProgressBar progressBar;
	TextView cacheSizeText;
	private File cacheDir;
	/**
	 * Holds whichever confirmation dialog was opened last; the logout and clear-cache taps both
	 * assign it.
	 */
	ConfirmDialog confirmDialog;
	/**
	 * Set in onResume from UserStore; null means no stored user, and the logout button then acts
	 * as a login button.
	 */
	AppUserDTO currentUser;

	Handler handler = new Handler();
	Runnable logoutTask = new ClearCacheRunnable(this);

	private void updateCacheSize() {
		cacheDir = new File("/mnt/sdcard/bigben", "BBImages_cache");

		// Runs only from onCreate, so the size label is not refreshed when the user comes back to
		// this screen.
		cacheSizeText.setText("(" + FileUtils.getCacheSizeText(this) + ")");
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		logoutButton = (Button) findViewById(R.id.logout_button);
		accountSecurityLayout = (RelativeLayout) findViewById(R.id.settings_account_security_layout);
		aboutLayout = (RelativeLayout) findViewById(R.id.settings_about_layout);
		shareLayout = (RelativeLayout) findViewById(R.id.settings_share_layout);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.settings_cache_layout);
		feedbackLayout = (RelativeLayout) findViewById(R.id.settings_feedback_layout);
		progressBar = (ProgressBar) findViewById(R.id.settings_loading);
		cacheSizeText = (TextView) findViewById(R.id.settings_cache_size);
	}

	private void setListeners() {
		backButton.setOnClickListener(this);
		accountSecurityLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		clearCacheLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	/**
	 * 设置分享
	 */
	private void share() {
		// ShareSDK is initialised on every share, before the OnekeyShare sheet is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		oks.setTitleUrl("http://www.speaking-app.example/?from=singlemessage&isappinstalled=0");
		oks.setText("赶紧加入我免费练习英语口语吧！英国男神1对1跟你练习哦！");
		oks.setUrl("http://www.speaking-app.example/?from=singlemessage&isappinstalled=0");
		// 设置分享图片
		oks.setImageUrl("https://mmbiz.qlogo.cn/mmbiz/1LzJMfj9wpVTLR8TnrSmcpian96lJmicpbVkeSqr8kDB5JMwt8wo5IMROw5qyiaGrJ9vibcWWDp3T5rURVoBpuG8TA/0?wx_fmt=png");
		// 设置分享回调
		oks.setCallback(new ShareListener(this));

		// Opens the share sheet with the invitation text, link and image set above, and
		// ShareListener receives the outcome.
		oks.show(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.logout_button:
			// Uses the user cached by onResume rather than reading UserStore again, so the
			// button's action always matches its label.
			if (currentUser == null) {
				startActivity(new Intent(SettingsActivity.this, LoginActivity.class));
			} else {
				confirmDialog = new ConfirmDialog(SettingsActivity.this, new LogoutDialogListener(this));

				// The arguments are the question, then the negative and positive button labels;
				// LogoutDialogListener receives the choice.
				confirmDialog.show("退出登录吗？", "否", "是");
			}

			break;
		case R.id.settings_account_security_layout:
			// Reads UserStore directly at click time; with no stored user the login screen opens
			// instead of the security settings.
			if (UserStore.loadUser(this)==null) {
				startActivity(new Intent(SettingsActivity.this, LoginActivity.class));

			} else {
				startActivity(new Intent(SettingsActivity.this, SettingsAccoutSecurityActivity.class));

			}
			break;
		case R.id.settings_about_layout:
			startActivity(new Intent(SettingsActivity.this, SettingsAboutBigbenActivity.class));
			break;
		case R.id.settings_share_layout:
			share();
			break;
		case R.id.settings_cache_layout:
			// After the user confirms, the clearing work is left to CacheDialogListener.
			confirmDialog = new ConfirmDialog(SettingsActivity.this, new CacheDialogListener(this));

			confirmDialog.show("清除缓存吗？", "否", "是");
			break;
		case R.id.settings_feedback_layout:
			startActivity(new Intent(SettingsActivity.this, SettingsFeedbackActivity.class));

			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		bindViews();
		updateCacheSize();
		setListeners();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloaded on every resume, so a login or logout done on another screen switches the
		// button between its login and logout labels.
		currentUser = UserStore.loadUser(this);
		if (currentUser == null) {
			logoutButton.setText("登录");
		} else {
			logoutButton.setText("退出登录");
		}
	}

}
