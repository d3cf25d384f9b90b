/*
 * Supplies MainActivity's ViewPager with flashcard pages. setFlashcards inflates one page per card
 * up front and keeps the pages in pageViews. instantiateItem and destroyItem attach and detach
 * those same views. Each attached page routes taps to PagerItemClickListener with its position.
 */
package com.pelvovex.bigben.adapter;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.activity.MainActivity;
import com.pelvovex.bigben.dto.FlashcardDTO;

import java.util.ArrayList;
import java.util.List;

public class MyViewPagerAdapter extends PagerAdapter{
	/**
	 * Built pages are index-aligned with flashcards, and getCount reads this list's size.
	 */
	private List<View> pageViews;  
	private List<FlashcardDTO> flashcards;  
    MainActivity activity;
	
	public MyViewPagerAdapter(MainActivity activity){
		pageViews = new ArrayList<View>();
		LayoutInflater.from(activity);
        this.activity = activity;
	}
	
	@SuppressLint("NewApi")
	public void setFlashcards(List<FlashcardDTO> flashcards){
		// Old pages are dropped first, so a new list replaces the set rather than extending it. A
		// null list throws.
		pageViews.clear();
		this.flashcards = flashcards;
		for(int i = 0; i < flashcards.size(); i++){
			View pageView = LayoutInflater.from(activity).inflate(R.layout.imagepager, null);
			RelativeLayout flashcardLayout = (RelativeLayout)pageView.findViewById(R.id.flashcard_layout);
			ImageView text=(ImageView)pageView.findViewById(R.id.flashcard_text);
			FlashcardDTO flashcard = this.flashcards.get(i);
			// Each card supplies drawable resource ids for the page background and for its text
			// image.
			flashcardLayout.setBackground(activity.getResources().getDrawable(flashcard.getBackgroundImage()));
			text.setImageDrawable(activity.getResources().getDrawable(flashcard.getCardTextImage()));
			pageViews.add(i,pageView); 
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);  
	}
	
	@Override
	public int getCount() {
		return (pageViews != null) ? pageViews.size() : 0;
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager discard and rebuild every page on notifyDataSetChanged, so
		// a new flashcard list shows at once.
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View pageView = pageViews.get(position);
		pageView.setOnClickListener(new PagerItemClickListener(this, position));
		// The cached view is attached directly. A view can have only one parent, so destroyItem
		// must have removed it before it is instantiated again.
		container.addView(pageViews.get(position)); 
		return pageViews.get(position);  
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

}
