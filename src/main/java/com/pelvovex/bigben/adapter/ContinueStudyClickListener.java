/*
 * Handles the continue-study button of CoursesStudyPlanAdapter. If either activity's shared course
 * map is still unset, it fetches the course list first and sends the reply to the adapter's
 * courseslistener. Otherwise it calls continueStudy at once.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelvovex.bigben.activity.CourseVideoListActivity;
import com.pelvovex.bigben.activity.IELTSMockListActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.util.UserStore;

import java.lang.reflect.Type;

class ContinueStudyClickListener implements OnClickListener {
	final CoursesStudyPlanAdapter adapter;
	
	ContinueStudyClickListener(CoursesStudyPlanAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// Both static maps must be set before continuing. If either is null, a fetch runs instead
		// of continueStudy.
		if(CourseVideoListActivity.courseMap == null || IELTSMockListActivity.courseMap == null){
        	Type listType;
    		// A logged-out user fetches with an empty token string. Otherwise the stored user's
    		// token is sent with the request.
    		if(UserStore.loadUser(adapter.context) == null){
        		listType = new LoginCourseListTypeToken(this).getType();
        		ApiService2.feedbackApi.getCourseList("",new JsonCallBack(adapter.courseslistener,listType));
        	}else{
        		listType = new TokenCourseListTypeToken(this).getType();
        		ApiService2.feedbackApi.getCourseList(UserStore.loadUser(adapter.context).getToken(),new JsonCallBack(adapter.courseslistener,listType));
        	}
        }else{
        	adapter.continueStudy();
        }
	}
}
