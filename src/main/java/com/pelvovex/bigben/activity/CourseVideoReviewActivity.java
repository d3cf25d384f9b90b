/*
 * Plays a downloaded course video with switchable English and Chinese subtitles, and lists answers
 * or hints taken from the video's subtitle entries. onCreate runs bindViews, then initData, then
 * bindListeners. initData reads the intent extras, takes the VideoDTO from CourseVideoAdapter's
 * static data list, seeds breakPoint from the first subtitle, points the VideoView at the local
 * copy and fills the answer adapter. Playback state in the volatile fields is shared with helper
 * objects built from this activity: the refresh runnable, the prepared, error and completion
 * listeners, and the playback thread that onResume restarts after onStop. playAudio plays recorded
 * answers from the folder that prepareVideo sets.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CourseVideoAdapter;
import com.pelvovex.bigben.adapter.VideoAnswerAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.dto.VideoSubtitleDTO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CourseVideoReviewActivity extends Activity implements
		OnClickListener {
	/**
	 * Taken from the current subtitle's break point and multiplied by 100 in initData. Being
	 * volatile, like subtitleIndex, visible and paused, makes writes from one thread visible to
	 * the others.
	 */
	volatile int breakPoint;
	MediaPlayer mediaPlayer;
	/**
	 * These view fields are static, so each new instance overwrites them in bindViews, and code
	 * holding no instance can reach them.
	 */
	static VideoView videoView;
	public static TextView englishSubtitle;
	public static TextView chineseSubtitle;

	File recordDir;

	VideoDTO video;
	static String videoPath = null;
	long startTime = 0;
	float speed = 0.1f;

	float offset = 0.0f;
	private Handler handler = new Handler();
	private ImageView backButton;
	private TextView titleView;
	private LinearLayout bottomLayout;
	private TextView actionLabel;
	private TextView subtitleToggle;
	private ListView answerList;
	private LinearLayout subtitleLayout;

	private String selected;
	private boolean showEnglish = true;
	private boolean showChinese = false;
	Handler delayHandler = new Handler();
	private boolean pending = true;
	private VideoAnswerAdapter answerAdapter;
	private List<Integer> replyIndexes;
	/**
	 * Index into video.getSubtitle() of the subtitle being shown. It starts at 0, and
	 * updateSubtitles does nothing once it reaches the list size.
	 */
	volatile int subtitleIndex = 0;
	Runnable delayedTask = new ReviewRefreshRunnable(this);
	private boolean dirReady = false;

	// text options
	private TextView cnOnlyButton;
	private TextView enOnlyButton;
	private TextView bothButton;
	private TextView noneButton;
	private int subtitleCount = 0;
	private String mockType = "";
	/**
	 * Starts true, so the first onResume after onCreate starts no playback thread; only a resume
	 * that follows onStop does.
	 */
	volatile boolean visible = true;

	private String courseType;
	private int audioCount = 0;
	private int currentIndex = 0;
	private int nextIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ielts_practice_course_review);

		// bindViews must run first, because initData writes to actionLabel, titleView and
		// videoView.
		bindViews();
		initData();
		bindListeners();
	}
    volatile boolean paused = false;
    
	@Override
	protected void onPause() {
		super.onPause();
		// Only the VideoView is paused here; the recorded-audio MediaPlayer is stopped and
		// released in onStop.
		paused = true;
		
		if(videoView != null && videoView.isPlaying()){
			videoView.pause();
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onStop ended the subtitle thread; it starts again and waits until the video is prepared
		if (!visible) {
			visible = true;
			new CourseVideoPlaybackThread(this).start();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The field is nulled after release so that playAudio does not release the same player a
		// second time.
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	 
		visible = false;
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);

		titleView = (TextView) findViewById(R.id.tv_mock_type);

		actionLabel = (TextView) findViewById(R.id.tv_use_answer);

		subtitleToggle = (TextView) findViewById(R.id.tv_subtitle_toggle);

		answerList = (ListView) findViewById(R.id.lv_answers);

		subtitleLayout = (LinearLayout) findViewById(R.id.ll_subtitle_controls);

		videoView = (VideoView) findViewById(R.id.pListView_IFVD_VideoView);

		// Subtitle
		englishSubtitle = (TextView) findViewById(R.id.tv_lecture_subtitle);

		chineseSubtitle = (TextView) findViewById(R.id.tv_translate);

		cnOnlyButton = (TextView) findViewById(R.id.tv_option_cn);

		enOnlyButton = (TextView) findViewById(R.id.tv_option_en);

		bothButton = (TextView) findViewById(R.id.tv_option_all);

		noneButton = (TextView) findViewById(R.id.tv_option_no);

		bottomLayout = (LinearLayout) findViewById(R.id.ll_review_bottom);
	}

	/**
	 * Plays recordDir/<index>.mp3 and records index as current and index + 1 as next; for example,
	 * index 2 reads ".../recorded/2.mp3". recordDir is set by prepareVideo, so calling this first
	 * throws NullPointerException, which the outer catch logs.
	 */
	void playAudio(int index) {
		currentIndex = index;
		nextIndex = index + 1;	
		try {
			videoPath = recordDir.getCanonicalPath() + "/" + index + ".mp3";
		
			// Any previous player is released before a new one is made, so at most one MediaPlayer
			// is held.
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = new MediaPlayer();
			try {
				mediaPlayer.setDataSource(videoPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				// prepare() blocks until the file is ready. A failure here or in setDataSource is
				// only logged, and start() is still attempted.
				mediaPlayer.prepare();
			} catch (IOException e) {
				e.printStackTrace();
			}
			mediaPlayer.start();
			int currentPosition = mediaPlayer.getCurrentPosition();
			int total = mediaPlayer.getDuration();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
	}

	/**
	 * The intent extras are required: without them video stays null and is dereferenced below.
	 */
	@SuppressWarnings("deprecation")
	private void initData() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			mockType = extras.getString("mock");
			// Category Selected by user
			selected = extras.getString("selected");
			courseType = extras.getString("courseType");
			audioCount = extras.getInt("noOfAudios");
			int courseIndex = extras.getInt("courseIndex");
			// The caller passes an index into CourseVideoAdapter's static data list, so that list
			// must still hold the video when this runs.
			video = CourseVideoAdapter.data.get(courseIndex);
			// Course types starting with the speaking-level prefix get the "回答" label and
			// reply-based answers in refreshAnswers; every other type, and a null type, gets "解析"
			// and hint text.
			if (courseType != null && courseType.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")) {
				actionLabel.setText("回答");
			} else {
				actionLabel.setText("解析");
			}
		}

		replyIndexes = new ArrayList<Integer>();

		// A zero delay still defers delayedTask to a later main-thread message, so it runs only
		// after onCreate has finished.
		delayHandler.postDelayed(delayedTask, (long) 0);

		subtitleCount = video.getSubtitle().size();

		titleView.setText(video.getTitle());

		// Needs at least one subtitle entry, since get(0) on an empty list throws. After the
		// scaling below, a stored value of 35 becomes 3500.
		breakPoint = video.getSubtitle().get(subtitleIndex).getBreakPoint();

		breakPoint *= 100;

		prepareVideo(ApiService2.BASE_URL + video.getUrl());

		videoView.setOnErrorListener(new ReviewVideoErrorListener(this));

		// The adapter must exist before refreshAnswers runs, because that method calls setData on
		// it.
		answerAdapter = new VideoAnswerAdapter(CourseVideoReviewActivity.this,
				selected);

		refreshAnswers();

		answerList.setAdapter(answerAdapter);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);

		subtitleLayout.setOnClickListener(this);

		subtitleToggle.setOnClickListener(this);

		videoView.setOnCompletionListener(new ReviewCompletionListener(this));

		cnOnlyButton.setOnClickListener(this);
		enOnlyButton.setOnClickListener(this);
		bothButton.setOnClickListener(this);
		noneButton.setOnClickListener(this);

	}

	/**
	 * Renders the entry at subtitleIndex as English only, Chinese only, both, or neither (blanking
	 * both views), then hides the option panel. Past the end of the list nothing changes, and the
	 * panel stays as it is.
	 */
	final void updateSubtitles() {
		if (subtitleIndex < video.getSubtitle().size()) {

			// english and chinese
			
			if (this.showEnglish && !this.showChinese) {
				englishSubtitle.setText(video.getSubtitle().get(subtitleIndex)
						.getSubTitleEn());
				chineseSubtitle.setText("");
			} else if (this.showChinese && !this.showEnglish) {
				englishSubtitle.setText("");
				chineseSubtitle.setText(video.getSubtitle().get(subtitleIndex)
						.getSubTitleCn());
			} else if (this.showChinese && this.showEnglish) {
				englishSubtitle.setText(video.getSubtitle().get(subtitleIndex)
						.getSubTitleEn());
				chineseSubtitle.setText(video.getSubtitle().get(subtitleIndex)
						.getSubTitleCn());
			} else {
				englishSubtitle.setText("");
				chineseSubtitle.setText("");
			}
			
			subtitleLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * For speaking-level courses, one reply is added per subtitle, null replies included.
	 * Otherwise only hints that are non-blank after trimming are added, so hints "Hi", "  " and
	 * null give a single answer.
	 */
	private void refreshAnswers() {
		List<VideoSubtitleDTO> subtitle = video.getSubtitle();
		List<String> answers = new ArrayList<String>();
		for (int i = 0; i < subtitle.size(); i++) {
			if (courseType != null && courseType.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")) {
				answers.add(subtitle.get(i).getReply());
			} else {
				if (subtitle.get(i).getHintTextEn() != null
						&& subtitle.get(i).getHintTextEn().trim().length() > 0) {
					answers.add(subtitle.get(i).getHintTextEn());
				}
			}
		}
		answerAdapter.setData(answers);
	}

	/**
	 * Builds the local path of the downloaded video from video.getUrl() and getCreatedOn(), sets
	 * recordDir beside it, and installs the prepared listener.
	 */
	public void prepareVideo(String url) {
		// this method will set video view

		try {
			final ProgressDialog mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setMessage("A message");
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			mProgressDialog.setCancelable(true);
			String vidioUrl = video.getUrl();
			// fileName keeps its leading slash. For the URL "/v/a/l.mp4" it is "/l.mp4", and
			// folder becomes "/v/a/" plus createdOn, such as "/v/a/42". A URL with no "/" makes
			// substring throw, and the outer catch logs it.
			String fileName = vidioUrl.substring(vidioUrl.lastIndexOf("/"),
					vidioUrl.length());
			vidioUrl = video.getUrl();
			String folder = vidioUrl.substring(0, vidioUrl.lastIndexOf("/"))
					+ "/" + video.getCreatedOn();
			File mock;
			// cat1 to cat3 (case ignored) use the ielts root and anything else uses dailyoral. A
			// null selected throws here, leaving recordDir and the video path unset.
			if (selected.equalsIgnoreCase("cat1")
					|| selected.equalsIgnoreCase("cat2")
					|| selected.equalsIgnoreCase("cat3")) {
				mock = new File("/mnt/sdcard/bigben/ielts" + folder);
			} else {
				mock = new File("/mnt/sdcard/bigben/dailyoral" + folder);
			}
			if (!mock.exists()) {
				// dirReady is false only when the folder is missing and mkdirs fails. In that case
				// recordDir is still set, but the video path is not.
				dirReady = mock.mkdirs();
			} else {
				dirReady = true;
			}
			// Recorded answers live in a "recorded" subfolder, which playAudio reads as
			// <index>.mp3.
			recordDir = new File(mock.getCanonicalFile() + "//" + "recorded");
			if (dirReady) {
				File videoFile;
				if (selected.equalsIgnoreCase("cat1")
						|| selected.equalsIgnoreCase("cat2")
						|| selected.equalsIgnoreCase("cat3")) {
					videoFile = new File(
							"/mnt/sdcard/bigben/ielts" + folder + fileName);
				} else {
					videoFile = new File(
							"/mnt/sdcard/bigben/dailyoral" + folder + fileName);
				}
				try {
					videoView.setVideoPath(videoFile.getCanonicalPath());
					videoView
							.setOnPreparedListener(new CourseVideoPreparedListener(
									this));
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each subtitle option sets the two flags, colours its own button red and the others white,
	 * and redraws the current subtitle at once, which also closes the option panel.
	 */
	@SuppressLint({"NewApi", "ResourceAsColor"})
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_subtitle_toggle:
			// Toggles the option panel; updateSubtitles is the other place that hides it.
			if (subtitleLayout.getVisibility() == View.GONE) {
				subtitleLayout.setVisibility(View.VISIBLE);
			} else {
				subtitleLayout.setVisibility(View.GONE);
			}
			break;
		
		case R.id.tv_option_cn:
			showChinese = true;
			showEnglish = false;
			this.cnOnlyButton.setTextColor(Color.RED);
			this.enOnlyButton.setTextColor(Color.WHITE);
			this.bothButton.setTextColor(Color.WHITE);
			this.noneButton.setTextColor(Color.WHITE);
			updateSubtitles();
			break;

		case R.id.tv_option_en:
			showChinese = false;
			showEnglish = true;
			this.cnOnlyButton.setTextColor(Color.WHITE);
			this.enOnlyButton.setTextColor(Color.RED);
			this.bothButton.setTextColor(Color.WHITE);
			this.noneButton.setTextColor(Color.WHITE);
			updateSubtitles();
			break;

		case R.id.tv_option_all:
			showChinese = true;
			showEnglish = true;
			this.cnOnlyButton.setTextColor(Color.WHITE);
			this.enOnlyButton.setTextColor(Color.WHITE);
			this.bothButton.setTextColor(Color.RED);
			this.noneButton.setTextColor(Color.WHITE);
			updateSubtitles();
			break;

		case R.id.tv_option_no:
			showChinese = false;
			showEnglish = false;
			this.cnOnlyButton.setTextColor(Color.WHITE);
			this.enOnlyButton.setTextColor(Color.WHITE);
			this.bothButton.setTextColor(Color.WHITE);
			this.noneButton.setTextColor(Color.RED);
			updateSubtitles();
			break;
		}
	}

}
