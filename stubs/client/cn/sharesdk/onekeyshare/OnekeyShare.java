/*
 * Stand-in for ShareSDK's one-key share (a host service that can't be had here): show() opens a
 * small dialog to share or cancel and reports the choice to the callback set on it.
 */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
    private final HashMap<String, Object> content = new HashMap<String, Object>();
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitleUrl(String titleUrl) {
        content.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        content.put("text", text);
    }

    public void setUrl(String url) {
        content.put("url", url);
    }

    public void setImageUrl(String imageUrl) {
        content.put("imageUrl", imageUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        // Every share in this stub reports the WechatMoments platform and action 9, and onError is
        // never called. ShareSDK's menu lets the user pick the platform.
        final Platform platform = new Platform("WechatMoments");
        new AlertDialog.Builder(context).setTitle("分享").setMessage(String.valueOf(content.get("text")))
                .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onComplete(platform, 9, content);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onCancel(platform, 9);
                        }
                    }
                }).show();
    }
}
