/*
 * List adapter that shows one string per row in the item_hint layout. Rows are recycled through a
 * SingleTextViewHolder stored as the view's tag, so each row is inflated once and later only has
 * its text replaced.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvovex.bigben.R;

import java.util.List;

/**
 * 文本列表适配器：每行显示一条提示
 */
public class SimpleAdapter extends BaseAdapter {
	private final Context context;
	private final List<String> data;

	public SimpleAdapter(Context context, List<String> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are stable only while the list is not
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SingleTextViewHolder holder;
		// A null convertView means there is no recycled row, so a new one is inflated and its
		// holder attached. Otherwise the holder saved in the tag is reused.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_hint, null);
			holder = new SingleTextViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (SingleTextViewHolder) convertView.getTag();
		}
		// Row text always comes from the list, so a recycled row never shows its old item.
		holder.titleText.setText(data.get(position));
		return convertView;
	}
}
