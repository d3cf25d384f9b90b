/*
 * Progress screen for one course plan, filled from the CourseTargetsEntitiy that the launching
 * intent carries under "courseTarget". onCreate binds the views before showProgress, which writes
 * the targets and counts as text and sets three progress bars from them. For general English
 * levels it switches the info panel and picks a description by comparing the course type with
 * string resources. The edit link forwards the same entity and its type to
 * StudyPlanSettingActivity and then closes this screen.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

public class StudyPlanProgressActivity extends Activity implements OnClickListener {

	/** 返回按钮 */
	private ImageView backButton;
	private TextView editPlanText;
	private TextView descriptionText;
	
	private TextView targetScoreText;
	private TextView requiredTimesText;
	private TextView requiredPerDayText;
	private TextView preparationTimeText;
	private TextView practiceDaysText;
	private TextView topicTimesText;
	private TextView todayTimesText;
	private LinearLayout ieltsInfoLayout;
	private LinearLayout generalInfoLayout;
	
	private ProgressBar daysProgress;
	private ProgressBar topicProgress;
	private ProgressBar todayProgress;
	
	/**
	 * Read from the intent in showProgress and used again by onClick, so the launching intent must
	 * carry it.
	 */
	private CourseTargetsEntitiy courseTarget;
	
	/**显示进度数据*/
	private void showProgress(){
		courseTarget = (CourseTargetsEntitiy) getIntent().getSerializableExtra("courseTarget");
		/**显示目标分数*/
		if(courseTarget.getTargetScore().contains("+")){
			// A trailing "+" marks an open-ended score: "7+" is shown as 7 with an "and above"
			// suffix, while a value without "+" gets only the score unit.
			targetScoreText.setText(courseTarget.getTargetScore().replace("+", "")+"分以上");
		}else{
			targetScoreText.setText(courseTarget.getTargetScore() +"分");
		}
		/**显示专题目标训练次数*/
		requiredTimesText.setText(String.valueOf(courseTarget.getRequiredPracticingTimes()) +"次");
		/**显示建议每日训练次数*/
		requiredPerDayText.setText(String.valueOf(courseTarget.getRequiredPracticingPerDay()) +"次");
		/**显示备考时间*/
		if(courseTarget.getPreparationTime().contains("+")){
			// The same "+" rule applies to months, so "6+" becomes 6 with a "months or more"
			// suffix.
			preparationTimeText.setText(courseTarget.getPreparationTime().replace("+", "")+"个月以上");
		}else{
			preparationTimeText.setText(courseTarget.getPreparationTime() +"个月");
		}
		/**显示坚持天数*/
		practiceDaysText.setText(String.valueOf(courseTarget.getPricticeDays()) +"天");
		// The day bar's maximum follows the preparation range: "1-3" gives 60, "4-6" gives 150 and
		// "6+" gives 180, and any other value keeps the maximum set in the layout. With "4-6" and
		// 30 practice days the bar stands at 30 of 150.
		if(courseTarget.getPreparationTime().equals("1-3")){
			daysProgress.setMax(60);
		}else if(courseTarget.getPreparationTime().equals("4-6")){
			daysProgress.setMax(150);
		}else if(courseTarget.getPreparationTime().equals("6+")){
			daysProgress.setMax(180);
		}
		daysProgress.setProgress(courseTarget.getPricticeDays());
		/**显示已完成专题训练次数*/
		topicTimesText.setText(String.valueOf(courseTarget.getTopicTotalPricticeTimes())+"次");
		// The maximum is the required topic count, so 5 done out of 20 required fills a quarter of
		// the bar.
		topicProgress.setMax(courseTarget.getRequiredPracticingTimes());
		topicProgress.setProgress(courseTarget.getTopicTotalPricticeTimes());
		
		/**显示已完成每日训练次数*/
		todayTimesText.setText(String.valueOf(courseTarget.getPricticeTimesToday())+"次");
		// Today's bar uses the suggested daily count as its maximum, so 2 done out of 4 fills half
		// of it.
		todayProgress.setMax(courseTarget.getRequiredPracticingPerDay());
		todayProgress.setProgress(courseTarget.getPricticeTimesToday());
		
		/**显示课程介绍*/
		if(courseTarget.getCourseType().startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")){
			// Only general English courses reach this branch; for any other type both info layouts
			// keep the visibility the layout gives them.
			ieltsInfoLayout.setVisibility(View.GONE);
			generalInfoLayout.setVisibility(View.VISIBLE);
			
			// When the type matches none of the three level strings, the description keeps the
			// text from the layout.
			if(courseTarget.getCourseType().equals(getString(R.string.generalEnglish_level_1))){
				descriptionText.setText("掌握大部分日常口语词汇及多种日常口语表达，通过所学的知识进行日常口语交流。");
			}else if(courseTarget.getCourseType().equals(getString(R.string.generalEnglish_level_2))){
				descriptionText.setText("掌握多种日常口语表达方式，能灵活运用多种句型熟练的进行口语交流。");
			}else if(courseTarget.getCourseType().equals(getString(R.string.generalEnglish_level_3))){
				descriptionText.setText("掌握更多地道的口语表达方式及习语，流利的进行各种口语交流。");
			}
		}
	}

	/** 初始化界面元素 */
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.back);
		editPlanText = (TextView)findViewById(R.id.edit_plan);
		descriptionText = (TextView)findViewById(R.id.description);
		
		targetScoreText = (TextView) findViewById(R.id.target_score);
		requiredTimesText = (TextView) findViewById(R.id.required_times);
		requiredPerDayText = (TextView) findViewById(R.id.required_per_day);
		preparationTimeText = (TextView) findViewById(R.id.preparation_time);
		practiceDaysText = (TextView) findViewById(R.id.practice_days);
		topicTimesText = (TextView) findViewById(R.id.topic_times);
		todayTimesText = (TextView) findViewById(R.id.today_times);
		
		daysProgress = (ProgressBar) findViewById(R.id.days_progress);
		topicProgress = (ProgressBar) findViewById(R.id.topic_times_progress);
		todayProgress = (ProgressBar) findViewById(R.id.today_progress);
		
		ieltsInfoLayout = (LinearLayout) findViewById(R.id.ielts_plan_info);
		generalInfoLayout = (LinearLayout) findViewById(R.id.general_plan_info);
		
	}

	/** 设置监听器 */
	private void setListeners() {
		backButton.setOnClickListener(this);
		editPlanText.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_plan_progress);

		bindViews();
		showProgress();
		setListeners();
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.edit_plan:
			Intent i = new Intent(this,StudyPlanSettingActivity.class);
			// Both the type and the whole entity go to the settings screen; finish() removes this
			// screen, so going back from there does not return here.
			i.putExtra("courseType", courseTarget.getCourseType());
			i.putExtra("courseTarget", courseTarget);
			startActivity(i);
			finish();
			break;
			
		}
	}

}
