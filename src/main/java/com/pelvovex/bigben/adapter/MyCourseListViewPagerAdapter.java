/*
 * Supplies a requested number of identical flashcard pages for a course view pager. setPageCount
 * inflates that many page views, replacing the old ones. Because getItemPosition returns
 * POSITION_NONE, the pager rebuilds every page after the change. Each attached page gets a click
 * listener and a long-click listener built with this adapter.
 */
package com.pelvovex.bigben.adapter;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.activity.IELTSCourseViewPagerActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListViewPagerAdapter extends PagerAdapter implements
		View.OnClickListener {

	private IELTSCourseViewPagerActivity activity;
	private List<View> pageViews;

	public MyCourseListViewPagerAdapter(IELTSCourseViewPagerActivity activity) {
		this.activity = activity;
		this.pageViews = new ArrayList<View>();
	}

	@SuppressLint("NewApi")
	public void setPageCount(int count) {
		this.pageViews.clear();
		for (int pageCount = 0; pageCount < count; pageCount++) {
			View viewPage = LayoutInflater.from(activity).inflate(
					R.layout.layout_flashcard_viewpager_item, null);

			pageViews.add(pageCount, viewPage);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return pageViews != null ? pageViews.size() : 0;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = pageViews.get(position);
		// Both listeners are created anew on each attach and hold this adapter.
		view.setOnClickListener(new MyCourseClickListener(this));
		view.setOnLongClickListener(new MyCourseLongClickListener(this));
		container.addView(view);
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The page view is its own key, since instantiateItem returns the view itself.
		return view == object;
	}

	@Override
	public void onClick(View v) {

	}

}
