/*
 * Caches the views of one CoursesStudyPlanAdapter row for reuse on recycling. These are the status
 * and detail texts, the titles, the continue button, and three progress bars with their labels.
 */
package com.pelvovex.bigben.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class StudyPlanViewHolder{
	LinearLayout progressLayout;
	TextView statusText;
	TextView detailText;
	TextView titleText;
	TextView subtitleText;
	Button continueButton;
	TextView countText;
	TextView progressText;
	ProgressBar firstProgress;
	TextView totalText;
	ProgressBar secondProgress;
	TextView lastText;
	ProgressBar thirdProgress;
	TextView remainingText;
	final CoursesStudyPlanAdapter adapter;
	
	StudyPlanViewHolder(CoursesStudyPlanAdapter adapter){
		this.adapter = adapter;
	}
	
	
}
