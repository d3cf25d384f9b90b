/*
 * Page listener for the subtitle pager: only page selection does anything. The selected page index
 * goes to the activity's showSubtitle as is, so page N must hold subtitle N.
 */
package com.pelvovex.bigben.activity;

import android.support.v4.view.ViewPager;

/**
 * 字幕翻页监听：翻到哪一页就播放并显示该条字幕
 */
class SubtitlePageChangeListener implements ViewPager.OnPageChangeListener {

  final CourseVideoActivity activity;

  SubtitlePageChangeListener(CourseVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    activity.showSubtitle(position);
  }
}
