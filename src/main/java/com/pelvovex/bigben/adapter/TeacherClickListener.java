/*
 * Opens TeacherDetailActivity for the tapped teacher. The teacher is handed over through the
 * static TeachersAdapter.selectedTeacher, which is set just before the start.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.pelvovex.bigben.activity.TeacherDetailActivity;

class TeacherClickListener implements OnClickListener{
	private final int position;
	final TeachersAdapter adapter;
	
	TeacherClickListener(TeachersAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	@Override
	public void onClick(View v) {
		// No extras are put on the intent, so this static field is the only hand-off here and must
		// be set first.
		TeachersAdapter.selectedTeacher = adapter.data.get(position);
		System.out.println("selected teacher " + TeachersAdapter.selectedTeacher.getDisplayName());
		Intent intent = new Intent(adapter.context, TeacherDetailActivity.class);
		adapter.context.startActivity(intent);
	}

}
