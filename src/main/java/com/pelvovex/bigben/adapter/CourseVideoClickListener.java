/*
 * Decides what tapping a video row does. A logged-out user goes to login. A logged-in user opens
 * the video when it is unlocked or when the adapter shows cat3. Otherwise the user sees a payment
 * notice and the order screen, which gets the course id, price and both names.
 */
package com.pelvovex.bigben.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.pelvovex.bigben.activity.LoginActivity;
import com.pelvovex.bigben.activity.OrderActivity;
import com.pelvovex.bigben.dto.VideoDTO;
import com.pelvovex.bigben.util.UserStore;

class CourseVideoClickListener implements OnClickListener{
	private final int position;
	private final VideoDTO video;
	final CourseVideoAdapter adapter;
	
	CourseVideoClickListener(CourseVideoAdapter adapter, int position, VideoDTO video){
		this.adapter = adapter;
		this.position = position;
		this.video = video;
	}

	@Override
	public void onClick(View v) {
		// The static selectPosition is recorded before any check, so it changes even when the tap
		// ends at login or returns early.
		CourseVideoAdapter.selectPosition = position;
    	if(UserStore.loadUser(adapter.context) == null){
    		Intent loginIntent = new Intent(adapter.context, LoginActivity.class);
            adapter.context.startActivity(loginIntent);
    	}else{
    		// A video with no subtitle or no URL is ignored silently.
    		if(video == null || video.getSubtitle() == null || video.getUrl() == null){
    			return;
    		}
    		if(video.isUnlocked()){
    			adapter.openVideo(position);
    		}else{
    			// The cat3 comparison ignores case. selectedCourse must be non-null here or the
    			// call throws.
    			if(adapter.selectedCourse.equalsIgnoreCase("cat3")){
    				adapter.openVideo(position);
    			}else{
    				Toast.makeText(adapter.context, "该话题剩余课程需要付费才能练习", Toast.LENGTH_LONG).show();
        			Intent intent=new Intent(adapter.context,OrderActivity.class);
        			intent.putExtra("courseId", adapter.courseId);
        			intent.putExtra("coursePrice", adapter.coursePrice);
        			intent.putExtra("courseName", adapter.courseName);
        			intent.putExtra("courseNameCN", adapter.courseNameCn);
        			adapter.context.startActivity(intent);
    			}	
    		}
    	}
	}

}
