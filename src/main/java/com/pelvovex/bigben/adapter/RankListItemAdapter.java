/*
 * Lists ranked users in a ListView from a list of RankInfoDTO given at construction. Each row
 * shows the rank number, avatar, name and score.
 */
package com.pelvovex.bigben.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.SysApplication;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.dto.RankInfoDTO;

import java.util.List;

public class RankListItemAdapter extends BaseAdapter {

	private Context context;
	private List<RankInfoDTO> data;
	
	public RankListItemAdapter(Context context, List<RankInfoDTO> data){
		this.context = context;
		this.data = data;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are drawn.
		return data == null ? 0 : data.size();
	}

	@Override
	public RankInfoDTO getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RankViewHolder holder = null;
        if(convertView == null){
        	// The holder is created and tagged only on first inflation. Recycled views reuse the
        	// tagged holder.
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_rank_list, null);
        	holder = new RankViewHolder(convertView);
			convertView.setTag(holder);
        }else{
			holder = (RankViewHolder)convertView.getTag();
        }
        RankInfoDTO rankInfo = getItem(position);
        // The rank is the 1-based position, so the list must already be in rank order. For
        // example, position 0 shows 1.
        holder.rankText.setText(String.valueOf(position+1));
        // The avatar URL is the shared image base URL followed by the user's picture path.
        String path = ApiService2.imageBaseUrl + rankInfo.getDisplayPicture();
    	SysApplication.mImageLoader.displayImage(path, holder.avatar);
		holder.nameText.setText(rankInfo.getDisplayName());
		// The score is shown with a unit suffix appended.
		holder.scoreText.setText(String.valueOf(rankInfo.getScore())+ "分");
		return convertView;
	}

}
