/*
 * Routes a tap on a flashcard page by its position. Page 0 opens the teacher list, page 1 the
 * IELTS course list and page 2 the daily oral practice course list.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvovex.bigben.activity.DailyOralPracticeCourseListActivity;
import com.pelvovex.bigben.activity.IELTSCourseListActivity;
import com.pelvovex.bigben.activity.TeacherListActivity;

class PagerItemClickListener implements OnClickListener{
	private final int position;
	final MyViewPagerAdapter adapter;
	
	PagerItemClickListener(MyViewPagerAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		switch (position) {
		case 0:
			// The adapter's MainActivity serves as the launching context.
			Intent teacherIntent = new Intent(adapter.activity,TeacherListActivity.class);
			adapter.activity.startActivity(teacherIntent);
			break;
		case 1:
			Intent ieltsIntent = new Intent(adapter.activity,IELTSCourseListActivity.class);
			adapter.activity.startActivity(ieltsIntent);
			break;
		case 2:
			Intent classIntent = new Intent(adapter.activity,DailyOralPracticeCourseListActivity.class);
			adapter.activity.startActivity(classIntent);
			break;
		// Taps on any page past the third do nothing.
		default:
			break;
		}
	}
}
