/*
 * Looks up a rank row's rank, avatar, name and score views once from the inflated item_rank_list
 * layout, so recycled rows skip findViewById.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.view.CircleImageView;

class RankViewHolder{
	TextView rankText;
	CircleImageView avatar;
	TextView nameText;
	TextView scoreText;
	
	RankViewHolder(View view){
		rankText = (TextView)view.findViewById(R.id.rank_text);
		avatar = (CircleImageView)view.findViewById(R.id.avatar);
		nameText = (TextView)view.findViewById(R.id.user_name_text);
		scoreText = (TextView)view.findViewById(R.id.user_score_text);

	}
}
