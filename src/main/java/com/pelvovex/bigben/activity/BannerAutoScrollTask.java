/*
 * Moves the banner pager forward one page on each run, wrapping from the last page back to page 0.
 * It then re-posts the activity's banner runnable on the activity handler after 4000 ms to keep
 * cycling.
 */
package com.pelvovex.bigben.activity;

class BannerAutoScrollTask implements Runnable {

  final MainActivity activity;
  private final int pageCount;

  BannerAutoScrollTask(MainActivity activity, int pageCount) {
    this.activity = activity;
    this.pageCount = pageCount;
  }

  @Override
  public void run() {
    if (activity.bannerPager.getCurrentItem() == pageCount - 1) {
      activity.bannerPager.setCurrentItem(0);
    } else {
      activity.bannerPager.setCurrentItem(activity.bannerPager.getCurrentItem() + 1, true);
    }
    activity.handler.postDelayed(activity.bannerRunnable, 4000);
  }

}
