/*
 * Shows a single study-plan card for the course target set through setCourseData, and opens the
 * matching course screen on request. getCount is 1 only while a target is set, so getView always
 * has a non-null target to read. getView fills the text views and three progress bars from the
 * target's counts. It switches between a level description for general English speaking levels and
 * a target score for other courses. continueStudy chooses the activity and its extras by comparing
 * the course type with string resources.
 */
package com.pelvovex.bigben.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.activity.CourseVideoListActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.dto.CourseDTO;
import com.pelvovex.bigben.entity.CourseTargetsEntitiy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoursesStudyPlanAdapter extends BaseAdapter {

	/**
	 * The one target shown; null means the list has no rows.
	 */
	CourseTargetsEntitiy data;
	Map<String, List<CourseDTO>> courseMap;
	Activity context;
	List<CourseDTO> courseList;
	AlertDialog dialog;

	public CoursesStudyPlanAdapter(Activity context) {
		this.context = context;
		this.courseMap = new HashMap<String, List<CourseDTO>>();
	}

	DefaultResultCallback<List<CourseDTO>> courseslistener = new CoursesStudyPlanCallback(
			this);

	@Override
	public int getCount() {

		// At most one row, because the adapter renders a single target and ignores position
		// everywhere else.
		return data != null ? 1 : 0;
	}

	@Override
	public Object getItem(int which) {
		// Returns the target for any position, matching the single-row count.
		return data;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StudyPlanViewHolder holder = null;
		// Views are looked up only when a row is first inflated; the holder is stored as the
		// view's tag, so rebinding a recycled row skips findViewById.
		if (convertView == null) {
			holder = new StudyPlanViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_study_plan_list_item, null);
			holder.progressLayout = (LinearLayout) convertView
					.findViewById(R.id.ll_fragment_course_studyplan_progress);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_remaining_title);
			holder.continueButton = (Button) convertView
					.findViewById(R.id.btn_fragment_course_studyplan_level_continue);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_remaining);
			holder.progressText = (TextView) convertView
					.findViewById(R.id.tv_improve_score);
			holder.statusText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_studied);
			holder.detailText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_studied_detail);
			holder.remainingText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_time);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_studyplan_practicetimeAll);
			holder.lastText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_studyplan_last);
			holder.totalText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_studyplan_studyplan_totalTime);
			holder.firstProgress = (ProgressBar) convertView
					.findViewById(R.id.pb_fragment_course_studyplan_studyplan_practicetimeAll);
			holder.secondProgress = (ProgressBar) convertView
					.findViewById(R.id.pb_fragment_course_studyplan_studyplan_practicedAll);
			holder.thirdProgress = (ProgressBar) convertView
					.findViewById(R.id.pb_fragment_course_studyplan_studyplan_practicedToday);
			convertView.setTag(holder);
		} else {
			holder = (StudyPlanViewHolder) convertView.getTag();
		}
		// A new listener holding this adapter is set on every bind, so a recycled row never keeps
		// one from an earlier bind.
		holder.continueButton
				.setOnClickListener(new ContinueStudyClickListener(this));
		
		// General English levels show a level description instead of a target score
		if (data.getCourseType().startsWith("GENERAL_ENGLISH_SPEAKING_LEVEL")) {
			// For speaking levels the target-score and remaining subtitle views are hidden and the
			// progress block is shown instead.
			holder.progressText.setVisibility(View.GONE);
			holder.subtitleText.setVisibility(View.GONE);
			holder.progressLayout.setVisibility(View.VISIBLE);
			// The level text is chosen by exact match against three English name resources; a
			// speaking-level type that matches none of them leaves whatever title the row already
			// had.
			if (data.getCourseType()
					.equals(context
							.getString(R.string.daily_oral_practice_courses_name_one_en))) {
				holder.titleText.setText("掌握大部分日常口语词汇及多种日常口语表达，通过所学的知识进行日常口语交流。");
			} else if (data.getCourseType().equals(
					context.getString(R.string.daily_oral_practice_courses_name_two_en))) {
				holder.titleText.setText("掌握多种日常口语表达方式，能灵活运用多种句型熟练的进行口语交流。");
			} else if (data.getCourseType().equals(
					context.getString(R.string.daily_oral_practice_courses_name_three_en))) {
				holder.titleText.setText("掌握更多地道的口语表达方式及习语，流利的进行各种口语交流。");
			}
		} else {
			// A plus marks an open-ended target: "7+" is shown as 7分以上, while "6.5" is shown as
			// 6.5分.
			if(data.getTargetScore().contains("+"))
			{
				holder.progressText.setText(data.getTargetScore().replace("+", "")
						+ "分以上");
			}
			else  {
				holder.progressText.setText(data.getTargetScore()
						+ "分");
			}
			
		}
		holder.statusText
				.setText(data.getRequiredPracticingTimes() + "次");
		holder.detailText.setText(data.getRequiredPracticingPerDay()
				+ "次");
		// Preparation time uses the same plus convention: "6+" becomes 6个月以上, and "1-3" becomes
		// 1-3个月.
		if(data.getPreparationTime().contains("+"))
		{
			holder.remainingText.setText(data
					.getPreparationTime().replace("+", "") + "个月以上");
		}
		else
		{
			holder.remainingText.setText(data
					.getPreparationTime() + "个月");
		}
		// Counts go through String.valueOf so setText gets text; an int passed to TextView.setText
		// would be read as a string resource id.
		holder.countText.setText(String.valueOf(data.getPricticeDays()) + "天");
		holder.lastText.setText(String.valueOf(data
				.getTopicTotalPricticeTimes()) + "次");
		holder.totalText.setText(String.valueOf(data
				.getPricticeTimesToday()) + "次");

		// Maximum practice days depend on the preparation period in months
		if (data.getPreparationTime().equals("1-3")) {
			// The three known periods give maxima of 60, 150 or 180 days; any other value keeps
			// the bar's previous maximum.
			holder.firstProgress.setMax(60);
		} else if (data.getPreparationTime().equals("4-6")) {
			holder.firstProgress.setMax(150);
		} else if (data.getPreparationTime().equals("6+")) {
			holder.firstProgress.setMax(180);
		}

		// Each bar pairs a current count with its limit: days practised, topic practices against
		// required practices, and today's practices against the daily requirement. ProgressBar
		// clamps progress to the max, so a total of 120 against a required 100 shows a full bar.
		holder.firstProgress.setProgress(data.getPricticeDays());
		holder.secondProgress.setMax(data.getRequiredPracticingTimes());
		holder.secondProgress.setProgress(data.getTopicTotalPricticeTimes());
		holder.thirdProgress.setMax(data.getRequiredPracticingPerDay());
		holder.thirdProgress.setProgress(data.getPricticeTimesToday());

		return convertView;
	}

	/**
	 * Opens the screen for the current course type. The two course names go to
	 * CourseVideoListActivity with selected cat1 or cat2. The three oral levels go to
	 * IELTSMockListActivity with cat4 to cat6 and position 0 to 2. A type that matches none of the
	 * five starts nothing, and data must be set before this is called.
	 */
	final void continueStudy() {
		if (data.getCourseType().equals(context.getString(R.string.courses_name_one_en))) {
			Intent intent2 = new Intent(context,
					CourseVideoListActivity.class);
			intent2.putExtra("categoryNameEn", context.getString(R.string.courses_name_one_en));
			intent2.putExtra("selected", "cat1");
			intent2.putExtra("title", "预测话题");
			context.startActivity(intent2);

		} else if (data.getCourseType()
				.equals(context.getString(R.string.courses_name_two_en))) {
			Intent intent2 = new Intent(context,
					CourseVideoListActivity.class);
			intent2.putExtra("categoryNameEn", context.getString(R.string.courses_name_two_en));
			intent2.putExtra("selected", "cat2");
			intent2.putExtra("title", "话题题库");
			context.startActivity(intent2);
		} else if (data.getCourseType()
				.equals(context.getString(R.string.daily_oral_practice_courses_name_one_en))) {
			Intent intent2 = new Intent(context,
					IELTSMockListActivity.class);
			// selected, title and position travel in the Bundle, while categoryNameEn is put on
			// the intent directly; putExtras merges the Bundle into the intent's existing extras,
			// so both arrive together.
			Bundle bundle = new Bundle();
			bundle.putString("selected", "cat4");
			bundle.putString("title", "初级口语");
			intent2.putExtra("categoryNameEn", context.getString(R.string.daily_oral_practice_courses_name_one_en));

			bundle.putInt("position", 0);
			intent2.putExtras(bundle);
			context.startActivity(intent2);
		} else if (data.getCourseType()
				.equals(context.getString(R.string.daily_oral_practice_courses_name_two_en))) {
			Intent intent2 = new Intent(context,
					IELTSMockListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("selected", "cat5");
			bundle.putString("title", "中级口语");
			intent2.putExtra("categoryNameEn", context.getString(R.string.daily_oral_practice_courses_name_two_en));

			bundle.putInt("position", 1);
			intent2.putExtras(bundle);
			context.startActivity(intent2);
		} else if (data.getCourseType()
				.equals(context.getString(R.string.daily_oral_practice_courses_name_three_en))) {
			Intent intent2 = new Intent(context,
					IELTSMockListActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("selected", "cat6");
			bundle.putString("title", "高级口语");
			intent2.putExtra("categoryNameEn", context.getString(R.string.daily_oral_practice_courses_name_three_en));
			bundle.putInt("position", 2);
			intent2.putExtras(bundle);
			context.startActivity(intent2);
		}
	}

	/**
	 * Only stores the target; nothing is notified here, so the list redraws only when the caller
	 * triggers it.
	 */
	public void setCourseData(CourseTargetsEntitiy d) {
		data = d;
	}

}
