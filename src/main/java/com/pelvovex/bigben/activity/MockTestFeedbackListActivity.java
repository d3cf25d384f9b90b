/*
 * Shows the signed-in user's mock-test feedback list and lets the user mark and delete entries.
 * The list is fetched again on every onResume with the stored user's token, and the parsed result
 * goes to feedbackCallback; with no stored user the screen opens the login screen instead. The
 * edit button switches both the delete bar and the adapter's edit state, and tapping the delete
 * bar asks the adapter to delete before switching edit mode off. onCreate registers a receiver for
 * the "com.pelvovex.pay.success" broadcast and onDestroy unregisters it. showPaySuccessDialog
 * offers share, refresh and OK actions, and share opens the ShareSDK one-key share UI.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.MockTestFeedBackListAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.MockTestFeedbackDTO;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;
import java.util.List;

public class MockTestFeedbackListActivity extends Activity implements
		View.OnClickListener {
	ListView listView;
	List<MockTestFeedbackDTO> feedbackList;
	AppUserDTO currentUser;
	MockTestFeedBackListAdapter feedbackAdapter;
	/**
	 * Built once with the activity and reused by every loadFeedbacks call; each request wraps it
	 * in a new JsonCallBack together with the list type.
	 */
	DefaultResultCallback<List<MockTestFeedbackDTO>> feedbackCallback = new MockTestFeedbackListCallback(
			this);
	private ImageView backButton;
	PlatformActionListener shareListener = new ShareResultListener(this);
	AlertDialog alertDialog;
	private RelativeLayout deleteBar;
	private TextView editButton;
	Dialog paySuccessDialog;        // 支付成功后的弹出层
	/**
	 * 初始化界面元素
	 */
	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		listView = (ListView) findViewById(R.id.mock_test_feedback_listview);
		editButton = (TextView) findViewById(R.id.btn_edit);
		deleteBar = (RelativeLayout) findViewById(R.id.fb_delete_bar);
	}
	
	/**
	 *  绑定监听器
	 */
	private void bindListeners() {
		backButton.setOnClickListener(this);
		editButton.setOnClickListener(this);
		deleteBar.setOnClickListener(this);
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// The user is read here and read again in onResume before each fetch.
		currentUser = UserStore.loadUser(this);
		feedbackAdapter = new MockTestFeedBackListAdapter(this);
		IntentFilter filter = new IntentFilter();
		// The receiver registered here must stay registered until the matching unregisterReceiver
		// call in onDestroy.
		filter.addAction("com.pelvovex.pay.success");
		registerReceiver(payReceiver, filter);
	}

	/**
	 * 获取反馈意见
	 */
	public void loadFeedbacks() {
		String token = "";
		// Without a stored user no request is sent. Because onResume calls this method, coming
		// back from the login screen reloads the user and fetches again.
		if(currentUser != null) {
        	token = currentUser.getToken();
        }else {
        	startActivity(new Intent(this,LoginActivity.class));
        	return;
        }
		// A Type object is passed along because the generic List<MockTestFeedbackDTO> type is
		// erased at runtime and cannot be taken from a class literal.
		Type type = new MockTestFeedbackListTypeToken(this).getType();
		ApiService2.feedbackApi.fetchFeedbacks(token, new JsonCallBack(feedbackCallback, type));
	}
	
	/**
	 * Field initializers run before onCreate, so this receiver already exists when initData
	 * registers it.
	 */
	private BroadcastReceiver payReceiver = new FeedbackDeleteReceiver(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in initData. Unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		unregisterReceiver(payReceiver);
	}

	/**
	 * 显示支付成功对话框
	 */
	public void showPaySuccessDialog() {
		paySuccessDialog = new Dialog(this);
		paySuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		paySuccessDialog.setContentView(R.layout.dialog_payreader_ok);

		Window dialogWindow = paySuccessDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Centers the dialog on the screen. The layout params are read before this call and
		// written back before show.
		dialogWindow.setGravity(Gravity.CENTER);

		TextView statusText = (TextView) paySuccessDialog
				.findViewById(R.id.paysuccess_text);
		TextView refreshButton = (TextView) paySuccessDialog
				.findViewById(R.id.refresh_btn);
		TextView okButton = (TextView) paySuccessDialog
				.findViewById(R.id.paysuccess_ok_btn);
		statusText.setText("支付成功");
		
		LinearLayout shareLayout = (LinearLayout) paySuccessDialog.findViewById(R.id.paysuccess_share_btn);
		// The share row goes through the activity's onClick, which reaches the
		// paysuccess_share_btn case and calls share().
		shareLayout.setOnClickListener(this);
		// Refresh and OK get their own listener objects, each holding this activity.
		refreshButton.setOnClickListener(new MockTestFeedbackRefreshClickListener(this));
		okButton.setOnClickListener(new DialogDismissClickListener(this));

		dialogWindow.setAttributes(lp);
		paySuccessDialog.show();
	}
	
	/**
	 * 弹出分享UI
	 */
	public void share() {
		// 初始化ShareSDK
		ShareSDK.initSDK(this);
		// Order here is initSDK first, then configure the share content, then show the UI, then
		// attach shareListener to receive the share result.
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题链接
		oks.setTitleUrl("http://www.app-site.example/?from=singlemessage&isappinstalled=0");
		// 分享文本
		oks.setText("赶紧加入我免费练习英语口语吧！英国男神1对1跟你练习哦！");
		// 分享链接
		oks.setUrl("http://www.app-site.example/?from=singlemessage&isappinstalled=0");
		// 分享图片
		oks.setImageUrl("https://mmbiz.qlogo.cn/mmbiz/1LzJMfj9wpVTLR8TnrSmcpian96lJmicpbVkeSqr8kDB5JMwt8wo5IMROw5qyiaGrJ9vibcWWDp3T5rURVoBpuG8TA/0?wx_fmt=png");
		// 启动分享GUI
		oks.show(this);
		// The callback is set after show(), so shareListener receives the result of the share
		// started above.
		oks.setCallback(shareListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_edit:
			// The current mode is read from the button label. The ap_edit text means normal mode,
			// and any other text, such as "取消", means edit mode. Changing either label string
			// changes which branch runs.
			if(editButton.getText().equals(getResources().getString(R.string.ap_edit))) {
				editButton.setText("取消");
				deleteBar.setVisibility(View.VISIBLE);
				feedbackAdapter.updateEditState(true);
			}else {
				editButton.setText(getResources().getString(R.string.ap_edit));
				deleteBar.setVisibility(View.GONE);
				feedbackAdapter.updateEditState(false);
			}
			break;
		case R.id.fb_delete_bar:
			// Deleting first and then resetting the label, the bar and the adapter leaves the
			// screen in the same state as pressing cancel.
			feedbackAdapter.updateAfterDelete();
			editButton.setText(getResources().getString(R.string.ap_edit));
			deleteBar.setVisibility(View.GONE);
			feedbackAdapter.updateEditState(false);
			break;
		case R.id.paysuccess_share_btn:
			share();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user is reloaded before loadFeedbacks so that a login or logout done on another
		// screen takes effect.
		currentUser = UserStore.loadUser(this);
		loadFeedbacks();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mock_test_feedback_list);
		initViews();
		bindListeners();
		// initData runs after the views are bound. It creates the adapter that onClick uses and
		// registers the pay receiver.
		initData();
	}
}
