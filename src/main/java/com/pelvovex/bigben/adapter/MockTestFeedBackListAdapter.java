/*
 * Lists mock test feedback entries with the same check-box edit mode as the downloaded video list,
 * but deletion goes through a server request. Each row shows the title of the feedback's video and
 * an icon loaded from ApiService2.iconBaseUrl plus the icon name. updateAfterDelete sends one
 * deleteMockTest request per selected entry, using the user's token. Each request carries a
 * JsonCallBack wrapping a DeleteMockTestCallback for that entry. The method removes no rows from
 * data itself; it only clears the selections and redraws.
 */
package com.pelvovex.bigben.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.activity.LoginActivity;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.AppUserDTO;
import com.pelvovex.bigben.dto.MockTestFeedbackDTO;
import com.pelvovex.bigben.util.UserStore;
import com.pelvovex.bigben.view.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockTestFeedBackListAdapter extends BaseAdapter {

	List<MockTestFeedbackDTO> data;
	Activity mContext;
	/**
	 * Ids of checked entries; getView reads the keys to restore check state on rebind.
	 */
	Map<Integer, Integer> selected;
	List<MockTestFeedbackDTO> selectedMockTests;
	private boolean isEdit = false;
	public static MockTestFeedbackDTO selectedVideo;
	private AppUserDTO appUser;
	private String courseName;
	public static String selelctMockTestId = null;

	public MockTestFeedBackListAdapter(Activity mContext) {
		this.mContext = mContext;
		// The user is read once at construction and never reloaded, so a login made later is not
		// seen by this instance.
		appUser = UserStore.loadUser(mContext);

		this.selectedMockTests = new ArrayList<MockTestFeedbackDTO>();
		this.selected = new HashMap<Integer, Integer>();
	}

	@Override
	public int getCount() {

		return data != null ? data.size() : 0;
	}

	@Override
	public MockTestFeedbackDTO getItem(int which) {
		return data.get(which);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MockTestFeedBackHolder holder = null;
		if (convertView == null) {
			holder = new MockTestFeedBackHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.layout_downloaded_list_item, null);
			holder.title = (TextView) convertView
					.findViewById(R.id.tv_fragment_downloaded_video_element_title);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.rl_container);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.iv_downloaded_video_list_icon);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_container);
			holder.checkBox.setTag(data.get(position));
			convertView.setTag(holder);
		} else {
			holder = (MockTestFeedBackHolder) convertView.getTag();
		}
		if (isEdit) {
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.checkBox.setChecked(selected.containsKey(getItem(position)
					.getId()));
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		holder.checkBox.setOnClickListener(new MockTestCheckListener(this,
				position));
		holder.title.setText(data.get(position).getVideo().getTitle());
		// The icon URL is the base URL with the feedback video's icon name appended.
		String url = ApiService2.iconBaseUrl
				+ data.get(position).getVideo().getIcon();

		SysApplication.mImageLoader.displayImage(url, holder.avatar);
		convertView.setOnClickListener(new MockTestItemClickListener(this,
				position));
		return convertView;
	}

	public void setCourseVideoData(List<MockTestFeedbackDTO> data) {
		this.data = data;
		this.notifyDataSetChanged();
	}

	// Requests deletion of each selected mock test; without a logged-in user opens the login screen
	public void updateAfterDelete() {
		// Without a user there is no token, so the login screen opens and the selections are kept
		// as they are.
		if (appUser != null) {
			for (final MockTestFeedbackDTO mockTest : selectedMockTests) {
				Log.e("-----", "------" + mockTest.getId());

				String token = appUser.getToken();
				// The response type for the JSON callback comes from a type-token subclass built
				// with this adapter.
				Type type = new ResponseStringTypeToken(this).getType();
				ApiService2.feedbackApi.deleteMockTest(token,
						String.valueOf(mockTest.getId()), new JsonCallBack(
								new DeleteMockTestCallback(this, mockTest),
								type));

			}
			// The selections are cleared right after the requests are sent, without waiting for
			// replies; each callback keeps its own mockTest reference.
			selectedMockTests.clear();
			selected.clear();
			notifyDataSetChanged();
		} else {
			Intent intent = new Intent(mContext, LoginActivity.class);
			mContext.startActivity(intent);
		}

	}

	/**
	 * Redraws so every visible row shows or hides its check box.
	 */
	public void updateEditState(boolean isEdit) {
		this.isEdit = isEdit;
		notifyDataSetChanged();
	}

}
