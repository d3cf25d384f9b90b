/*
 * Opens IELTSMockListActivity for a tapped daily oral practice category. List positions 0, 1 and 2
 * map to cat4, cat5 and cat6.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvovex.bigben.activity.IELTSMockListActivity;

class DailyOralCategoryClickListener implements OnClickListener {
	private final int position;
	private final int index;
	final DailyOralPractiseCoursesListAdapter adapter;
	
	DailyOralCategoryClickListener(DailyOralPractiseCoursesListAdapter adapter, int position, int index){
		this.adapter = adapter;
		this.position = position;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent =  new Intent(adapter.context, IELTSMockListActivity.class);
		Bundle bundle = new Bundle();
		// Any other position sends no "selected" value.
		if(position == 0){
			bundle.putString("selected","cat4" );
		}else if(position == 1){
			bundle.putString("selected","cat5" );
		}else if(position == 2){
			bundle.putString("selected","cat6" );
		}
		bundle.putString("title", adapter.getItem(position).getcCategoryName());
		// categoryNameEn goes straight onto the intent while the other values travel in the
		// bundle. putExtras merges the bundle in, so all of them arrive as extras.
		intent.putExtra("categoryNameEn",adapter.getItem(position).getcCategoryNameEn());
		// The "position" extra carries index, the separate value given at construction, not the
		// row position.
		bundle.putInt("position", index);
		intent.putExtras(bundle);
		adapter.context.startActivity(intent);
	}

}
