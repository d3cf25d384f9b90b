/*
 * Screen for choosing a study plan's target score and preparation time and sending both to the
 * server. onCreate inflates the layout, looks up the views, restores earlier choices from the
 * launch intent and only then binds the click listeners. Each icon tap lights its own icon, dims
 * the other two in its group and stores the matching value string. Save posts courseType,
 * preparationTime and targetScore through saveStudyPlan, and the reply goes to
 * StudyPlanSaveCallback. For GENERAL_ENGLISH_SPEAKING_LEVEL course types the score row is hidden
 * and targetScore is sent as "n/a".
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.StudyPlanDTO;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

import java.lang.reflect.Type;

public class StudyPlanSettingActivity extends Activity implements View.OnClickListener{
	private ImageView backButton;
	private TextView saveButton;
	
	/**
	 * Read from the courseType intent extra; it decides whether a target score applies at all.
	 */
	String courseType;
	CourseTargetsEntitiy courseTarget;
	
	private ImageView scoreHalfToOneIcon;
	private ImageView scoreOneToTwoIcon;
	private ImageView scoreTwoPlusIcon;
	private RelativeLayout targetLayout;
	
	private ImageView timeOneToThreeIcon;
	private ImageView timeFourToSixIcon;
	private ImageView timeSixPlusIcon;
	AlertDialog loadingDialog;
	
	/**
	 * Defaults used when no courseTarget extra restores other values and the user taps no icon.
	 */
	String preparationTime = "1-3";
	String targetScore = "0.5-1";
	
	/**
	 * Created by the field initialiser, so one callback instance serves every save from this
	 * screen.
	 */
	DefaultResultCallback<StudyPlanDTO> plansCallback = new StudyPlanSaveCallback(this);
	
	/**
	 * Needs findViews to have run first, because it sets backgrounds on the icon views. A stored
	 * value outside the three known strings still becomes the value to send, but leaves every icon
	 * as the layout drew it.
	 */
	private void restoreSelections(){
		courseType = getIntent().getStringExtra("courseType");
		courseTarget= (CourseTargetsEntitiy)getIntent().getSerializableExtra("courseTarget");
		if(courseTarget != null){
			// Stored strings are kept as they are. For example, a courseTarget with targetScore
			// "1.5-2" and preparationTime "6+" lights the second star and the third plan icon, and
			// sends those same strings unless the user taps another icon.
			targetScore = courseTarget.getTargetScore();
			if(courseTarget.getTargetScore().equals("0.5-1")){
				scoreHalfToOneIcon.setBackground(getResources().getDrawable(R.drawable.student_star_on));
				scoreOneToTwoIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
				scoreTwoPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			}else if(courseTarget.getTargetScore().equals("1.5-2")){
				scoreHalfToOneIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
				scoreOneToTwoIcon.setBackground(getResources().getDrawable(R.drawable.student_star_on));
				scoreTwoPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			}else if(courseTarget.getTargetScore().equals("2+")){
				scoreHalfToOneIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
				scoreOneToTwoIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
				scoreTwoPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_star_on));
			}
			preparationTime = courseTarget.getPreparationTime();
			if(courseTarget.getPreparationTime().equals("1-3")){
				timeOneToThreeIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_on));
				timeFourToSixIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
				timeSixPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			}else if(courseTarget.getPreparationTime().equals("4-6")){
				timeOneToThreeIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
				timeFourToSixIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_on));
				timeSixPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			}else if(courseTarget.getPreparationTime().equals("6+")){
				timeOneToThreeIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
				timeFourToSixIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
				timeSixPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_on));
			}
		}
		// Runs after the courseTarget restore, so for these course types any restored score is
		// replaced by "n/a" and the score row is hidden.
		if(courseType.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")){
			targetLayout.setVisibility(View.GONE);
			targetScore = "n/a";
		}
	}
	
	/**
	 * Must run after setContentView, because each lookup searches the inflated study_plan_setting
	 * layout.
	 */
	private void findViews(){
		backButton = (ImageView) findViewById(R.id.backButton);
		saveButton = (TextView) findViewById(R.id.saveSetting);
		
		scoreHalfToOneIcon = (ImageView) findViewById(R.id.scoreHalfToOneIcon);
		scoreOneToTwoIcon = (ImageView) findViewById(R.id.scoreOneToTwoIcon);
		scoreTwoPlusIcon = (ImageView) findViewById(R.id.scoreTwoPlusIcon);
		targetLayout = (RelativeLayout) findViewById(R.id.target_layout);
		
		timeOneToThreeIcon = (ImageView) findViewById(R.id.timeOneToThreeIcon);
		timeFourToSixIcon = (ImageView) findViewById(R.id.timeFourToSixIcon);
		timeSixPlusIcon = (ImageView) findViewById(R.id.timeSixPlusIcon);
	}
	
	/**
	 * All eight views share this activity as their listener; onClick tells them apart by view id.
	 */
	private void bindListeners(){
		backButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		scoreHalfToOneIcon.setOnClickListener(this);
		scoreOneToTwoIcon.setOnClickListener(this);
		scoreTwoPlusIcon.setOnClickListener(this);
		timeOneToThreeIcon.setOnClickListener(this);
		timeFourToSixIcon.setOnClickListener(this);
		timeSixPlusIcon.setOnClickListener(this);
	}
	
	/**
	 * Reads the fields at tap time, so it sends the last tapped or restored values. The
	 * JsonCallBack parses the reply with StudyPlanResponseType's type and passes it to
	 * plansCallback.
	 */
	private void saveSettings(){
		Type response3Type = new StudyPlanResponseType(this).getType();
		
		ApiService2.feedbackApi.saveStudyPlan(courseType, preparationTime, targetScore, new JsonCallBack(plansCallback, response3Type));
	}
	
	/**
	 * NewApi is suppressed for View.setBackground, which needs API level 16.
	 */
	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		case R.id.saveSetting:
			saveSettings();
			break;
		case R.id.scoreHalfToOneIcon:
			scoreHalfToOneIcon.setBackground(getResources().getDrawable(R.drawable.student_star_on));
			scoreOneToTwoIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			scoreTwoPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			// For speaking-level courses a score tap still lights the icon, but the value to send
			// stays "n/a", as restoreSelections set it.
			targetScore = courseType.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")? "n/a" : "0.5-1";
			break;
		case R.id.scoreOneToTwoIcon:
			scoreHalfToOneIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			scoreOneToTwoIcon.setBackground(getResources().getDrawable(R.drawable.student_star_on));
			scoreTwoPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			targetScore = courseType.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")? "n/a" : "1.5-2";
			break;
		case R.id.scoreTwoPlusIcon:
			scoreHalfToOneIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			scoreOneToTwoIcon.setBackground(getResources().getDrawable(R.drawable.student_star_off));
			scoreTwoPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_star_on));
			targetScore = courseType.startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")? "n/a" : "2+";
			break;
		case R.id.timeOneToThreeIcon:
			timeOneToThreeIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_on));
			timeFourToSixIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			timeSixPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			// Time taps set preparationTime for every course type, unlike the score taps.
			preparationTime = "1-3";
			break;
		case R.id.timeFourToSixIcon:
			timeOneToThreeIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			timeFourToSixIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_on));
			timeSixPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			preparationTime = "4-6";
			break;
		case R.id.timeSixPlusIcon:
			timeOneToThreeIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			timeFourToSixIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_off));
			timeSixPlusIcon.setBackground(getResources().getDrawable(R.drawable.student_plan_on));
			preparationTime = "6+";
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.study_plan_setting);
		// Order matters: the views must exist before restoreSelections paints them, and the
		// listeners are bound only once the restored state is in place.
		findViews();
		restoreSelections();
		bindListeners();
	}
}
