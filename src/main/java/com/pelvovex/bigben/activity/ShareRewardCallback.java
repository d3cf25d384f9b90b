/*
 * Completes the share reward requested by ShareResultListener. On status 200 it adds five coins to
 * the in-memory user, saves it through UserStore, plays reward_coin.mp3 from the assets and shows
 * a centered custom toast; 902 opens LoginActivity instead. Other statuses, failures and
 * cancellation do nothing, and no progress dialog is involved.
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
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.util.UserStore;

import java.io.FileDescriptor;
import java.io.IOException;

class ShareRewardCallback extends DefaultResultCallback<String> {
    final ShareResultListener listener;

    ShareRewardCallback(ShareResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Response<String> result) {
        if (result.getStatus() == 200) {
            // The balance is raised by the requested amount rather than read back from the server:
            // 10 becomes 15.
            listener.activity.currentUser.setCoins(listener.activity.currentUser.getCoins() + 5L);
            UserStore.saveUser(listener.activity, listener.activity.currentUser);
            // An IOException from opening or preparing the sound is caught here, so the coin
            // credit above and the toast below still happen when playback fails.
            try {
                AssetFileDescriptor fd = listener.activity.getAssets().openFd("reward_coin.mp3");
                FileDescriptor fileDescriptor = fd.getFileDescriptor();
                MediaPlayer player = new MediaPlayer();
                // the asset lies inside the package file: only its own byte range is played
                player.setDataSource(fileDescriptor, fd.getStartOffset(), fd.getLength());
                fd.close();
                // No reference to the player is kept, so it releases itself once playback ends.
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The empty text is never seen; setView below replaces the toast's content with the
            // inflated layout.
            Toast toast = Toast.makeText(listener.activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
            View v = LayoutInflater.from(listener.activity).inflate(R.layout.layout_toast_get_coins, null);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(v);
            toast.show();
        } else if (result.getStatus() == 902) {
            Intent intent = new Intent(listener.activity, LoginActivity.class);
            listener.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onCancelled() {

    }
}
