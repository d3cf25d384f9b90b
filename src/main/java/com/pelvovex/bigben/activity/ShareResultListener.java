/*
 * Receives ShareSDK's outcome of a share for MockTestFeedbackListActivity. Cancel and error only
 * show a toast. A completed share asks the server to credit five coins to the current user, and
 * ShareRewardCallback then adds that amount to the local user.
 */
package com.pelvovex.bigben.activity;

import android.widget.Toast;

import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

class ShareResultListener implements PlatformActionListener {
    final MockTestFeedbackListActivity activity;

    ShareResultListener(MockTestFeedbackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Platform platform, int i,
                           HashMap<String, Object> stringObjectHashMap) {
        // This 5 must match the 5L ShareRewardCallback adds locally, or the stored balance drifts
        // from the server's.
        ApiService2.feedbackApi.buyCoins(activity.currentUser.getToken(), 5, new JsonCallBack(new ShareRewardCallback(this), new ShareRewardTypeToken(this).getType()));
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
