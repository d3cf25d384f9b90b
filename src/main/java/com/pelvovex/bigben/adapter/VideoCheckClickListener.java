/*
 * Keeps DownloadedCourseVideoAdapter's selection in step with a row checkbox. Checking adds the
 * video to selectedVideos and its id to the selected map. Unchecking removes both.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

class VideoCheckClickListener implements OnClickListener{
	private final int index;
	final DownloadedCourseVideoAdapter adapter;
	
	VideoCheckClickListener(DownloadedCourseVideoAdapter adapter, int index){
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a CheckBox. Its checked state has already toggled by the time
		// onClick runs.
		boolean check = ((CheckBox)v).isChecked();
		if(check){
			// The contains checks keep repeated clicks from adding duplicates.
			if(!adapter.selectedVideos.contains(adapter.getItem(index))){
				adapter.selectedVideos.add(adapter.getItem(index));
			}
			if(!adapter.selected.containsKey(adapter.getItem(index).getId())){
				adapter.selected.put(adapter.getItem(index).getId(), adapter.getItem(index).getId());
			}
		}else{
			if(adapter.selectedVideos.contains(adapter.getItem(index))){
				adapter.selectedVideos.remove(adapter.getItem(index));
			}
			adapter.selected.remove(adapter.getItem(index).getId());
		}					
	}

}
