/*
 * Shows the ranking list for one video. onCreate binds the back button and the list, reads the
 * videoId extra and asks ApiService2.feedbackApi for the ranking. The JSON reply is parsed with
 * the type from GeneralSpeakRankType and delivered to GeneralSpeakRankCallback, which holds this
 * activity.
 */
package com.pelvovex.bigben.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.adapter.RankListItemAdapter;
import com.pelvovex.bigben.api.ApiService2;
import com.pelvovex.bigben.api.DefaultResultCallback;
import com.pelvovex.bigben.api.JsonCallBack;
import com.pelvovex.bigben.dto.RankInfoDTO;

import java.util.List;

public class GeneralSpeakRankActivity extends Activity {

	private ImageButton backButton;
	ListView rankList;
	RankListItemAdapter adapter;
	AlertDialog dialog;

	DefaultResultCallback<List<RankInfoDTO>> rankCallback = new GeneralSpeakRankCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_general_speak_rank);
		
		backButton = (ImageButton) findViewById(R.id.iv_back);
		backButton.setOnClickListener(new GeneralSpeakRankCloseListener(this));
		rankList = (ListView) findViewById(R.id.lv_general_speak_rank_list);
		// Without a videoId extra the request is still sent, with -1 as the id.
		long videoId = getIntent().getLongExtra("videoId", -1);
		
		ApiService2.feedbackApi.getRankList(videoId,
				new JsonCallBack(rankCallback, new GeneralSpeakRankType(this).getType()));
	}
}
