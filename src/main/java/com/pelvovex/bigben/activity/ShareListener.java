/*
 * Receives share results. Cancel and error only show toasts. A completed share with a logged-in
 * user asks the feedback API to add 5 coins. The reply goes through a JsonCallBack built from
 * SettingsShareRewardCallback and the Response<String> type token.
 */
package com.pelvovex.bigben.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

import java.util.HashMap;

/**
 * 分享监听器
 * 
 */
class ShareListener implements PlatformActionListener {
	final SettingsActivity activity;

	ShareListener(SettingsActivity outerClass) {

		activity = outerClass;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		// With no current user no request is sent, so the share earns no reward.
		if (activity.currentUser != null) {
			ApiService2.feedbackApi.buyCoins(
					activity.currentUser.getToken(),
					5,
					new JsonCallBack(new SettingsShareRewardCallback(this),
							new ShareRewardResponseType(this).getType()));
		}
	}

	@Override
	public void onError(Platform platform, int action,
			Throwable throwable) {
		Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
	}

}
