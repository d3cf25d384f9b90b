package com.pelvovex.bigben.activity;

import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;

import java.util.HashMap;

/**
 * Receives the share result. A completed share asks the server to reward coins, while cancel and
 * error only show a short toast.
 */
class ShareCallback
        implements PlatformActionListener {
    ShareCallback(CourseVideoActivity paramCourseVideoActivity){
        activity = paramCourseVideoActivity;
    }

    final CourseVideoActivity activity;
    @Override
    public void onCancel(Platform paramPlatform, int paramInt)
    {
        Toast.makeText(activity, "分享已取消", 0).show();
    }

    @Override
    public void onComplete(Platform paramPlatform, int paramInt, HashMap<String, Object> paramHashMap)
    {
        // The 5 here must match the 5 that RewardCallback adds to the local balance after a 200.
        ApiService2.feedbackApi.buyCoins(activity.user.getToken(), 5, new JsonCallBack(new RewardCallback(this), new ResponseTypeToken(this).getType()));
    }

    @Override
    public void onError(Platform paramPlatform, int paramInt, Throwable paramThrowable)
    {
        Toast.makeText(activity, "分享失败", 0).show();
    }
}
