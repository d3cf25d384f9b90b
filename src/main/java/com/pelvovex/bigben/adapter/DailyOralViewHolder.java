/*
 * Caches one DailyOralPractiseCoursesListAdapter row's round picture, title, subtitle, count, icon
 * and layout so recycled rows reuse them.
 */
package com.pelvovex.bigben.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.view.CircleImageView;

class DailyOralViewHolder {
	CircleImageView picture;
	TextView titleText;
	TextView subtitleText;
	RelativeLayout layout;
	TextView countText;
	ImageView icon;
	final DailyOralPractiseCoursesListAdapter adapter;
	
	DailyOralViewHolder(DailyOralPractiseCoursesListAdapter adapter){
		this.adapter = adapter;
	}
}
