package com.pelvovex.bigben.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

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
  public void onPageSelected(int arg0) {
    // Stores the page, marks its dot focused and all others blurred. arg0 must be a valid index
    // into dotViews, or get() throws.
    activity.pageIndex = arg0;
    for (int i = 0; i < activity.dotViews.size(); i++) {
      ((View) activity.dotViews.get(arg0)).setBackgroundResource(R.drawable.nav_dot_focused);
      if (arg0 != i) {
        ((View) activity.dotViews.get(i)).setBackgroundResource(R.drawable.nav_dot_blur);
      }
    }
  }

}
