/*
 * Lists teachers fetched from the server. onCreate inflates the layout, creates an ApiService
 * client, finds the list and the back button, binds the back button and then requests the teacher
 * list. The parsed Response of List<TeacherDTO> goes to TeacherListCallback.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.TeachersAdapter;
import com.pelvovex.bigben.api.ApiService;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.TeacherDTO;

import java.lang.reflect.Type;
import java.util.List;

public class TeacherListActivity extends Activity implements View.OnClickListener{
	ImageView backButton;
	ListView teacherList;
	TeachersAdapter adapter;
	ApiService apiClient; 
	AlertDialog loadingDialog;
	List<TeacherDTO> teachers;
	
	/**
	 * Created at field initialisation, before onCreate, so the callback exists by the time
	 * loadTeachers uses it.
	 */
	DefaultResultCallback<List<TeacherDTO>> teachersCallback = new TeacherListCallback(this);
	private void initViews(){
		apiClient = new ApiService();
		teacherList = (ListView) findViewById(R.id.teacherList);
		backButton = (ImageView)findViewById(R.id.backButton);
	}
	
	private void loadTeachers(){
		Type response2Type = new TeacherListResponseType(this).getType();
		// initViews must run first because it creates apiClient; the reply type comes from
		// TeacherListResponseType.
		apiClient.getTeacherList(new JsonCallBack(teachersCallback, response2Type));
	}
	
	private void bindListeners(){
		backButton.setOnClickListener(this);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.teacher_list);
		
		initViews();
		bindListeners();
		loadTeachers();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.backButton:
			finish();
			break;
		}
	}
}
