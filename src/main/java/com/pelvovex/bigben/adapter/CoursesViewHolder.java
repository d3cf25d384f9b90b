/*
 * Caches one CoursesAdapter row's title, subtitle, count, icon, round picture and container layout
 * so they can be reused when the row view is recycled.
 */
package com.pelvovex.bigben.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.view.CircleImageView;

class CoursesViewHolder {
	TextView titleText;
	TextView subtitleText;
	TextView countText;
	ImageView icon;
	CircleImageView picture;
	RelativeLayout layout;
	final CoursesAdapter adapter;
	
	CoursesViewHolder(CoursesAdapter adapter){
		this.adapter = adapter;
		
	}
}
