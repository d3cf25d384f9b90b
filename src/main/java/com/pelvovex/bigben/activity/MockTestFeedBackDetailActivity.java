/*
 * Shows one mock test feedback taken from the static feedback field: the video title, the score,
 * the detail text and a status label. The local video path is derived from the video URL and
 * creation date. If the file is missing it is downloaded with VideoDownloadTask; otherwise it is
 * set on the VideoView directly. playAudio plays a numbered mp3 from the submission folder.
 * onDestroy clears the active flag and releases the player.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.download.VideoDownloadTask;
import com.pelvovex.bigben.dto.MockTestFeedbackDTO;
import com.pelvovex.bigben.dto.VideoSubtitleDTO;

import java.io.File;
import java.io.IOException;

public class MockTestFeedBackDetailActivity extends Activity implements View.OnClickListener{
	private ImageButton backButton;

	private TextView titleView;

	private TextView scoreView;
	private TextView detailView;
	
	private TextView statusView;
	
	VideoView videoView;
	private boolean downloaded = false;
	/**
	 * Must be assigned before this activity is created, because initViews and loadFeedback
	 * dereference it immediately.
	 */
	public static MockTestFeedbackDTO feedback;
	File videoFile;
	File submitDir;
	
	private int mockIndex = 0;
	private int currentAudio = 0;
	private int nextIndex = 0;
	static String audioPath = null;
	MediaPlayer mediaPlayer;
	int breakPoint;
	/**
	 * Volatile so that changes, such as active becoming false in onDestroy, are seen by any other
	 * thread that reads these fields.
	 */
	volatile int subtitleIndex = 0;
	volatile boolean active = true;
	private Handler handler = new Handler();
	public MockTestFeedBackPlaybackThread audioListener = null;
	
	private void loadFeedback() {
		audioListener = new MockTestFeedBackPlaybackThread(this);
		// The stored break point is multiplied by 100; for example, a value of 25 becomes 2500.
		breakPoint = ((VideoSubtitleDTO) feedback.getVideo().getSubtitle().get(subtitleIndex)).getBreakPoint() * 100;
		
		downloadVideo(ApiService2.baseUrl
				+ feedback.getVideo().getUrl());
		
		videoView.setOnErrorListener(new MockTestFeedBackErrorListener(MockTestFeedBackDetailActivity.this));

		// A null score is shown as "N/A分".
		scoreView.setText((feedback.getFeedbackScore() == null ? "N/A"
				: feedback.getFeedbackScore()) + "分");
		detailView.setText(feedback.getFeedbackDetail());
		
		// The comparison ignores case, and any status other than Reviewed makes the status label
		// visible.
		if (!feedback.getStatus().equalsIgnoreCase("Reviewed")) {
			statusView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Plays submitDir/<audio>.mp3 and records audio + 1 as the next index. For example, audio 2
	 * reads ".../submit/<feedback id>/2.mp3". A missing file plays nothing. If submitDir was never
	 * set, the exception is caught and only printed.
	 */
	void playAudio(int audio) {
		currentAudio = audio;
		nextIndex = currentAudio + 1;

		
		try {
			audioPath = submitDir.getCanonicalPath() + "/"
					+ (audio) + ".mp3";
			if (new File(audioPath).exists()) {
				mediaPlayer = new MediaPlayer();
				try {
					mediaPlayer.setDataSource(audioPath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				try {
					mediaPlayer.prepare();
				} catch (IOException e) {
					e.printStackTrace();
				}
				mediaPlayer.start();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void initViews() {
		backButton = (ImageButton) this.findViewById(R.id.back_button);

		titleView = (TextView) findViewById(R.id.feedback_title);
		titleView.setText(feedback.getVideo().getTitle());
		videoView = (VideoView) findViewById(R.id.feedback_video_view);

		scoreView = (TextView) findViewById(R.id.feedback_score);
		detailView = (TextView) findViewById(R.id.comment_feedback);
		
		statusView = (TextView) findViewById(R.id.feedback_review_status);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
	}
	
	/**
	 * Example: URL "/a/b/v.mp4" with creation value C gives videoName "/v.mp4" and dir "/a/b/C".
	 * The folder becomes "/mnt/sdcard/bigben/ielts/a/b/C", the video is stored at that folder plus
	 * "/v.mp4", and the submission folder is that folder plus "/submit/<id>".
	 */
	public void downloadVideo(String downloadUrl) {
		try {
			ProgressDialog progressBar = new ProgressDialog(this);
            progressBar.setIndeterminate(true);
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setCancelable(true);
			
            String videoName = feedback.getVideo().getUrl();
            videoName = videoName.substring(videoName.lastIndexOf("/"),videoName.length());
			
			String dir = feedback.getVideo().getUrl();
			dir = dir.substring(0,dir.lastIndexOf("/"))+"/"+feedback.getVideo().getCreatedOn();
			
			File file = new File("/mnt/sdcard/bigben/ielts" + dir);
			
			if(!file.exists()) {
				// downloaded is true if the folder already existed or mkdirs created it. If
				// creation fails, no video is set or fetched.
				downloaded = file.mkdirs();
			} else {
				downloaded = true;
			}

			submitDir = new File(file.getCanonicalFile()+"/submit/"+feedback.getId());
			if (downloaded) {
				videoFile = new File("/mnt/sdcard/bigben/ielts" + dir+videoName);
				if (!videoFile.exists()) {
					// A missing file is fetched by the task into videoFile; the task also receives
					// the VideoView and the video.
					VideoDownloadTask task = new VideoDownloadTask(this, videoFile,"正在下载视频..",
							videoView, feedback.getVideo(),"IELTS_MOCKTEST");
					
					task.execute(downloadUrl);
		            progressBar.setOnCancelListener(new MockTestFeedBackCancelListener(MockTestFeedBackDetailActivity.this, task));
		            
				} else {
					try {
						// An existing file is played from disk, and the prepared listener takes
						// over once the VideoView is ready.
						videoView.setVideoPath(videoFile.getCanonicalPath());
						videoView.setOnPreparedListener(new MockTestFeedBackPreparedListener(this));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.back_button:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mock_test_feedback_detail);
		initViews();
		loadFeedback();
		bindListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing active and releasing the player means no audio keeps playing after the screen
		// closes.
		active = false;
		audioListener = null;
		if(mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
