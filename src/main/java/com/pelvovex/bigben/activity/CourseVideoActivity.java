/*
 * Plays one course video cut into subtitle segments and lets the learner record a spoken answer
 * for each segment, counting recorded segments until all are done and the finish buttons unlock.
 * onCreate looks the video up by index in the static list CourseVideoAdapter.data, updates
 * practice statistics outside mock mode, chooses a layout, and calls bindViews and initData in
 * that order. initData then locates or downloads the video, fills the subtitle pager and prepares
 * a recorder for the current index. showSubtitle seeks to a segment's time range, and
 * toggleRecording alternates between starting and stopping the recorder, updating recordedIndexes
 * and the counter views. In mock mode finishing submits the exam; otherwise it opens a coin reward
 * dialog.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CourseVideoAdapter;
import com.pelvovex.bigben.adapter.CourseVideoSubtitleAdapter;
import com.pelvovex.bigben.adapter.SimpleAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.dto.VideoSubtitleDTO;
import com.pelvovex.bigben.download.VideoDownloadTask;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;
import com.pelvovex.bigben.util.LongPrefs;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CustomViewPager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@TargetApi(16) public class CourseVideoActivity extends Activity
  implements View.OnClickListener
{
  public static boolean active = false;
  public static TextView englishSubtitleCountView;
  public static TextView recordedCountView;
  public static TextView englishSubtitleView;
  public static TextView chineseSubtitleView;
  /**
   * One view per subtitle page, indexed like video.getSubtitle(); showSubtitle and initData skip
   * it when null, and submitMock and openReview read its size.
   */
  public static List<View> pageViews;

  private String subjectCode;

  /**
   * Rewritten by prepareRecorder and playRecording to "<recordDir>/<index>.mp3", so it always
   * holds the path used most recently.
   */
  static String recordPath = null;
  /**
   * Static, and set to null by onPause and onStop once the exam has been submitted.
   */
  static VideoView videoView;
  private ImageView recordButton, backButton;
  private TextView subtitleToggle;
  private RelativeLayout nextButton;
  private TextView englishTab, chineseTab;
  private TextView reviewButton;
  private TextView titleView, progressView, hintView, mockSubmitView;
  TextView recordLabel;
  private CustomViewPager subtitlePager;

  private MediaRecorder recorder;
  private LinearLayout englishTabBackground, chineseTabBackground;
  private LinearLayout englishTabButton, chineseTabButton;

  private LinearLayout chinesePanel;
  private ListView hintList;
  Dialog dialog;
  AlertDialog alertDialog;
  VideoDTO video;

  private String courseType;
  private boolean isRecording;
  private int courseIndex;

  /**
   * Set to the subtitle count in initData; when recordedIndexes reaches this size, every segment
   * counts as recorded.
   */
  private int totalSubtitles = 0;
  /**
   * Taken from the "mock" intent extra: null or "" means practice and "mock" means a mock exam.
   * Most checks compare with "mock", but onCreate treats any non-null value as mock when binding
   * listeners.
   */
  String mode = "";

  private LinearLayout subtitleOptionsPanel;
  private CourseVideoSubtitleAdapter subtitleAdapter;

  private String selectedCategory;

  private TextView chineseOnlyOption, englishOnlyOption, bothOption, noneOption;

  /**
   * seekStart and seekEnd are playback positions in milliseconds for the current segment, derived
   * from subtitle break points.
   */
  private int seekStart;
  volatile int seekEnd;
  long startTime = 0L;
  float speedScale = 0.1F; float progress = 0.0F;

  /**
   * The four combinations of showEnglish and showChinese match the four subtitle options handled
   * in onClick.
   */
  private boolean showEnglish = true;
  private boolean showChinese = false;
  /**
   * One slot per subtitle, created and zeroed in setupHintList, which runs only outside mock mode.
   */
  private float[] progressValues;
  /**
   * Each Handler is created when the activity is constructed on the main thread, so posted
   * runnables run on that thread.
   */
  private Handler progressHandler = new Handler();
  Handler timerHandler = new Handler();
  private Handler uiHandler = new Handler();
  int lastPage = 0;
  private boolean autoPlay = true;
  private View currentPage;
  File recordDir;
  int index;
  /**
   * Set only by onDestroy; volatile makes the write visible to other threads.
   */
  volatile boolean finished;
  File videoFile;
  /**
   * Both flags come from the mkdirs results in downloadVideo; recordEnabled gates every recorder
   * and playback call below.
   */
  private boolean dirsReady = false; private boolean recordEnabled = false;
  public volatile boolean paused;
  int currentIndex = 0;
  AppUserDTO user;
  /**
   * Indexes of recorded segments; markRecorded and unmarkRecorded keep each index at most once, so
   * size() counts distinct segments.
   */
  private List<Integer> recordedIndexes;
  String pendingUrl = null;
  boolean submitted = false; boolean payCancelled = false;

  /**
   * Moves to segment position: refreshes the record button, works out the segment's play range,
   * updates the subtitle text in practice mode, then plays from the range start.
   */
  void showSubtitle(int position)
  {
    if (pageViews != null) {
      currentPage = ((View)pageViews.get(position));
    }
    // currentPage has just been switched to the new page, and updateRecordButton reads its
    // playback row to choose the label.
    updateRecordButton();
    // Play range of this subtitle: from the previous breakpoint to its own one
    if (position - 1 < 0) {
      this.seekStart = 0;
    } else {
      // Break points are multiplied by 100 to give the milliseconds that seekTo expects. With
      // break points 35 and 72, segment 1 plays from 3500 to 7200 ms, and segment 0 plays from 0
      // to 3500 ms.
      this.seekStart = (((VideoSubtitleDTO)this.video.getSubtitle().get(position - 1)).getBreakPoint() * 100);
    }
    this.seekEnd = (((VideoSubtitleDTO)this.video.getSubtitle().get(position)).getBreakPoint() * 100);

    currentIndex = position;
    // Subtitle text is written only in practice mode, and only for the languages switched on.
    if ((this.mode == null) || (this.mode.equals("")))
    {
      if (this.showEnglish) {
        englishSubtitleView.setText(((VideoSubtitleDTO)this.video.getSubtitle().get(position)).getSubTitleEn());
      }
      if (this.showChinese) {
        chineseSubtitleView.setText(((VideoSubtitleDTO)this.video.getSubtitle().get(position)).getSubTitleCn());
      }
    }

    // Seeking is skipped while the video file is not on disk yet, or was never chosen because
    // downloadVideo could not make the topic folder; playback starts either way.
    if (this.videoFile != null && this.videoFile.exists()) {
      videoView.seekTo(this.seekStart);
    }
    videoView.start();
  }

  /**
   * Builds a centred, untitled dialog showing the rank number; its three buttons get listeners
   * built with this activity.
   */
  final void showRankDialog(int rank, String time)
  {
    this.dialog = new Dialog(this);

    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView.
    this.dialog.requestWindowFeature(1);
    this.dialog.setContentView(R.layout.dailog_confirm_big_cup);
    Window window = this.dialog.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    window.setGravity(Gravity.CENTER);

    Button mockCancelButton = (Button)this.dialog.findViewById(R.id.btn_show_rank);
    TextView rankTitle = (TextView)this.dialog.findViewById(R.id.tv_rank);
    TextView rankContent = (TextView)this.dialog.findViewById(R.id.tv_score);
    TextView nextTopicButton = (TextView)this.dialog.findViewById(R.id.tv_share);
    TextView shareAppButton = (TextView)this.dialog.findViewById(R.id.tv_next_topic);

    // time must be a decimal integer or parseInt throws. The title text is set only for values of
    // 50 or below.
    if (Integer.parseInt(time) <= 50) {
      rankTitle.setText("第" + time + "名");
    }
    rankContent.setText(String.valueOf(rank));

    mockCancelButton.setOnClickListener(new CourseMenuDismissListener(this));

    // The view tv_share gets the reset listener and tv_next_topic the confirm listener.
    nextTopicButton.setOnClickListener(new CourseMenuResetClickListener(this));

    shareAppButton.setOnClickListener(new CourseMenuConfirmClickListener(this));

    window.setAttributes(wl);
    this.dialog.show();
  }

  /**
   * Sets up a fresh recorder that writes to "<recordDir>/<filename>.mp3"; it does nothing while
   * recordEnabled is false, and any exception is only logged.
   */
  private void prepareRecorder(String filename)
  {
    if (!recordEnabled) return;
    try {
      recordPath = new StringBuilder(String.valueOf(this.recordDir.getCanonicalPath()))
        .append("/").append(filename).append(".mp3").toString();
      // MediaRecorder requires this order: audio source (1, microphone), output format (0,
      // default), encoder (3, AAC), then the output file. prepare and start follow in
      // startRecording. Each call releases and replaces the recorder field. Files are named by
      // subtitle index plus ".mp3", matching the path playRecording builds.
      if (recorder != null) recorder.release();
      recorder = new MediaRecorder();
      recorder.setAudioSource(1);
      // 16 kHz sampling rate.
      recorder.setAudioSamplingRate(16000);
      recorder.setOutputFormat(0);
      recorder.setAudioEncoder(3);
      recorder.setOutputFile(recordPath);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true when recording starts and also when recording is switched off, so the caller then
   * updates the UI without capturing any audio.
   */
  private boolean startRecording(String filename) {
    try {
      if (recordEnabled) {
        prepareRecorder(filename);
        // An exception from prepare or start returns false, and the caller stays idle.
        recorder.prepare();
        recorder.start();
      }
      return true;
    }
    catch (Exception e) {
      e.printStackTrace();
      Toast.makeText(this, "录音失败，请检查麦克风", 0).show();
      return false;
    }
  }

  /**
   * Plays back the clip saved for filename from the same path that prepareRecorder writes; does
   * nothing while recordEnabled is false.
   */
  final void playRecording(String filename)
  {
    if (!recordEnabled) return;

    MediaPlayer mediaPlayer = new MediaPlayer();
    try
    {
      recordPath = new StringBuilder(String.valueOf(this.recordDir.getCanonicalPath()))
        .append("/").append(filename).append(".mp3").toString();
      mediaPlayer.setDataSource(recordPath);
      // Releasing on completion frees each one-off player without keeping a reference to it.
      mediaPlayer.setOnCompletionListener(MediaPlayer::release);
      mediaPlayer.prepare();
      mediaPlayer.start(); } catch (IOException e) { e.printStackTrace(); }
  }

  /**
   * Must run after setContentView, because it looks views up in whichever layout onCreate chose.
   * Some ids differ from the field names, for example recordButton is R.id.back.
   */
  private void bindViews() {
    recordButton = (ImageView)findViewById(R.id.back);
    hintView = (TextView)findViewById(R.id.tv_timestamp);
    titleView = (TextView)findViewById(R.id.tv_title);
    subtitleToggle = (TextView)findViewById(R.id.tv_subtitle);
    backButton = (ImageView)findViewById(R.id.iv_record_button);
    recordLabel = (TextView)findViewById(R.id.tv_record_status);
    hintList = (ListView)findViewById(R.id.lv_hints);
    subtitlePager = ((CustomViewPager)findViewById(R.id.vp_subtitles_course_video));
    reviewButton = (TextView)findViewById(R.id.iv_test_view_icon);
    nextButton = (RelativeLayout)findViewById(R.id.tick_circle);
    englishTabButton = (LinearLayout)findViewById(R.id.ll_tab_1);
    chineseTabButton = (LinearLayout)findViewById(R.id.ll_tab_2);
    englishTabBackground = (LinearLayout)findViewById(R.id.ll_tab_1_selection);
    chineseTabBackground = (LinearLayout)findViewById(R.id.ll_tab_2_selection);
    chineseTab = (TextView)findViewById(R.id.tv_middle_heading_second);
    englishTab = (TextView)findViewById(R.id.tv_middle_heading_first);
    subtitleOptionsPanel = (LinearLayout)findViewById(R.id.ll_middle_hidden_layout);
    videoView = (VideoView)findViewById(R.id.vv_course_test_video);
    englishSubtitleView = (TextView)findViewById(R.id.tv_english_subtitle);
    chineseSubtitleView = (TextView)findViewById(R.id.tv_chinese_subtitle);
    englishSubtitleCountView = (TextView)findViewById(R.id.tv_total);
    recordedCountView = (TextView)findViewById(R.id.tv_marks_label);
    chineseOnlyOption = (TextView)findViewById(R.id.tv_hidden_only_chinese_subs_first_option);
    englishOnlyOption = (TextView)findViewById(R.id.tv_hidden_only_english_subs_second_option);
    bothOption = (TextView)findViewById(R.id.tv_hidden_both_subs_third_option);
    noneOption = (TextView)findViewById(R.id.tv_hidden_none_option);
    chinesePanel = (LinearLayout)findViewById(R.id.ll_bottom_listview);
    // Outside mock mode mockSubmitView stays null.
    if ((this.mode != null) && (this.mode.equalsIgnoreCase("mock")))
      mockSubmitView = (TextView)findViewById(R.id.tv_finish);
  }

  /**
   * Needs video and the views from bindViews. downloadVideo sets recordDir and recordEnabled, so
   * prepareRecorder has to come last.
   */
  private void initData()
  {
    user = UserStore.loadUser(this);
    paused = false;
    recordedIndexes = new ArrayList<Integer>();
    totalSubtitles = video.getSubtitle().size();
    lastPage = 0;
    seekEnd = (((VideoSubtitleDTO)video.getSubtitle().get(currentIndex))
      .getBreakPoint() * 100);

    subtitleAdapter = new CourseVideoSubtitleAdapter(this, 
      selectedCategory);
    subtitlePager.setAdapter(subtitleAdapter);

    subtitlePager.setClipToPadding(false);
    subtitlePager.setPadding(4, 0, 4, 0);
    // Unit 1 is COMPLEX_UNIT_DIP, so 40 dp is turned into pixels. At density 2.0 that is 80 px,
    // and the page margin becomes -80 + 40 = -40.
    int pageMargin = (int)TypedValue.applyDimension(
      1, 40.0F, getResources().getDisplayMetrics());
    subtitlePager.setPageMargin(-pageMargin + 40);

    titleView.setText(video.getTitle());

    subtitleAdapter.setSubtitles(video.getSubtitle());

    // The full download URL; the relative video.getUrl() also decides the local folder inside
    // downloadVideo.
    String videoUrl = ApiService2.FILE_BASE_URL + video.getUrl();

    downloadVideo(videoUrl);

    if ((this.mode == null) || (!this.mode.equalsIgnoreCase("mock"))) {
      if ((video.getSubtitle() != null) && (video.getSubtitle().size() > 0)) {
        englishSubtitleView.setText(((VideoSubtitleDTO)video.getSubtitle().get(0)).getSubTitleEn());
      }

      // Practice mode only: calls buyCoins with the user token and 1, and the reply goes to
      // CoinRewardCallback, parsed as the type CoinRewardResponseType gives.
      ApiService2.feedbackApi.buyCoins(user
        .getToken(), 1, 
        new JsonCallBack(new CoinRewardCallback(this), 
        new CoinRewardResponseType(this).getType()));
    }

    videoView.setOnErrorListener(new VideoErrorListener(this));

    if ((this.mode == null) || (!this.mode.equalsIgnoreCase("mock"))) {
      setupHintList();
    }
    englishSubtitleCountView.setText(new StringBuilder()
      .append(video.getSubtitle().size()).toString());
    if (pageViews != null) {
      currentPage = ((View)pageViews.get(currentIndex));
      System.out.println("total subtitles: " + pageViews.size());
    }

    // The recorder is ready for the current index, so the first recording is written to
    // "<currentIndex>.mp3".
    prepareRecorder(new StringBuilder().append(currentIndex).toString());
  }

  /**
   * Fills the hint list with the non-blank English hints. Blank or null hints are skipped, so a
   * position in the list need not match a subtitle index.
   */
  private void setupHintList()
  {
    List<VideoSubtitleDTO> list = video.getSubtitle();
    this.progressValues = new float[list.size()];
    List<String> hints = new ArrayList<String>();
    for (int i = 0; i < list.size(); i++) {
      if ((((VideoSubtitleDTO)list.get(i)).getHintTextEn() == null) || 
        (((VideoSubtitleDTO)list.get(i)).getHintTextEn().trim().length() <= 0)) continue;
      hints.add(((VideoSubtitleDTO)list.get(i)).getHintTextEn());
    }

    hintList.setAdapter(new SimpleAdapter(this, hints));
    // Java arrays start at zero already, so this loop only sets each slot to 0 explicitly.
    for (int i = 0; i < list.size(); i++)
      this.progressValues[i] = 0.0F;
  }

  /**
   * Practice-mode wiring: record, back, next, tabs, subtitle toggle and the four subtitle options
   * all go to onClick, and page changes go to SubtitlePageChangeListener.
   */
  private void bindClickListeners()
  {
    recordButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    englishTab.setOnClickListener(this);
    chineseTab.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    englishTabButton.setOnClickListener(this);
    chineseTabButton.setOnClickListener(this);
    subtitleToggle.setOnClickListener(this);
    subtitleOptionsPanel.setOnClickListener(this);

    subtitlePager.setOnPageChangeListener(new SubtitlePageChangeListener(this));

    chineseOnlyOption.setOnClickListener(this);
    englishOnlyOption.setOnClickListener(this);
    bothOption.setOnClickListener(this);
    noneOption.setOnClickListener(this);
  }

  /**
   * Mock-mode wiring covers only the record, back and next views and the pager; the tab and
   * subtitle views get no listener.
   */
  private void bindMockListeners()
  {
    recordButton.setOnClickListener(this);
    backButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);
    subtitlePager.setOnPageChangeListener(new SubtitlePageChangeListener(this));
  }

  /**
   * Sends the exam once. ExamSubmitTask is given this activity twice, the page count and the
   * submit URL.
   */
  private void submitMock() {
    if (this.submitted) {
      Toast.makeText(this, "您已提交该模考，不能重复提交", 1).show();
    } else {
      new ExamSubmitTask(this, this, pageViews.size())
        .execute(new String[] { ApiService2.MOCK_SUBMIT_URL });
    }
  }

  /**
   * Advances the pager by one page; ViewPager limits setCurrentItem to its last page.
   */
  private void nextSubtitle()
  {
    subtitlePager.setCurrentItem(1 + currentIndex);
  }

  /**
   * -65536 is opaque red and -16777216 opaque black. The English tab is highlighted, the Chinese
   * panel hidden, and the pager and record areas shown.
   */
  private void selectEnglishTab() {
    englishTab.setTextColor(-65536);
    chineseTab.setTextColor(-16777216);
    englishTabBackground.setBackground(
      getResources().getDrawable(R.drawable.tab_selection));
    chineseTabBackground.setBackground(null);
    chinesePanel.setVisibility(View.GONE);
    findViewById(R.id.ll_view_pager_layout).setVisibility(View.VISIBLE);
    findViewById(R.id.rl_bottom_record_layout).setVisibility(View.VISIBLE);
  }

  /**
   * Mirror of selectEnglishTab: highlights the Chinese tab, shows its panel and hides the pager
   * and record areas.
   */
  private void selectChineseTab() {
    chineseTab.setTextColor(-65536);
    englishTab.setTextColor(-16777216);
    chineseTabBackground.setBackground(
      getResources().getDrawable(R.drawable.tab_selection));
    englishTabBackground.setBackground(null);
    chinesePanel.setVisibility(View.VISIBLE);
    findViewById(R.id.ll_view_pager_layout).setVisibility(View.GONE);
    findViewById(R.id.rl_bottom_record_layout).setVisibility(View.GONE);
  }

  /**
   * Called when the record button is tapped. Its branch depends on isRecording, which is flipped
   * only at the end. Stopping shows the page's playback row, re-enables paging, marks the segment
   * and unlocks the finish buttons once every segment is recorded. Starting locks paging so the
   * page cannot change while audio is captured. The timer runnable is posted first and removed
   * again on stop or on a failed start.
   */
  private void toggleRecording() {
    timerHandler.post(timerRunnable);
    if (isRecording) {
      ((LinearLayout)this.currentPage.findViewById(R.id.ll_recorded_audio_play))
        .setVisibility(View.VISIBLE);
      this.currentPage.findViewById(R.id.iv_icon_refresh).setVisibility(View.VISIBLE);
      this.currentPage.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
      if (timerHandler != null) {
        progress = 0.0F;
        stopRecording();
        timerHandler.removeCallbacks(this.timerRunnable);
        subtitlePager.setEnabled(true);
        subtitlePager.setPagingEnabled(true);
      }
      // Called after stopRecording, so the recorder has already been stopped when the segment is
      // counted.
      markRecorded();
      if (recordedIndexes.size() == totalSubtitles) {
        nextButton.setBackground(getResources().getDrawable(
          R.drawable.circle_blue));
        // A non-empty mode is taken as mock here, and only then is mockSubmitView set, so practice
        // mode never reaches that null field.
        if ((mode != null && !mode.equals("")))
          mockSubmitView.setText("提交");
        else {
          reviewButton.setBackground(getResources().getDrawable(
            R.drawable.circle_yellow));
        }
        nextButton.setOnClickListener(this);
        // In mock mode the review button gets no listener.
        if ((this.mode == null) || (!this.mode.equals("mock"))) {
          reviewButton.setOnClickListener(this);
        }
      }
    } else {
      // On failure it returns before isRecording flips, so the next tap tries to start again.
      if (!startRecording(new StringBuilder().append(currentIndex).toString())) {
        timerHandler.removeCallbacks(this.timerRunnable);
        return;
      }
      ((LinearLayout)this.currentPage.findViewById(R.id.ll_recorded_audio_play))
        .setVisibility(View.GONE);
      this.currentPage.findViewById(R.id.iv_icon_refresh).setVisibility(View.GONE);
      this.currentPage.findViewById(R.id.tv_subtitle).setVisibility(View.VISIBLE);
      subtitlePager.setEnabled(false);
      subtitlePager.setPagingEnabled(false);
      updateRecordButton();
    }
    if (isRecording)
      isRecording = false;
    else
      isRecording = true;
  }

  /**
   * Stops and releases the recorder and clears the field, so the next start builds a new one
   * through prepareRecorder. An exception from stop or release is only logged.
   */
  private void stopRecording()
  {
    try
    {
      if ((recordEnabled) && (recorder != null)) {
        recorder.stop();
        recorder.release();
        recorder = null;
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Counts currentIndex once and refreshes the counter. The page then shows its playback row and
   * refresh icon instead of the subtitle. Whatever recordLabel shows is copied into the page's
   * recorded-time view before the label switches to "重录" (re-record).
   */
  private void markRecorded() {
    if (!recordedIndexes.contains(Integer.valueOf(currentIndex))) {
      recordedIndexes.add(Integer.valueOf(currentIndex));
      recordedCountView.setText(new StringBuilder()
        .append(recordedIndexes.size()).toString());
    }
    ((LinearLayout)this.currentPage.findViewById(R.id.ll_recorded_audio_play))
      .setVisibility(View.VISIBLE);
    this.currentPage.findViewById(R.id.iv_icon_refresh).setVisibility(View.VISIBLE);
    this.currentPage.findViewById(R.id.tv_subtitle).setVisibility(View.GONE);
    ((TextView)this.currentPage.findViewById(R.id.tv_recorded_time_seconds)).setText(recordLabel
      .getText());
    recordLabel.setText("重录");

    ((LinearLayout)this.currentPage.findViewById(R.id.ll_recorded_audio_play))
      .setOnClickListener(new CoursePositionClickListener(this));

    ((ImageView)this.currentPage.findViewById(R.id.iv_icon_refresh))
      .setOnClickListener(new CourseQuestionClickListener(this));
  }

  /**
   * Reverses markRecorded for the current segment: uncounts it, hides the playback row and refresh
   * icon, sets the label back to "录音" and replays the segment so it can be recorded again.
   */
  final void unmarkRecorded()
  {
    if (recordedIndexes.contains(Integer.valueOf(currentIndex))) {
      recordedIndexes.remove(Integer.valueOf(currentIndex));
      recordedCountView.setText(new StringBuilder()
        .append(recordedIndexes.size()).toString());
    }
    ((LinearLayout)this.currentPage.findViewById(R.id.ll_recorded_audio_play))
      .setVisibility(View.GONE);
    this.currentPage.findViewById(R.id.iv_icon_refresh).setVisibility(View.GONE);
    this.currentPage.findViewById(R.id.tv_subtitle).setVisibility(View.VISIBLE);
    recordLabel.setText("录音");
    showSubtitle(this.currentIndex);
  }

  /**
   * Only acts while some segment is unrecorded: greys the next button, and the review button in
   * practice mode. The label follows whether the current page shows its playback row. currentPage
   * must already be set.
   */
  private void updateRecordButton() {
    if (recordedIndexes.size() != totalSubtitles) {
      nextButton.setBackground(getResources().getDrawable(
        R.drawable.circle_gray));
      if ((mode == null || mode.equals("")))
        reviewButton.setBackground(getResources().getDrawable(
          R.drawable.circle_gray));
      if (((LinearLayout)currentPage.findViewById(R.id.ll_recorded_audio_play)).getVisibility() == View.VISIBLE)
        recordLabel.setText("重录");
      else
        recordLabel.setText("录音");
    }
  }

  /**
   * Writes the current segment's text for the chosen combination, blanking any hidden language,
   * then closes the options panel.
   */
  private void updateSubtitleText()
  {
    if ((showEnglish) && (!showChinese)) {
      englishSubtitleView
        .setText(((VideoSubtitleDTO)this.video.getSubtitle().get(currentIndex))
        .getSubTitleEn());
      chineseSubtitleView.setText("");
    } else if ((showChinese) && (!showEnglish)) {
      englishSubtitleView.setText("");
      chineseSubtitleView
        .setText(((VideoSubtitleDTO)this.video.getSubtitle().get(currentIndex))
        .getSubTitleCn());
    } else if ((showChinese) && (showEnglish)) {
      englishSubtitleView
        .setText(((VideoSubtitleDTO)this.video.getSubtitle().get(currentIndex))
        .getSubTitleEn());
      chineseSubtitleView
        .setText(((VideoSubtitleDTO)this.video.getSubtitle().get(currentIndex))
        .getSubTitleCn());
    } else {
      englishSubtitleView.setText("");
      chineseSubtitleView.setText("");
    }
    subtitleOptionsPanel.setVisibility(View.GONE);
  }

  /**
   * At the last course in the list it only shows a toast. Otherwise it finishes this screen and
   * starts a new one for courseIndex + 1. The "mock" extra is not passed on, so the next screen
   * opens in practice mode.
   */
  final void goNextTopic() {
    if (1 + this.courseIndex >= CourseVideoAdapter.data.size())
    {
      Toast.makeText(this, 
        "这已是该专辑最后一个话题", 0)
        .show();
    }
    else {
      paused = false;
      leaving = false;
      finish();
      Intent intent = new Intent(this, CourseVideoActivity.class);
      intent.putExtra("selected", this.selectedCategory);
      intent.putExtra("courseType", this.courseType);
      intent.putExtra("courseIndex", 1 + this.courseIndex);
      startActivity(intent);
    }
  }

  /**
   * The review screen gets the category, course index, course type and the number of pages as
   * "noOfAudios".
   */
  private void openReview() {
    Intent intent = new Intent(this, CourseVideoReviewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putString("selected", this.selectedCategory);
    bundle.putSerializable("courseIndex", Integer.valueOf(this.courseIndex));
    bundle.putString("courseType", this.courseType);
    bundle.putInt("noOfAudios", pageViews.size());
    intent.putExtras(bundle);
    startActivity(intent);
  }

  private void refreshUser() {
    user = UserStore.loadUser(this);
  }

  /**
   * Starts the playback watcher at most once while the field is null; onDestroy clears the field.
   */
  public void startPlaybackThread()
  {
    if (playbackThread == null) {
      playbackThread = new Thread(playbackRunnable);
      playbackThread.start();
    }
  }

  /**
   * Works out the local folder from the video URL and creation time. Example: URL "/v/c.mp4",
   * createdOn 123, category "cat1" gives folder "/mnt/sdcard/bigben/ielts/v/123", video file
   * ".../v/123/c.mp4" and recordings in ".../v/123/recorded". The file is downloaded if missing,
   * otherwise set on the VideoView. A URL with no "/" makes substring throw; the outer catch logs
   * it and videoFile stays unset.
   */
  public void downloadVideo(String videoUrl)
  {
    try
    {
      final ProgressDialog downloadingDialog = new ProgressDialog(this);
      downloadingDialog.setIndeterminate(true);

      downloadingDialog.setProgressStyle(1);

      downloadingDialog.setCancelable(true);

      String videoUrl2 = video.getUrl();
      String subUrl = videoUrl2
        .substring(videoUrl2.lastIndexOf("/"), videoUrl2.length());

      String folderName = video.getUrl();
      folderName = video
        .getUrl()
        .substring(0, folderName.lastIndexOf("/")) + "/" + 
        String.valueOf(video.getCreatedOn());

      File pathHandler = null;
      if ((this.selectedCategory.equalsIgnoreCase("cat1")) || 
        (this.selectedCategory.equalsIgnoreCase("cat2")) || 
        (this.selectedCategory.equalsIgnoreCase("cat3"))) {
        // All three cat values share the ielts folder; any other category goes under dailyoral.
        pathHandler = new File("/mnt/sdcard/bigben/ielts" + folderName);
      } else {
        pathHandler = new File("/mnt/sdcard/bigben/dailyoral" + folderName);
      }

      if (!pathHandler.exists())
        dirsReady = pathHandler.mkdirs();
      else {
        dirsReady = true;
      }

      // File collapses the doubled slash, so this is the folder's "recorded" subfolder.
      recordDir = new File(pathHandler.getCanonicalFile() + 
        "//recorded");
      if (!recordDir.exists())
        recordEnabled = recordDir.mkdirs();
      else {
        recordEnabled = true;
      }

      // If the folder could not be made, videoFile and subjectCode stay unset; showSubtitle then
      // skips seeking.
      if (dirsReady) {
        if ((this.selectedCategory.equalsIgnoreCase("cat1")) || 
          (this.selectedCategory.equalsIgnoreCase("cat3"))) {
          videoFile = new File("/mnt/sdcard/bigben/ielts" + 
            folderName + subUrl);
          // cat1 and cat3 give the same path and subject code; cat2 differs only in subject code.
          subjectCode = "IELTS_SPEAKING_PRACTICE_PREDICTION";
        } else if (this.selectedCategory.equalsIgnoreCase("cat2")) {
          videoFile = new File("/mnt/sdcard/bigben/ielts" + 
            folderName + subUrl);
          subjectCode = "IELTS_SPEAKING_PRACTICE_GENERAL";
        } else {
          videoFile = new File("/mnt/sdcard/bigben/dailyoral" + 
            folderName + subUrl);
          subjectCode = "GENERAL_ENGLISH_SPEAKING";
        }

        if (!videoFile.exists()) {
          // The task gets the target file, the VideoView and the video so it can handle the
          // downloaded file; the dialog's cancel listener is handed the task.
          final VideoDownloadTask downloadTask = new VideoDownloadTask(this, 
            videoFile, "正在下载课程视频..", videoView, 
            video, subjectCode);

          downloadTask.execute(new String[] { videoUrl });
          downloadingDialog
            .setOnCancelListener(new CourseDialogCancelListener(this, downloadTask));
        } else {
          try {
            videoView.setVideoPath(videoFile.getCanonicalPath());
            videoView.setOnPreparedListener(new CoursePreparedListener(this));
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The SDK is initialised before the share sheet is built; results go to shareListener.
   */
  public void shareApp() {
    ShareSDK.initSDK(this);
    OnekeyShare authorActivity = new OnekeyShare();
    authorActivity.disableSSOWhenAuthorize();
    authorActivity.setTitleUrl("http://www.app-site.example/?from=singlemessage&isappinstalled=0");
    authorActivity
      .setText("赶紧加入我免费练习英语口语吧！英国男神1对1跟你练习哦！");
    authorActivity
      .setUrl("http://www.app-site.example/?from=singlemessage&isappinstalled=0");
    authorActivity
      .setImageUrl("https://mmbiz.qlogo.cn/mmbiz/1LzJMfj9wpVTLR8TnrSmcpian96lJmicpbVkeSqr8kDB5JMwt8wo5IMROw5qyiaGrJ9vibcWWDp3T5rURVoBpuG8TA/0?wx_fmt=png");
    authorActivity.show(this);
    authorActivity.setCallback(this.shareListener);
  }

  /**
   * Builds the coin reward dialog and plays the reward sound from the app assets. The next-topic
   * text, the button panel and both buttons each get their own listener.
   */
  public void showRewardDialog() {
    this.dialog = new Dialog(this);
    this.dialog.requestWindowFeature(1);
    this.dialog.setContentView(R.layout.dailog_mock_test_submit_success);
    Window window = this.dialog.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    window.setGravity(Gravity.CENTER);

    ((TextView)this.dialog.findViewById(R.id.tv_get_coin_hint)).setVisibility(View.VISIBLE);
    TextView contentMessage = (TextView)this.dialog
      .findViewById(R.id.tv_display_name);
    ImageView imageView = (ImageView)this.dialog.findViewById(R.id.iv_happy_face);
    imageView.setBackgroundResource(R.drawable.icon_coin2);
    contentMessage.setText("恭喜获得一枚金币！");

    TextView nextTopicButton = (TextView)this.dialog
      .findViewById(R.id.tv_text_description);
    nextTopicButton.setTextColor(Color.parseColor("#32B254"));
    nextTopicButton.setText("练习下一话题");
    try {
      AssetFileDescriptor fileDescriptor = getAssets()
        .openFd("reward_coin.mp3");

      FileDescriptor fileDes = fileDescriptor.getFileDescriptor();
      MediaPlayer mediaPlayer = new MediaPlayer();
      // the asset lies inside the package file: only its own byte range is played
      mediaPlayer.setDataSource(fileDes, fileDescriptor.getStartOffset(), fileDescriptor.getLength());
      // The player keeps its own reference to the descriptor, so closing it right after
      // setDataSource returns is allowed.
      fileDescriptor.close();
      mediaPlayer.setOnCompletionListener(MediaPlayer::release);
      mediaPlayer.prepare();
      mediaPlayer.start();
    } catch (IOException e2) {
      e2.printStackTrace();
    }

    nextTopicButton.setOnClickListener(new CourseMenuResetListener(this));

    TextView mockCancelButton = (TextView)this.dialog
      .findViewById(R.id.dialog_cancel);
    TextView mockContinueButton = (TextView)this.dialog
      .findViewById(R.id.dialog_confirm);

    LinearLayout buttonPanel = (LinearLayout)this.dialog
      .findViewById(R.id.ll_buttons_layout);
    buttonPanel.setOnClickListener(this);
    mockCancelButton.setOnClickListener(new SpeakRankClickListener(this));

    mockContinueButton.setOnClickListener(new CourseMenuSaveClickListener(this));

    window.setAttributes(wl);
    this.dialog.show();
  }

  /**
   * Reuses the submit-success layout with a "提交成功" message; confirm goes to
   * CourseBackClickListener and cancel, labelled "返回", to CourseExitClickListener.
   */
  public void showSubmitSuccessDialog() {
    this.dialog = new Dialog(this);
    this.dialog.requestWindowFeature(1);
    this.dialog.setContentView(R.layout.dailog_mock_test_submit_success);
    Window window = this.dialog.getWindow();
    WindowManager.LayoutParams wl = window.getAttributes();
    window.setGravity(Gravity.CENTER);
    TextView contentMessage = (TextView)this.dialog
      .findViewById(R.id.tv_display_name);
    TextView mockContinueButton = (TextView)this.dialog
      .findViewById(R.id.dialog_confirm);
    TextView mockCancelButton = (TextView)this.dialog
      .findViewById(R.id.dialog_cancel);
    contentMessage.setText("提交成功");
    mockCancelButton.setText("返回");
    LinearLayout buttonPanel = (LinearLayout)this.dialog
      .findViewById(R.id.ll_buttons_layout);
    buttonPanel.setOnClickListener(this);
    mockContinueButton.setOnClickListener(new CourseBackClickListener(this));
    mockCancelButton.setOnClickListener(new CourseExitClickListener(this));
    window.setAttributes(wl);
    this.dialog.show();
  }

  @Override
  @SuppressLint({"NewApi", "ResourceAsColor"})
public void onClick(View v) {
    switch (v.getId()) {
    case R.id.back:
      finish();
      break;
    case R.id.tv_subtitle:
      // The subtitle button opens or closes the options panel.
      if (this.subtitleOptionsPanel.getVisibility() == View.GONE)
        this.subtitleOptionsPanel.setVisibility(View.VISIBLE);
      else
        this.subtitleOptionsPanel.setVisibility(View.GONE);
      break;
    case R.id.tv_hidden_both_subs_third_option:
      this.showChinese = true;
      this.showEnglish = true;
      this.chineseOnlyOption.setTextColor(-1);
      this.englishOnlyOption.setTextColor(-1);
      this.bothOption.setTextColor(-65536);
      this.noneOption.setTextColor(-1);
      updateSubtitleText();
      break;
    case R.id.tv_hidden_only_chinese_subs_first_option:
      this.showChinese = true;
      this.showEnglish = false;
      this.chineseOnlyOption.setTextColor(-65536);
      this.englishOnlyOption.setTextColor(-1);
      this.bothOption.setTextColor(-1);
      this.noneOption.setTextColor(-1);
      updateSubtitleText();
      break;
    case R.id.tv_hidden_only_english_subs_second_option:
      this.showChinese = false;
      this.showEnglish = true;
      this.chineseOnlyOption.setTextColor(-1);
      this.englishOnlyOption.setTextColor(-65536);
      this.bothOption.setTextColor(-1);
      this.noneOption.setTextColor(-1);
      updateSubtitleText();
      break;
    case R.id.tv_hidden_none_option:
      this.showChinese = false;
      this.showEnglish = false;
      this.chineseOnlyOption.setTextColor(-1);
      this.englishOnlyOption.setTextColor(-1);
      this.bothOption.setTextColor(-1);
      this.noneOption.setTextColor(-65536);
      updateSubtitleText();
      break;
    case R.id.tv_middle_heading_second:
      selectChineseTab();
      break;
    case R.id.ll_tab_1:
      selectEnglishTab();
      break;
    case R.id.ll_tab_2:
      selectChineseTab();
      break;
    // Does the same as selectEnglishTab.
    case R.id.tv_middle_heading_first:
      this.englishTab.setTextColor(-65536);
      this.chineseTab.setTextColor(-16777216);
      this.englishTabBackground.setBackground(getResources().getDrawable(
        R.drawable.tab_selection));
      this.chineseTabBackground.setBackground(null);
      this.chinesePanel.setVisibility(View.GONE);
      findViewById(R.id.ll_view_pager_layout).setVisibility(View.VISIBLE);
      findViewById(R.id.rl_bottom_record_layout).setVisibility(View.VISIBLE);
      break;
    case R.id.tick_circle:
      // Once every segment is recorded, the next button submits in mock mode or opens the reward
      // dialog in practice. Before that, it advances only when the current segment has been
      // recorded.
      if (recordedIndexes.size() == video.getSubtitle().size()) {
        if ((mode != null) && (mode.equalsIgnoreCase("mock")))
          submitMock();
        else
          showRewardDialog();
      }
      else if (recordedIndexes.contains(currentIndex))
        nextSubtitle();
      break;
    case R.id.iv_record_button:
      // Recording is only allowed once the video is no longer playing
      if ((!isRecording) && (videoView != null) && (videoView.isPlaying())) {
        Toast.makeText(this, "视频播完后才能录音", 0).show();
        break;
      }
      toggleRecording();
      break;
    case R.id.iv_test_view_icon:
      openReview();
      break;
    default:
      break;
    }
  }

  /**
   * Reads the extras, including the course index into the static video list, which must be in
   * range. Then it chooses a layout, binds views, loads data, wires listeners and registers the
   * payment receiver.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    this.courseType = intent.getStringExtra("courseType");
    this.mode = intent.getStringExtra("mock");
    this.selectedCategory = intent.getStringExtra("selected");
    this.courseIndex = intent.getIntExtra("courseIndex", 0);
    video = ((VideoDTO)CourseVideoAdapter.data.get(this.courseIndex));
    if ((this.mode != null) && (this.mode.equalsIgnoreCase("mock"))) {
      setContentView(R.layout.activity_course_video_ielts_mock_test);
    } else {
      // Update the practice statistics of this course type; a new day starts after 24 hours
      try {
        // Only the first row stored for this course type is updated; with no row nothing changes.
        List<CourseTargetsEntitiy> targetEntitiyList = DbUtils.create(this)
          .findAll(
            Selector.from(CourseTargetsEntitiy.class).where("courseType",
            "==", this.courseType));

        if ((targetEntitiyList != null) && (targetEntitiyList.size() > 0)) {
          CourseTargetsEntitiy targetEntity = (CourseTargetsEntitiy)targetEntitiyList.get(0);
          long lastUpdateTime = LongPrefs.getLong(this, "lastUpdateDay");
          long now = System.currentTimeMillis();
          // 86400000 ms is 24 hours measured from the stored time, not a calendar day. Stored at
          // 10:00, an opening at 09:59 the next morning still counts as the same day; one at 10:01
          // starts a new day.
          if (now - lastUpdateTime > 86400000L) {
            targetEntity.setPricticeDays(targetEntity.getPricticeDays() + 1);
            targetEntity.setPricticeTimesToday(1);
            LongPrefs.putLong(this, "lastUpdateDay", now);
          } else {
            targetEntity.setPricticeTimesToday(targetEntity.getPricticeTimesToday() + 1);
          }
          targetEntity.setTopicTotalPricticeTimes(targetEntity.getTopicTotalPricticeTimes() + 1);
          DbUtils.create(this).saveOrUpdate(targetEntity);
        }
      } catch (DbException e1) {
        e1.printStackTrace();
      }
      setContentView(R.layout.activity_course_video);
    }
    bindViews();
    initData();
    // A null mode gets the full practice wiring; any other value, including "", gets the mock
    // wiring.
    if (this.mode != null)
      bindMockListeners();
    else
      bindClickListeners();
    this.isRecording = false;
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.pelvovex.pay.success");
		// RECEIVER_NOT_EXPORTED exists from API 33 and limits the receiver to broadcasts sent from
		// inside this app.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(payReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(payReceiver, filter);
		}
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    finished = true;
    leaving = false;
    paused = false;
    playbackThread = null;
    stopRecording();
		unregisterReceiver(payReceiver);
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    if (videoView != null) {
      if (!paused)
        videoView.pause();
      if (this.submitted) {
      videoView.stopPlayback();
      videoView = null;
      }
    }
    paused = true;
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    if ((this.payCancelled) && (this.mode != null) && 
      (this.mode.equalsIgnoreCase("mock"))) {
      Toast.makeText(this, 
        "您的支付已取消，可在模考反馈中继续支付", 1)
        .show();
      finish();
      payCancelled = false;
    }
    refreshUser();
    if ((!paused) && (!this.submitted) && 
      (this.recordedIndexes.size() < this.video.getSubtitle().size())) {
      this.subtitlePager.setCurrentItem(currentIndex); 
      showSubtitle(currentIndex);
    }
    if (!this.leaving) {
      this.paused = false;
    }
  }

  @Override
  protected void onStop()
  {
    super.onStop();

    if ((this.videoView != null) && (this.videoView.isPlaying())) {
      if (!this.paused)
       this.videoView.pause();
      if (this.submitted) {
      videoView.stopPlayback();
      videoView = null;
      }
    }
    paused = true;
  }

  /**
   * Set by onUserLeaveHint; cleared only by goNextTopic and onDestroy.
   */
  public boolean leaving = false; private Thread playbackThread = null;
  /**
   * Field initialisers run during construction, before onCreate, so these helpers exist before any
   * lifecycle call.
   */
  private Runnable playbackRunnable = new CoursePlaybackWatcher(this);

  private Runnable timerRunnable = new CourseTimerRunnable(this);

  DefaultResultCallback<String> loadCallback = new ExamSubmitCallback(this);
  DefaultResultCallback<String> submitCallback = new CourseVideoLoadCallback(this);

  PlatformActionListener shareListener = new ShareCallback(this);
	/**
	 * Listens for "com.pelvovex.pay.success" between onCreate and onDestroy.
	 */
	private BroadcastReceiver payReceiver = new MockReceiver(this);

  @Override
  protected void onUserLeaveHint()
  {
    this.leaving = true;
    super.onUserLeaveHint();
  }
}
