/*
 * Lists answer strings as numbered rows. setData swaps in the list and refreshes. getView writes
 * each answer with its 1-based number.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelvovex.bigben.R;

import java.util.List;

public class VideoAnswerAdapter extends BaseAdapter {

	private Context context;
	private List<String> data;
	
	
	/**
	 * The list stays empty until setData is called.
	 */
	public VideoAnswerAdapter(Context context, String name){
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
		AnswerViewHolder holder = null;
		if(convertView == null){
			holder = new AnswerViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(R.layout.item_video_answer, null);
			holder.answerText = (TextView)convertView.findViewById(R.id.answer_text);
			convertView.setTag(holder);
		}else{
			holder = (AnswerViewHolder)convertView.getTag();
		}
		
		String answer = data.get(position);
		// Each "##" marker becomes a line break. For example, "a##b" at position 0 shows "1. a"
		// with "b" on the next line.
		answer=answer.replace("##", "\n");
		holder.answerText.setText((position+1) +". "+ answer);
		return convertView;
	}
	
	public void setData(List<String> subtitleList){
		data = subtitleList;
		this.notifyDataSetChanged();
	}

}
