/*
 * Opens the course list for a tapped category row of CoursesAdapter and picks the screen and the
 * "selected" key from categoryType. Type 2 opens IELTSMockListActivity with cat3. Types 0 and 1
 * open CourseVideoListActivity with cat1 or cat2.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvovex.bigben.activity.CourseVideoListActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;

class CourseCategoryClickListener implements OnClickListener{

	private final int index;
	private final int categoryType;
	final CoursesAdapter adapter;
	
	CourseCategoryClickListener(CoursesAdapter adapter, int categoryType, int index){
		this.adapter = adapter;
		this.categoryType = categoryType;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// Every branch also passes the English category name of the adapter item at index. The
		// title extra is added only in the branches that set a "selected" key.
		if(categoryType == 2){
			Intent intent = new Intent(adapter.context,IELTSMockListActivity.class);
			intent.putExtra("selected","cat3" );
			intent.putExtra("categoryNameEn",adapter.getItem(index).getcCategoryNameEn());
			intent.putExtra("title", adapter.getItem(index).getcCategoryName());
	    	adapter.context.startActivity(intent);
		}else{
			Intent intent = new Intent(adapter.context,CourseVideoListActivity.class);
			intent.putExtra("categoryNameEn",adapter.getItem(index).getcCategoryNameEn());
	    	// Any categoryType other than 0, 1 or 2 still opens CourseVideoListActivity, but with
	    	// no "selected" or "title" extra.
	    	if(categoryType == 0){
	    		intent.putExtra("selected", "cat1");
	    		intent.putExtra("title", adapter.getItem(index).getcCategoryName());
	    	}else if(categoryType == 1){
	    		intent.putExtra("selected", "cat2");
	    		intent.putExtra("title", adapter.getItem(index).getcCategoryName());
	    	}
	    	adapter.context.startActivity(intent);
		}
	}

}
