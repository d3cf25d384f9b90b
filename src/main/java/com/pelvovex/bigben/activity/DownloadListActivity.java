/*
 * Shows the videos recorded as downloaded in the local xUtils database, split between an IELTS tab
 * and a daily oral tab. loadVideos reads all VideoEntity rows once, puts each into ieltsVideos
 * when its course category contains "IELTS" and into dailyVideos otherwise, and shows the IELTS
 * list first. A tab click restyles both tabs and gives the ListView a fresh
 * DownloadedCourseVideoAdapter holding that tab's list. The edit button toggles the adapter's edit
 * state and the bottom bar, and confirming deletes through the adapter and leaves edit mode.
 */
package com.pelvovex.bigben.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;
import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.DownloadedCourseVideoAdapter;
import com.pelvovex.bigben.entity.VideoEntity;

import java.util.ArrayList;
import java.util.List;

public class DownloadListActivity extends Activity implements OnClickListener {

	private LinearLayout ieltsTab;
	private TextView ieltsTabText;
	private LinearLayout dailyTab;
	private TextView dailyTabText;
	private DownloadedCourseVideoAdapter videoAdapter;

	private TextView editButton;
	private ListView listView;
	private ImageView confirmButton;
	private ImageView backButton;
	private RelativeLayout bottomBar;
	/**
	 * Filled only in loadVideos; tab switches reuse these lists without reading the database
	 * again.
	 */
	private List<VideoEntity> ieltsVideos,dailyVideos;
	private List<VideoEntity> allVideos;
	private LinearLayout emptyLayout;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downloaded_video_list_act);

		bindViews();
		bindListeners();
		loadVideos();

	}

	private void loadVideos() {
		videoAdapter = new DownloadedCourseVideoAdapter(this, "", "");
		
		try {
			// If the query throws, allVideos stays null and the else branch below treats it as
			// empty.
			allVideos = DbUtils.create(this).findAll(VideoEntity.class);
		} catch (DbException e) {
			e.printStackTrace();
		}
		
		ieltsVideos = new ArrayList<VideoEntity>();
		dailyVideos = new ArrayList<VideoEntity>();
		if (allVideos!=null) {
			for (VideoEntity video : allVideos) {
				// contains is case-sensitive, so "IELTS_MOCK" goes to the IELTS tab but "ielts"
				// goes to daily oral. A null category throws NullPointerException.
				if (video.getCourseCategory().contains("IELTS")) {
					ieltsVideos.add(video);
				} else {
					dailyVideos.add(video);
				}
			}
		} else {
			allVideos = new ArrayList<VideoEntity>();
		}
		
		// Only the empty case is handled here. The empty layout is hidden again only by a tab
		// click whose list has videos.
		if (ieltsVideos.size()==0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
		listView.setEmptyView(findViewById(R.id.empty_view));
		listView.setAdapter(videoAdapter);
		videoAdapter.setCourseVideoData(ieltsVideos, false);
	}

	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		ieltsTab = (LinearLayout) findViewById(R.id.ll_downloaded_ielts);
		dailyTab = (LinearLayout) findViewById(R.id.ll_downloaded_daily_oral);
		ieltsTabText = (TextView) findViewById(R.id.tv_downloaded_ielts_text);
		dailyTabText = (TextView) findViewById(R.id.tv_downloaded_daily_oral_text);
		editButton = (TextView) findViewById(R.id.tv_download_del_edit);
		listView = (ListView) findViewById(R.id.lv_downloaded_videos);
		confirmButton = (ImageView) findViewById(R.id.iv_downloaded_course_confirm);
		bottomBar = (RelativeLayout) findViewById(R.id.rl_downloaded_course_bottom);
		emptyLayout = (LinearLayout) findViewById(R.id.ll_list_empty);
	}

	private void bindListeners() {
		backButton.setOnClickListener(this);
		ieltsTab.setOnClickListener(this);
		dailyTab.setOnClickListener(this);
		editButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		bottomBar.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.ll_downloaded_ielts:
			ieltsTab.setBackground(getResources().getDrawable(
					R.drawable.bg_download_left_button_press));
			dailyTab.setBackground(getResources().getDrawable(
					R.drawable.bg_download_month_tab_on));
			ieltsTabText.setTextColor(Color.WHITE);
			dailyTabText.setTextColor(Color.BLACK);
			// listView is already set by bindViews, so this branch runs on every click and swaps
			// in a new adapter. Any edit state given to the old adapter through updateEditState is
			// left behind with it.
			if (listView!=null) {
				listView = null;
				videoAdapter = new DownloadedCourseVideoAdapter(this, "", "");
				listView = (ListView) findViewById(R.id.lv_downloaded_videos);
			}
			listView.setAdapter(videoAdapter);
			if (ieltsVideos.size()==0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			videoAdapter.setCourseVideoData(ieltsVideos, false);
			
			break;
		case R.id.ll_downloaded_daily_oral:
			dailyTab.setBackground(getResources().getDrawable(
					R.drawable.bg_download_right_button_press));
			ieltsTab.setBackground(getResources().getDrawable(
					R.drawable.bg_download_month_tab_off));
			dailyTabText.setTextColor(Color.WHITE);
			ieltsTabText.setTextColor(Color.BLACK);
			if (listView!=null) {
				listView = null;
				videoAdapter = new DownloadedCourseVideoAdapter(this, "", "");
				listView = (ListView) findViewById(R.id.lv_downloaded_videos);
			}
			listView.setAdapter(videoAdapter);
			if (dailyVideos.size()==0) {
				emptyLayout.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
			} else {
				emptyLayout.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
			}
			videoAdapter.setCourseVideoData(dailyVideos, false);
			break;
		case R.id.tv_download_del_edit:
			// Edit mode is read from the button text. The edit string turns edit mode on and shows
			// "取消"; any other text turns it off and restores the edit string.
			if (editButton.getText().equals(
					getResources().getString(R.string.txt_download_edit))) {
				editButton.setText("取消");
				bottomBar.setVisibility(View.VISIBLE);
				videoAdapter.updateEditState(true);
			} else {
				editButton.setText(getResources().getString(
						R.string.txt_download_edit));
				bottomBar.setVisibility(View.GONE);
				videoAdapter.updateEditState(false);
			}
			break;
		// A tap on the bottom bar and a tap on the confirm icon both delete through the adapter,
		// then reset the button text, hide the bar and end edit mode.
		case R.id.rl_downloaded_course_bottom:
		case R.id.iv_downloaded_course_confirm:
			videoAdapter.updateAfterDelete();
			editButton.setText(getResources().getString(
					R.string.txt_download_edit));
			bottomBar.setVisibility(View.GONE);
			videoAdapter.updateEditState(false);
			break;

		}

	}

}
