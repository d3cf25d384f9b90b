/*
 * Plays the video at the path given in the videoPath intent extra. VideoPreparedListener,
 * VideoPlayErrorListener and VideoCloseListener, each bound to this activity, handle preparation,
 * playback errors and the back button.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.pelvovex.bigben.R;

public class VideoPlayActivity extends Activity{
	VideoView videoView;
	private ImageButton backButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_teacher_video_layout);
		videoView = (VideoView)findViewById(R.id.exam_teacher_video);
		backButton = (ImageButton) findViewById(R.id.backButton);
		String videoPath = getIntent().getStringExtra("videoPath");
		
		videoView.setVideoPath(videoPath);
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		videoView.setOnErrorListener(new VideoPlayErrorListener(this));
		backButton.setOnClickListener(new VideoCloseListener(this));
	}
}
