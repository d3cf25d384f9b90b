/*
 * Callbacks for a slide movement: start, progress fraction, then stop.
 */
package com.pelvovex.bigben.view;

/**
 * 侧滑菜单拖动监听
 */
public interface BannerScrollListener {
	void onScrollStart();

	void onScroll(float progress);

	void onScrollStop();
}
