/*
 * Caches one answer row's TextView so VideoAnswerAdapter can reuse recycled rows.
 */
package com.pelvovex.bigben.adapter;

import android.widget.TextView;

class AnswerViewHolder{
	TextView answerText;
	final VideoAnswerAdapter adapter;
	
	AnswerViewHolder(VideoAnswerAdapter adapter){
		this.adapter = adapter;
	}
}
