/*
 * Listens for the result of a ShareSDK share from the course video screen. Cancel and error each
 * show a short toast. A completed share asks the server through buyCoins for 5 coins with the
 * user's token, and RewardCallback handles the parsed Response<String>.
 */
package com.pelvovex.bigben.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

import java.util.HashMap;

class ShareCallback
        implements PlatformActionListener {
    ShareCallback(CourseVideoActivity courseVideoActivity){
        activity = courseVideoActivity;
    }

    final CourseVideoActivity activity;
    @Override
    public void onCancel(Platform platform, int action)
    {
        Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result)
    {
        // The activity's user must be loaded by now, since its token is read here.
        ApiService2.feedbackApi.buyCoins(activity.user.getToken(), 5, new JsonCallBack(new RewardCallback(this), new ResponseTypeToken(this).getType()));
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable)
    {
        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
