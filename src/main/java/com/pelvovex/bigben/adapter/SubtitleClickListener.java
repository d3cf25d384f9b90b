/*
 * Click listener tied to a CourseVideoSubtitleAdapter. Its onClick body is empty, so taps have no
 * effect.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class SubtitleClickListener implements OnClickListener{
	final CourseVideoSubtitleAdapter adapter;
	
	SubtitleClickListener(CourseVideoSubtitleAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {	
		
	}
	
}
