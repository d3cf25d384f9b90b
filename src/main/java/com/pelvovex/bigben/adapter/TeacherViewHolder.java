/*
 * Caches one teacher row's avatar, name, badge, nationality text and item layout so
 * TeachersAdapter can reuse them when the row is recycled.
 */
package com.pelvovex.bigben.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.view.CircleImageView;

class TeacherViewHolder{
	CircleImageView avatar;
	TextView nameText;
	ImageView badge;
	TextView nationalityText;
	RelativeLayout itemLayout;
	final TeachersAdapter adapter;
	
	TeacherViewHolder(TeachersAdapter adapter){
		this.adapter = adapter;
	}
	

}
