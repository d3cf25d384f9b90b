/*
 * Lists downloaded course videos and supports an edit mode for deleting them. updateEditState
 * shows or hides the check boxes. Checked rows are tracked in the selected map, keyed by video id,
 * and in the selectedVideos list. updateAfterDelete deletes each video in selectedVideos: its
 * file, its database row through xUtils DbUtils, and its list entry. It then clears both
 * selections and redraws. Check boxes and row taps get VideoCheckClickListener and
 * VideoPlayClickListener instances holding this adapter and the row position.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.entity.VideoEntity;
import com.pelvovex.bigben.util.FileUtils;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadedCourseVideoAdapter extends BaseAdapter {

	private List<VideoEntity> data;
	Context context;
	/**
	 * Ids of checked videos; getView reads only the keys, to restore each row's check state.
	 */
	Map<Integer, Integer> selected;
	/**
	 * Videos that updateAfterDelete removes.
	 */
	List<VideoEntity> selectedVideos;
	private String selectedCourse;
	private boolean isEdit = false;
	public static VideoEntity selectedVideo;
	private AppUserDTO appUser;
   private String courseName;
	public DownloadedCourseVideoAdapter(Context context,String courseName,String selectedCourse) {
		this.context = context;
		this.courseName=courseName;
		this.selectedCourse = selectedCourse;
		appUser = UserStore.loadUser(context);
		this.selectedVideos = new ArrayList<VideoEntity>();
		this.selected = new HashMap<Integer, Integer>();
	}

	@Override
	public int getCount() {

		return data != null ? data.size() : 0;
	}

	@Override
	public VideoEntity getItem(int which) {
		return data.get(which);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DownloadedCourseVideoHolder holder = null;
		if (convertView == null) {
			holder = new DownloadedCourseVideoHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.layout_downloaded_list_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_fragment_downloaded_video_element_title);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_container);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_downloaded_video_list_icon);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_container);
			holder.checkBox.setTag(data.get(position));
			convertView.setTag(holder);
		} else {
			holder = (DownloadedCourseVideoHolder) convertView.getTag();
		}
		// Check state is reapplied from the selected map on every bind, because a recycled row
		// keeps the previous row's check.
		if (isEdit) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(selected.containsKey(getItem(position)
					.getId()));
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.checkBox.setOnClickListener(new VideoCheckClickListener(this,position));
		holder.title.setText(data.get(position).getVideoName());
		String url = data.get(position).getVideoIconPath();
		// The icon loads through the application-wide image loader from the entity's icon path.
		SysApplication.mImageLoader.displayImage(url, holder.avatar);
		holder.title.setText(data.get(position).getVideoName());
		convertView.setOnClickListener(new VideoPlayClickListener(this,position));
		return convertView;
	}

	/**
	 * Replaces the list and redraws at once.
	 */
	public void setCourseVideoData(List<VideoEntity> data,boolean refresh) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	

	// Deletes the selected videos from storage and the database, then from the list
	public void updateAfterDelete() {
		for (VideoEntity video : selectedVideos) {
			// If the file is already missing the delete is skipped, but the database row and list
			// entry are still removed.
			File fileDelete = new File(video.getFileLocation());
			if (fileDelete.exists())
				FileUtils.deleteFile(fileDelete);
			try {
				DbUtils.create(context).delete(video);

			} catch (DbException e) {
				e.printStackTrace();
			}

			// Finds the entry with the same id and stops at the first match, so each selected
			// video removes at most one list entry.
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).getId() == video.getId()) {
					data.remove(i);
					selected.remove(video.getId());
					break;
				}
			}
		}
		// Both selections are cleared after the loop, so the next edit session starts empty.
		selectedVideos.clear();
		selected.clear();
		notifyDataSetChanged();
	}

	/**
	 * Redraws so every visible row shows or hides its check box.
	 */
	public void updateEditState(boolean isEdit) {
		this.isEdit = isEdit;
		notifyDataSetChanged();
	}

}
