/*
 * Study plan screen with two tabs and five collapsible course sections, each backed by its own
 * ListView and CoursesStudyPlanAdapter. onCreate binds the views and then loads every stored
 * CourseTargetsEntitiy row from the xUtils database. It indexes the rows by course type and gives
 * each adapter the row for its fixed type string. loadCourses must run after bindViews because it
 * attaches adapters to the bound list views. Tapping a header toggles its section, but an empty
 * adapter blocks expanding and shows a toast; the tabs swap which container is visible and restyle
 * themselves.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.CoursesStudyPlanAdapter;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudyPlanActivity extends Activity implements
		OnClickListener {
	
	/**
	 * Shown under the study plan tab; progressContainer is its counterpart under the progress tab,
	 * and each tab tap makes exactly one of them visible.
	 */
	private RelativeLayout studyPlanContainer;
	private RelativeLayout progressContainer;
	
	/**
	 * Null when the first database query fails; otherwise it holds the stored rows, which may be
	 * none.
	 */
	private List<CourseTargetsEntitiy> courseTargets;
	/**
	 * Keyed by course type, and rebuilt only when courseTargets has at least one row.
	 */
	private Map<String, CourseTargetsEntitiy> courseTargetMap;
	/**返回按钮*/
	private ImageView backButton;
	/**雅思口语模考展开/折叠标志*/
	private ImageView predictionExpandIcon;
	/**
	 * Each expand icon pairs with the header and list that share its prefix; its background shows
	 * the expand image when the list is collapsed and the fold image when it is open.
	 */
	private ImageView generalExpandIcon;
	private ImageView level1ExpandIcon;
	private ImageView level2ExpandIcon;
	private ImageView level3ExpandIcon;
	private LinearLayout studyPlanTab;
	private LinearLayout progressTab;
	private TextView studyPlanTabText;
	private TextView progressTabText;
	
	private RelativeLayout predictionHeader;
	private RelativeLayout generalHeader;
	private RelativeLayout level1Header;
	private RelativeLayout level2Header;
	private RelativeLayout level3Header;
	
	/**
	 * These containers are what the headers show and hide; the ListViews inside them hold the
	 * adapters.
	 */
	private LinearLayout predictionList;
	private LinearLayout generalList;
	private LinearLayout level1List;
	private LinearLayout level2List;
	private LinearLayout level3List;
	
	private ListView predictionListView;
	private ListView generalListView;
	private ListView level1ListView;
	private ListView level2ListView;
	private ListView level3ListView;
	
	/**
	 * One adapter per section, and each is given at most one CourseTargetsEntitiy.
	 */
	private CoursesStudyPlanAdapter predictionAdapter;
	private CoursesStudyPlanAdapter generalSpeakingAdapter;
	private CoursesStudyPlanAdapter level1Adapter;
	private CoursesStudyPlanAdapter level2Adapter;
	private CoursesStudyPlanAdapter level3Adapter;
	
	/** 初始化界面元素*/
	private void bindViews(){
		backButton = (ImageView) findViewById(R.id.back);
		
		predictionExpandIcon = (ImageView) findViewById(R.id.ieltsSpeakingModelExam_expandedOrFolded_icon);
		generalExpandIcon = (ImageView) findViewById(R.id.ieltsSpeakingIndexPractice_expandedOrFolded_icon);
		studyPlanTab = (LinearLayout) findViewById(R.id.study_plan_tab);
		progressTab = (LinearLayout) findViewById(R.id.progress_tab);
		studyPlanTabText = (TextView) findViewById(R.id.study_plan_tab_text);
		progressTabText = (TextView) findViewById(R.id.progress_tab_text);
		predictionHeader = (RelativeLayout) findViewById(R.id.prediction_header);
		generalHeader = (RelativeLayout) findViewById(R.id.ieltsSpeakingIndexPractice_header);
		level1Header = (RelativeLayout) findViewById(R.id.generalEnglishSpeakingLevel1_header);
		level2Header = (RelativeLayout) findViewById(R.id.generalEnglishSpeakingLevel2_header);
		level3Header = (RelativeLayout) findViewById(R.id.generalEnglishSpeakingLevel3_header);
		predictionList = (LinearLayout) findViewById(R.id.ieltsSpeakingModelExam_list);
		generalList = (LinearLayout) findViewById(R.id.ieltsSpeakingIndexPractice_list);
		level1List = (LinearLayout) findViewById(R.id.generalEnglishSpeakingLevel1_list);
		level2List = (LinearLayout) findViewById(R.id.generalEnglishSpeakingLevel2_list);
		level3List = (LinearLayout) findViewById(R.id.generalEnglishSpeakingLevel3_list);
		predictionListView = (ListView) findViewById(R.id.ieltsSpeakingModelExam_listView);
		generalListView = (ListView) findViewById(R.id.ieltsSpeakingIndexPractice_listView);
		level1ListView = (ListView) findViewById(R.id.generalEnglishSpeakingLevel1_listView);
		level2ListView = (ListView) findViewById(R.id.generalEnglishSpeakingLevel2_listView);
		level3ListView = (ListView) findViewById(R.id.generalEnglishSpeakingLevel3_listView);
		
		level1ExpandIcon = (ImageView) findViewById(R.id.generalEnglishSpeakingLevel1_expandedOrFolded_icon);
		level2ExpandIcon = (ImageView) findViewById(R.id.generalEnglishSpeakingLevel2_expandedOrFolded_icon);
		level3ExpandIcon = (ImageView) findViewById(R.id.generalEnglishSpeakingLevel3_expandedOrFolded_icon);
		
		studyPlanContainer = (RelativeLayout) findViewById(R.id.study_plan_container);
		progressContainer = (RelativeLayout) findViewById(R.id.progress_container);
	}
	
	private void buildCourseMap(List<CourseTargetsEntitiy> targets){
		// A fresh map on each call, so entries from an earlier load never remain.
		courseTargetMap = new HashMap<String, CourseTargetsEntitiy>();
		for(CourseTargetsEntitiy target : targets){
			// A later row with the same course type replaces the earlier one, so each type maps to
			// the last matching row.
			courseTargetMap.put(target.getCourseType(), target);
		}
	}
	
	/** 加载课程数据*/
	private void loadCourses(){
		try {
			// On a DbException the stack trace is printed and courseTargets keeps its previous
			// value, which is null on first load, so no adapter receives data.
			courseTargets = DbUtils.create(this).findAll(CourseTargetsEntitiy.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		// The adapters are created and attached even when there are no rows, so the getCount
		// checks in onClick always have an adapter to ask.
		predictionAdapter = new CoursesStudyPlanAdapter(this);
		generalSpeakingAdapter = new CoursesStudyPlanAdapter(this);
		level1Adapter = new CoursesStudyPlanAdapter(this);
		level2Adapter = new CoursesStudyPlanAdapter(this);
		level3Adapter = new CoursesStudyPlanAdapter(this);
		
		predictionListView.setAdapter(predictionAdapter);
		generalListView.setAdapter(generalSpeakingAdapter);
		level1ListView.setAdapter(level1Adapter);
		level2ListView.setAdapter(level2Adapter);
		level3ListView.setAdapter(level3Adapter);
		
		// The map is built only for a non-empty list; a type with no matching row hands
		// setCourseData a null.
		if(courseTargets != null && courseTargets.size() > 0){
			buildCourseMap(courseTargets);
			predictionAdapter.setCourseData(courseTargetMap.get("IELTS_SPEAKING_PRACTICE_PREDICTION"));
			generalSpeakingAdapter.setCourseData(courseTargetMap.get("IELTS_SPEAKING_PRACTICE_GENERAL"));
			level1Adapter.setCourseData(courseTargetMap.get("GENERAL_ENGLISH_SPEAKING_LEVEL_1"));
			level2Adapter.setCourseData(courseTargetMap.get("GENERAL_ENGLISH_SPEAKING_LEVEL_2"));
			level3Adapter.setCourseData(courseTargetMap.get("GENERAL_ENGLISH_SPEAKING_LEVEL_3"));
		}
	}
	
	/** 设置监听器*/
	private void setListeners(){
		backButton.setOnClickListener(this);
		studyPlanTab.setOnClickListener(this);
		progressTab.setOnClickListener(this);
		predictionHeader.setOnClickListener(this);
		generalHeader.setOnClickListener(this);
		level1Header.setOnClickListener(this);
		level2Header.setOnClickListener(this);
		level3Header.setOnClickListener(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_plan);
		
	    bindViews();
	    loadCourses();
	    setListeners();
	}

	/**
	 * The annotation silences lint for View.setBackground, which needs API level 16.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		/**雅思口语模考展开·收起状态切换*/
		case R.id.prediction_header:
			// Every section follows the same three-way rule. A visible list collapses. A hidden
			// list with an empty adapter shows a "no study plan set yet" toast and stays hidden.
			// Otherwise the list expands and the icon switches to the fold image.
			if(predictionList.getVisibility() == View.VISIBLE){
				predictionList.setVisibility(View.GONE);
				predictionExpandIcon.setBackground(getResources().getDrawable(R.drawable.expand_icon));
			}else if(predictionAdapter.getCount() == 0){
				Toast.makeText(getApplicationContext(), "您还没有设定学习计划哦", Toast.LENGTH_SHORT).show();
			}else{
				predictionList.setVisibility(View.VISIBLE);
				predictionExpandIcon.setBackground(getResources().getDrawable(R.drawable.fold_icon));
			}
			break;
		case R.id.ieltsSpeakingIndexPractice_header:
			if(generalList.getVisibility() == View.VISIBLE){
				generalList.setVisibility(View.GONE);
				generalExpandIcon.setBackground(getResources().getDrawable(R.drawable.expand_icon));
			}else if(generalSpeakingAdapter.getCount() == 0){
				Toast.makeText(getApplicationContext(), "您还没有设定学习计划哦", Toast.LENGTH_SHORT).show();
				// Returning here has the same effect as the break used by the other sections,
				// because nothing follows the switch.
				return;
			}else{
				generalList.setVisibility(View.VISIBLE);
				generalExpandIcon.setBackground(getResources().getDrawable(R.drawable.fold_icon));
			}
			break;
		case R.id.generalEnglishSpeakingLevel1_header:
			if(level1List.getVisibility() == View.VISIBLE){
				level1List.setVisibility(View.GONE);
				level1ExpandIcon.setBackground(getResources().getDrawable(R.drawable.expand_icon));
			}else if(level1Adapter.getCount() == 0){
				Toast.makeText(getApplicationContext(), "您还没有设定学习计划哦", Toast.LENGTH_SHORT).show();
			}else{
				level1List.setVisibility(View.VISIBLE);
				level1ExpandIcon.setBackground(getResources().getDrawable(R.drawable.fold_icon));
			}
			break;
		case R.id.generalEnglishSpeakingLevel2_header:
			if(level2List.getVisibility() == View.VISIBLE){
				level2List.setVisibility(View.GONE);
				level2ExpandIcon.setBackground(getResources().getDrawable(R.drawable.expand_icon));
			}else if(level2Adapter.getCount() == 0){
				Toast.makeText(getApplicationContext(), "您还没有设定学习计划哦", Toast.LENGTH_SHORT).show();
			}else{
				level2List.setVisibility(View.VISIBLE);
				level2ExpandIcon.setBackground(getResources().getDrawable(R.drawable.fold_icon));
			}
			break;
		case R.id.generalEnglishSpeakingLevel3_header:
			if(level3List.getVisibility() == View.VISIBLE){
				level3List.setVisibility(View.GONE);
				level3ExpandIcon.setBackground(getResources().getDrawable(R.drawable.expand_icon));
			}else if(level3Adapter.getCount() == 0){
				Toast.makeText(getApplicationContext(), "您还没有设定学习计划哦", Toast.LENGTH_SHORT).show();
			}else{
				level3List.setVisibility(View.VISIBLE);
				level3ExpandIcon.setBackground(getResources().getDrawable(R.drawable.fold_icon));
			}
			break;
		case R.id.study_plan_tab:
			// Selecting a tab gives it the checked background and white text and gives the other
			// tab the unchecked background and black text, then shows only the matching container.
			studyPlanTab.setBackground(getResources().getDrawable(R.drawable.study_plan_tab_checked_bg));
			progressTab.setBackground(getResources().getDrawable(R.drawable.progress_tab_unchecked_bg));
			studyPlanTabText.setTextColor(Color.WHITE);
			progressTabText.setTextColor(Color.BLACK);
			studyPlanContainer.setVisibility(View.VISIBLE);
			progressContainer.setVisibility(View.GONE);
			break;
		case R.id.progress_tab:
			progressTab.setBackground(getResources().getDrawable(R.drawable.progress_tab_checked_bg));
			studyPlanTab.setBackground(getResources().getDrawable(R.drawable.study_plan_tab_unchecked_bg));
			progressTabText.setTextColor(Color.WHITE);
			studyPlanTabText.setTextColor(Color.BLACK);
			studyPlanContainer.setVisibility(View.GONE);
			progressContainer.setVisibility(View.VISIBLE);
			break;
		}
	}
	
}
