/*
 * Pages banner images on the main screen. setBanners inflates one page view per banner up front
 * and keeps them in pageViews. instantiateItem therefore only attaches an existing view, and
 * destroyItem only detaches it. Because getItemPosition returns POSITION_NONE,
 * notifyDataSetChanged makes the pager drop and rebuild every page, so a new banner list replaces
 * the old pages.
 */
package com.pelvovex.bigben.adapter;

import android.annotation.SuppressLint;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelvovex.bigben.R;
import com.pelvovex.bigben.activity.MainActivity;
import com.pelvovex.bigben.dto.BannerDTO;

import java.util.ArrayList;
import java.util.List;

public class MyBannerViewPagerAdapter extends PagerAdapter {

	private MainActivity activity;
	private List<View> pageViews;
	private List<BannerDTO> banners;

	public MyBannerViewPagerAdapter(MainActivity activity) {
		this.activity = activity;
		this.pageViews = new ArrayList<View>();
	}

	/**
	 * Each image is the drawable resource id from getBackgroundImage. A null list throws, and an
	 * empty list leaves zero pages.
	 */
	@SuppressLint("NewApi")
	public void setBanners(List<BannerDTO> banners) {
		this.pageViews.clear();
		this.banners = banners;

		for (int count = 0; count < banners.size(); count++) {
			View viewPage = LayoutInflater.from(activity).inflate(
					R.layout.layout_banner_viewpager_item, null);
			ImageView imageView = (ImageView) viewPage
					.findViewById(R.id.iv_main_course_viewpage);
			imageView.setImageResource(this.banners.get(count)
					.getBackgroundImage());

			pageViews.add(count, viewPage);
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
		// A new click listener holding this adapter is set each time a page is attached.
		view.setOnClickListener(new MyBannerClickListener(this));
		container.addView(view);
		return pageViews.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Each page is its own key object, since instantiateItem returns the view itself.
		return view == object;
	}
}
