package com.pelvovex.bigben.activity;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.Response;
import com.pelvovex.bigben.util.UserStore;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Applies the share reward. After the server accepts it, this updates the local coins, plays a
 * sound and shows a custom toast.
 */
class RewardCallback extends DefaultResultCallback<String> {
    RewardCallback(ShareCallback paramShareCallback){
        shareListener = paramShareCallback;
    }

    final com.pelvovex.bigben.activity.ShareCallback shareListener;
    @Override
    public void onStart()
    {
    }

    @Override
    public void onSuccess(Response<String> paramResponse)
    {
        if (paramResponse.getStatus() == 200)
        {
            // The local balance changes only after a 200, and is then written back through
            // UserStore.
            shareListener.activity.user.setCoins(5L + shareListener.activity.user.getCoins());
            UserStore.saveUser(shareListener.activity, shareListener.activity.user);
            try
            {
                AssetFileDescriptor localAssetFileDescriptor = shareListener.activity.getAssets().openFd("reward_coin.mp3");
                FileDescriptor localFileDescriptor = localAssetFileDescriptor.getFileDescriptor();
                MediaPlayer localMediaPlayer = new MediaPlayer();
                // the asset is stored inside the APK, so only its own byte range is played
                localMediaPlayer.setDataSource(localFileDescriptor, localAssetFileDescriptor.getStartOffset(), localAssetFileDescriptor.getLength());
                localAssetFileDescriptor.close();
                localMediaPlayer.setOnCompletionListener(MediaPlayer::release);
                // prepare() runs synchronously, so start() only follows once the asset can be
                // played.
                localMediaPlayer.prepare();
                localMediaPlayer.start();
            }
            catch (IOException localIOException)
            {
                localIOException.printStackTrace();
            }
            // The text is empty because setView below replaces the toast's content with the
            // inflated layout.
            Toast localToast = Toast.makeText(shareListener.activity.getApplicationContext(), "", 0);
            LayoutInflater localLayoutInflater = LayoutInflater.from(shareListener.activity);
            View localView = localLayoutInflater.inflate(2130903088, null);
            // 17 is Gravity.CENTER, which places the toast in the middle of the screen.
            localToast.setGravity(17, 0, 0);
            localToast.setView(localView);
            localToast.show();
        }
        else if (paramResponse.getStatus() == 902)
        {
            Intent localIntent = new Intent(shareListener.activity, LoginActivity.class);
            shareListener.activity.startActivity(localIntent);
        }
    }

    /**
     * On failure or cancellation no coins are added and nothing is shown.
     */
    @Override
    public void onFailure(Exception paramException)
    {
    }

    @Override
    public void onCancelled()
    {
    }
}
