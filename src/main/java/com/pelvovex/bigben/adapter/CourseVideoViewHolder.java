/*
 * Caches one CourseVideoAdapter row's title, round thumbnail, status icon and container layout so
 * recycled rows skip view lookups.
 */
package com.pelvovex.bigben.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.view.CircleImageView;

class CourseVideoViewHolder{
	TextView titleText;
	CircleImageView thumbnail;
	ImageView statusIcon;
	RelativeLayout layout;
	final CourseVideoAdapter adapter;
	
	CourseVideoViewHolder(CourseVideoAdapter adapter){
		this.adapter = adapter;
	}
}
