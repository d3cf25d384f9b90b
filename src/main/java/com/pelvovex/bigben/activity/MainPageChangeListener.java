package com.pelvovex.bigben.activity;

import android.support.v4.view.ViewPager;

import com.pelvovex.bigben.R;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

  final MainActivity activity;

  MainPageChangeListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int arg0) {

  }

  @Override
  public void onPageScrolled(int arg0, float arg1, int arg2) {

  }

  @Override
  public void onPageSelected(int position) {
    // Stores the page, marks its dot focused and all others blurred. position must be a valid index
    // into dotViews, or get() throws.
    activity.pageIndex = position;
    for (int i = 0; i < activity.dotViews.size(); i++) {
      activity.dotViews.get(position).setBackgroundResource(R.drawable.nav_dot_focused);
      if (position != i) {
        activity.dotViews.get(i).setBackgroundResource(R.drawable.nav_dot_blur);
      }
    }
  }

}
