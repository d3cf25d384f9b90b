/*
 * Banner scroll listener whose start, progress and stop callbacks are all empty, so banner
 * scrolling triggers no action here.
 */
package com.pelvovex.bigben.activity;

import com.pelvovex.bigben.view.BannerScrollListener;

class MainBannerListener implements BannerScrollListener {

  final MainActivity activity;

  MainBannerListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onScrollStop() {
  }

  @Override
  public void onScroll(float progress) {
  }

  @Override
  public void onScrollStart() {
  }
}
