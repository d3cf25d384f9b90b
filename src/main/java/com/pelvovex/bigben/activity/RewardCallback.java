/*
 * Handles the reply to the coin reward request sent after a share. On 200 it adds 5 coins to the
 * activity's user, saves the user, plays reward_coin.mp3 from the assets and shows a centered
 * custom toast. On 902 it opens the login screen; other statuses, failures and cancels do nothing.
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

class RewardCallback extends DefaultResultCallback<String> {
    RewardCallback(ShareCallback shareCallback){
        shareListener = shareCallback;
    }

    final ShareCallback shareListener;
    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(Response<String> response)
    {
        if (response.getStatus() == 200)
        {
            // The local balance grows by the same 5 that ShareCallback asks the server for; no
            // balance is read from the reply.
            shareListener.activity.user.setCoins(5L + shareListener.activity.user.getCoins());
            UserStore.saveUser(shareListener.activity, shareListener.activity.user);
            try
            {
                AssetFileDescriptor afd = shareListener.activity.getAssets().openFd("reward_coin.mp3");
                FileDescriptor fileDescriptor = afd.getFileDescriptor();
                MediaPlayer player = new MediaPlayer();
                // the asset is stored inside the APK, so only its own byte range is played
                player.setDataSource(fileDescriptor, afd.getStartOffset(), afd.getLength());
                // The player already holds what it needs after setDataSource, so the asset
                // descriptor can be closed before prepare.
                afd.close();
                // Releasing on completion frees the player once the sound ends, since no reference
                // to it is kept.
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepare();
                player.start();
            }
            catch (IOException e)
            {
                // If the sound cannot be played the error is logged and the toast still shows.
                e.printStackTrace();
            }
            // The empty text is never seen: setView below replaces the toast's content with the
            // coins layout.
            Toast toast = Toast.makeText(shareListener.activity.getApplicationContext(), "", Toast.LENGTH_SHORT);
            View rewardView = LayoutInflater.from(shareListener.activity).inflate(R.layout.layout_toast_get_coins, null);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(rewardView);
            toast.show();
        }
        else if (response.getStatus() == 902)
        {
            Intent intent = new Intent(shareListener.activity, LoginActivity.class);
            shareListener.activity.startActivity(intent);
        }
    }

    @Override
    public void onFailure(Exception exception)
    {
    }

    @Override
    public void onCancelled()
    {
    }
}
