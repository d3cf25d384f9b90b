/*
 * Caches the title TextView found in a row view for later reuse.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelvovex.bigben.R;

class SingleTextViewHolder {
	TextView titleText;
	
	public SingleTextViewHolder(View view){
		titleText = (TextView)view.findViewById(R.id.title);
	}
}
