/*
 * Shows the IELTS course screen: three tab views above a ViewPager whose
 * MyCourseListViewPagerAdapter is given three pages. Clicking a tab gives it the selected
 * background and clears the other two; it does not move the pager. The settings icon opens
 * StudyPlanSettingActivity with the text of txt_ielts_mock_tab1 as courseType.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.MyCourseListViewPagerAdapter;

public class IELTSCourseViewPagerActivity extends Activity implements
		OnClickListener {

	LinearLayout tab1;
	LinearLayout tab3;
	LinearLayout tab2;
	RelativeLayout tab4;
	RelativeLayout tab5;
	RelativeLayout tab6;
	RelativeLayout tab7;
	ImageView settingsButton;
	ImageView backButton;
	ViewPager pager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ielts_course_view_page);
		bindViews();
		bindListeners();
		setupUnused();
	}

	 
	private void bindViews() {
		tab1 = (LinearLayout) findViewById(R.id.ll_ielts_practice_tab1);
		// The field names and ids cross over: tab3 holds the view with id ll_ielts_practice_tab2,
		// and tab2 holds ll_ielts_practice_tab3. onClick switches on ids, so the clicked view is
		// always the one highlighted.
		tab3 = (LinearLayout) findViewById(R.id.ll_ielts_practice_tab2);
		tab2 = (LinearLayout) findViewById(R.id.ll_ielts_practice_tab3);
		settingsButton = ((ImageView) findViewById(R.id.iv_settings));
		backButton = ((ImageView) findViewById(R.id.iv_back));
		MyCourseListViewPagerAdapter adapter = new MyCourseListViewPagerAdapter(
				IELTSCourseViewPagerActivity.this);
		pager = (ViewPager) findViewById(R.id.vp_my_ielts_course);
		pager.setAdapter(adapter);
		// The page count is set only after the adapter is attached to the pager.
		adapter.setPageCount(3);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		tab3.setOnClickListener(this);
		tab1.setOnClickListener(this);
		tab2.setOnClickListener(this);
		// tab4 to tab7 are never looked up, so they may still be null here
		if (tab4 != null) {
			tab4.setOnClickListener(this);
		}
		if (tab7 != null) {
			tab7.setOnClickListener(this);
		}
		if (tab6 != null) {
			tab6.setOnClickListener(this);
		}
		if (tab5 != null) {
			tab5.setOnClickListener(this);
		}

	}

	private void setupUnused() {
	}

	/**
	 * setBackground needs API level 16, and the NewApi lint check is suppressed on this method.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.iv_settings:
			startActivity(new Intent(this, StudyPlanSettingActivity.class).putExtra("courseType", getString(R.string.txt_ielts_mock_tab1)));
			break;
		case R.id.ll_ielts_practice_tab1:
			tab1.setBackground(getResources().getDrawable(
					R.drawable.bg_course_tab_select));
			// Passing null removes the background, leaving the unselected tabs plain.
			tab2.setBackground(null);
			tab3.setBackground(null);
			break;
		case R.id.ll_ielts_practice_tab2:
			tab1.setBackground(null);
			tab2.setBackground(null);
			tab3.setBackground(getResources().getDrawable(
					R.drawable.bg_course_tab_select));
			break;
		case R.id.ll_ielts_practice_tab3:
			tab1.setBackground(null);
			tab2.setBackground(getResources().getDrawable(
					R.drawable.bg_course_tab_select));
			tab3.setBackground(null);
			break;
		}
	}
}
