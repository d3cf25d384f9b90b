/*
 * Long-click listener for subtitle rows. It returns true, which marks every long press as handled
 * so nothing further reacts to it.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.view.View.OnLongClickListener;

class SubtitleLongClickListener implements OnLongClickListener{
	final CourseVideoSubtitleAdapter adapter;
	
	SubtitleLongClickListener(CourseVideoSubtitleAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
