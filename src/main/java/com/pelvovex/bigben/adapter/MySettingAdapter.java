/*
 * Builds the rows of a settings menu: an icon and a label for each of the first three positions.
 * The caller supplies the row count and can change it through setNumberOfItems. getItem returns
 * null, so a row is identified only by its position.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvovex.bigben.R;

public class MySettingAdapter extends BaseAdapter {
	private Context context;
	private int numberOfItems;

	public MySettingAdapter(Context context, int numberOfItems) {
		this.context = context;
		this.numberOfItems = numberOfItems;
	}

	@Override
	public int getCount() {
		return numberOfItems;
	}


	public int getNumberOfItems() {
		return numberOfItems;
	}

	/**
	 * Nothing is notified here; the list shows the new count on its next refresh.
	 */
	public void setNumberOfItems(int numberOfItems) {
		this.numberOfItems = numberOfItems;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}


	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		MySettingHolder holder = null;
		if (view == null) {
			holder = new MySettingHolder(this);
			view = LayoutInflater.from(context).inflate(
					R.layout.layout_menu_list_item, null);
			holder.icon = (ImageView) view
					.findViewById(R.id.iv_right);
			holder.label = (TextView) view
					.findViewById(R.id.tv_left);
			view.setTag(holder);
		} else {
			holder = (MySettingHolder) view.getTag();
		}
		// Only positions 0 to 2 have content; with more items, extra rows keep what their recycled
		// view last showed or the layout's defaults.
		if (position == 0) {
			holder.icon.setImageResource(R.drawable.icon_menu_1);
			holder.label.setText("学习计划");
		} else if (position == 1) {
			holder.icon.setImageResource(R.drawable.icon_menu_4);
			holder.label.setText("离线下载");
		} else if (position == 2) {
			holder.icon.setImageResource(R.drawable.icon_menu_5);
			holder.label.setText("模考反馈");
		}

		return view;
	}
}
