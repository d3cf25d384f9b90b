/*
 * Shows the teacher held in TeachersAdapter.selectedTeacher: avatar, nationality, name, an HTML
 * introduction in a WebView, and an intro video. onCreate inflates the layout, finds the views,
 * binds the back button and then loads the teacher. The video is cached under a fixed teachers
 * folder on external storage that mirrors the video's server path. If the cached file exists it
 * becomes the VideoView's source; otherwise VideoDownloadTask fetches it from baseUrl plus that
 * path.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.adapter.TeachersAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.download.VideoDownloadTask;
import com.pelvovex.bigben.view.CircleImageView;

import java.io.File;
import java.io.IOException;

public class TeacherDetailActivity extends Activity implements View.OnClickListener{
	ImageView backButton;
	CircleImageView teacherAvatar;
	VideoView introVideoView;
	WebView introWebView;
	TextView teacherNationality, teacherName;
	
	Handler handler = new Handler();
	/**
	 * Local cache file for the intro video, set by playIntroVideo.
	 */
	File videoFile;
	
	boolean isLoaded = true;
	int playbackPosition;
	
	private BitmapUtils bitmapUtils;
	
	private boolean shouldRetry = true;
	
	/**
	 * Whether the cache directory exists or was just created; no file is used without it.
	 */
	private boolean dirReady = false;
	
	private Runnable refreshRunnable = new VideoProgressUpdater(this);
	
	private void initViews(){
		ViewUtils.inject(this);
		backButton = (ImageView) findViewById(R.id.backButton);
		bitmapUtils = new BitmapUtils(this.getApplicationContext());
		introWebView = (WebView)findViewById(R.id.introWebView);
		teacherNationality = (TextView) findViewById(R.id.teacherNationality);
		teacherName = (TextView) findViewById(R.id.teacherName);
		introVideoView = (VideoView) findViewById(R.id.videoView);
		teacherAvatar = (CircleImageView) findViewById(R.id.teacherAvatar);
		introWebView.setPadding(0, 0, 0, 0);
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
	}
	
	private void loadTeacherInfo(){
		String avatarUrl = ApiService2.baseUrl + TeachersAdapter.selectedTeacher.getDisplayPicture();
		SysApplication.mImageLoader.displayImage(avatarUrl, teacherAvatar);
		teacherNationality.setText(TeachersAdapter.selectedTeacher.getNationality());
		teacherName.setText(TeachersAdapter.selectedTeacher.getDisplayName());
		System.out.println("URL: " + ApiService2.baseUrl + TeachersAdapter.selectedTeacher.getIntroVideo());
		introWebView.getSettings().setDefaultTextEncodingName("utf-8");
		// A null base URL and a null history URL load the HTML as given, decoded as UTF-8.
		introWebView.loadDataWithBaseURL(null, TeachersAdapter.selectedTeacher.getIntroDetail(), "text/html", "utf-8", null);
		playIntroVideo(ApiService2.baseUrl + TeachersAdapter.selectedTeacher.getIntroVideo());
		introVideoView.setOnErrorListener(new TeacherVideoErrorListener(this));
	}
	
	/**
	 * videoPath is only the download URL; the cache location is derived again from
	 * selectedTeacher's intro video path.
	 */
	public void playIntroVideo(String videoPath) {
		// Any exception, such as from a null intro video path or one with no slash, is printed by
		// the outer catch and leaves the screen without a video.
		try {
			final ProgressDialog dialog = new ProgressDialog(this);
			
			dialog.setIndeterminate(true);
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			dialog.setCancelable(true);
			
			String video = TeachersAdapter.selectedTeacher.getIntroVideo();
			
			// Splits at the last slash: for example, "/video/t1/intro.mp4" gives the directory
			// "/video/t1" and the name "/intro.mp4", and the name keeps its slash so the two join
			// directly.
			String videoName = video.substring(video.lastIndexOf("/"), video.length());
			video = TeachersAdapter.selectedTeacher.getIntroVideo();
			String videoPathName = video.substring(0, video.lastIndexOf("/"));
			File introVideo = new File("/mnt/sdcard/bigben/teachers" + videoPathName);
			// mkdirs returns false on failure; dirReady then stays false and the video is neither
			// downloaded nor played.
			if(!introVideo.exists()){
				dirReady = introVideo.mkdirs();
			}else{
				dirReady = true;
			}
			if(dirReady){
				videoFile = new File("/mnt/sdcard/bigben/teachers" + videoPathName + videoName);
				if(!videoFile.exists()){
					VideoDownloadTask task = new VideoDownloadTask(this,videoFile, "正在下载视频..", introVideoView, null,"TEACHER");
					// The download runs as an AsyncTask that is given the VideoView, with the URL
					// as its execute argument.
					task.execute(videoPath);
					
					dialog.setOnCancelListener(new TeacherDialogCancelListener(this, task));
				}else{
					try {
						introVideoView.setVideoPath(videoFile.getCanonicalPath());
						introVideoView.setOnPreparedListener(new TeacherVideoPreparedListener(this));
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_detail);
		initViews();
		bindListeners();
		loadTeacherInfo();
	}
	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		case R.id.target_layout:
		case R.id.teacher_layout:
			System.out.println("teacher");
			break;
		}
	}
}
