/*
 * Starts VideoPlayActivity for the downloaded video at index, passing its file location as the
 * "videoPath" extra.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvovex.bigben.activity.VideoPlayActivity;

class VideoPlayClickListener implements OnClickListener{
	private final int index;
	final DownloadedCourseVideoAdapter adapter;
	
	VideoPlayClickListener(DownloadedCourseVideoAdapter adapter, int index){
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context,VideoPlayActivity.class);
		// The item is read at click time, so it comes from the adapter's list as it stands at that
		// index.
		intent.putExtra("videoPath", adapter.getItem(index).getFileLocation());
		adapter.context.startActivity(intent);					
	}
}
