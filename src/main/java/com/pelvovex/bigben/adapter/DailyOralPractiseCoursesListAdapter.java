/*
 * Lists daily oral practice course categories, one row per CourseCategoriesDTO passed to
 * setCourseData. Each row shows the category name, description and video count, plus a fixed
 * picture for the first three positions. Each row also gets a DailyOralCategoryClickListener built
 * from this adapter and its position.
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
import com.pelvovex.bigben.activity.IELTSCourseListActivity;
import com.pelvovex.bigben.dto.CourseCategoriesDTO;
import com.pelvovex.bigben.view.CircleImageView;

import java.util.List;

public class DailyOralPractiseCoursesListAdapter extends BaseAdapter {

	List<CourseCategoriesDTO> data;

	Context context;
	IELTSCourseListActivity tActivity;

	public DailyOralPractiseCoursesListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {

		// A null list counts as empty, so getView is not asked for rows before data is set.
		return data != null ? data.size() : 0;
	}

	@Override
	public CourseCategoriesDTO getItem(int which) {
		return data.get(which);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DailyOralViewHolder holder = null;
		if (convertView == null) {
			holder = new DailyOralViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_course_list_item, null);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_dailyoralpractise_title);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_fragment_course_dailyoralpractise_right);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_dailyoralpractise_subtitle);
			holder.layout = (RelativeLayout) convertView
					.findViewById(R.id.rl_fragment_course_dailyoralpractise);
			holder.countText = (TextView) convertView
					.findViewById(R.id.tv_fragment_course_dailyoralpractise_count);
			holder.picture = (CircleImageView)convertView
					.findViewById(R.id.iv_fragment_oral_practice_icon_card);

			convertView.setTag(holder);
		} else {
			holder = (DailyOralViewHolder) convertView.getTag();
		}
		
		// Pictures exist only for positions 0 to 2; a row further down keeps whatever image its
		// recycled view last showed.
		if (position == 0)
		{
			holder.picture.setImageResource(R.drawable.general_speak_1);
		}
		else if (position == 1)
		{
			holder.picture.setImageResource(R.drawable.general_speak_2);
		}
		else if (position == 2)
		{
			holder.picture.setImageResource(R.drawable.general_speak_3);
		}
		
		// A new listener is made on every bind, so a recycled row carries its current position;
		// the position is passed for both arguments.
		holder.layout.setOnClickListener(new DailyOralCategoryClickListener(this, position,
				position));

		holder.titleText.setText(data.get(position).getcCategoryName());
		holder.subtitleText
				.setText(data.get(position).getcCategoryDescription());
		// The count is turned into a string first, since an int given to setText would be read as
		// a resource id.
		holder.countText.setText(new StringBuilder(String.valueOf(data.get(
				position).getVideoCount())).toString());

		return convertView;
	}

	/**
	 * Stores the list without notifying; the caller refreshes the list view.
	 */
	public void setCourseData(List<CourseCategoriesDTO> d) {
		data = d;
	}

}
