/*
 * Shows teachers in a list. setTeachersData supplies the rows, and getView fills each recycled row
 * with name, nationality and avatar. A tap on a row's layout goes to TeacherClickListener, which
 * publishes the chosen teacher through the static selectedTeacher.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.activity.TeacherListActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.TeacherDTO;
import com.pelvovex.bigben.view.CircleImageView;

import java.util.List;

public class TeachersAdapter extends BaseAdapter {

	/**
	 * Null until setTeachersData is called, and getCount reports zero until then.
	 */
	List<TeacherDTO> data;
	Context context;
	TeacherListActivity tActivity;
	/**
	 * Shared across instances, this holds the last tapped teacher for the detail screen.
	 */
	public static TeacherDTO selectedTeacher;
	
	public TeachersAdapter(Context context){
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return (data != null ) ? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TeacherViewHolder holder = null;
		if(convertView == null){
			holder = new TeacherViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_teacher_list, null);
			holder.nameText = (TextView)convertView.findViewById(R.id.name_text);
			holder.badge = (ImageView)convertView.findViewById(R.id.img_badge);
			holder.nationalityText = (TextView)convertView.findViewById(R.id.title_text);
			holder.itemLayout = (RelativeLayout)convertView.findViewById(R.id.item_layout);
			holder.avatar = (CircleImageView)convertView.findViewById(R.id.avatar);
			convertView.setTag(holder);
		}else{
			holder = (TeacherViewHolder)convertView.getTag();
		}
		
		// A new listener is bound on every call because a recycled row may now show a different
		// position. Reusing the old listener would open the wrong teacher.
		holder.itemLayout.setOnClickListener(new TeacherClickListener(this, position));
		
		holder.nameText.setText(data.get(position).getDisplayName());
		holder.nationalityText.setText(data.get(position).getNationality());
		String path = ApiService2.imageBaseUrl + data.get(position).getDisplayPicture();
    	SysApplication.mImageLoader.displayImage(path, holder.avatar);
		return convertView;
	}

	public void setTeachersData(List<TeacherDTO> data) {
		// This does not call notifyDataSetChanged, so callers must refresh the list themselves
		// after setting data.
		this.data = data;
	}	
}
