/*
 * Handles the reply to the reward request that ShareListener sends after a share. On status 200 it
 * adds 5 coins to the activity's current user, saves that user, plays a coin sound from the assets
 * and shows a centered custom toast. Status 902 opens the login screen. Start, failure and cancel
 * do nothing.
 */
package com.pelvovex.bigben.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.UserStore;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * 分享奖励回调
 * 
 */
class SettingsShareRewardCallback extends DefaultResultCallback<String> {

	final ShareListener listener;

	SettingsShareRewardCallback(ShareListener outerClass) {
		listener = outerClass;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(Response<String> response) {
		if (response.getStatus() == 200) {
			// Coins are raised on the local user object, not read from the reply, so 120 becomes
			// 125. The user is then saved so the stored copy matches.
			listener.activity.currentUser.setCoins(listener.activity.currentUser
					.getCoins() + 5);
			UserStore.saveUser(listener.activity, listener.activity.currentUser);

			try {
				AssetFileDescriptor afd = listener.activity.getAssets().openFd(
						"reward_coin.mp3");
				FileDescriptor fd = afd.getFileDescriptor();
				MediaPlayer mp = new MediaPlayer();
				// 资源位于APK内, 需指定偏移和长度
				mp.setDataSource(fd, afd.getStartOffset(), afd.getLength());
				// Closing the asset descriptor here is allowed because MediaPlayer.setDataSource
				// no longer needs the caller's descriptor once it returns.
				afd.close();
				// Releases the player when the sound ends, since nothing else keeps a reference to
				// it.
				mp.setOnCompletionListener(MediaPlayer::release);
				mp.prepare();
				mp.start();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// The empty text is never shown, because setView below replaces the toast's content
			// with the inflated coin layout.
			Toast toast = Toast.makeText(
					listener.activity.getApplicationContext(), "",
					Toast.LENGTH_SHORT);
			View rewardView = LayoutInflater.from(listener.activity).inflate(
					R.layout.layout_toast_get_coins, null);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.setView(rewardView);
			toast.show();
		} else {
			if (response.getStatus() == 902) {
				Intent goToLogin = new Intent(listener.activity,
						LoginActivity.class);
				listener.activity.startActivity(goToLogin);
			}
		}
	}

	@Override
	public void onFailure(Exception e) {
	}

	@Override
	public void onCancelled() {
		
	}
}
