/*
 * Click handler tied to the banner pager adapter. Its onClick is empty, so taps on a banner do
 * nothing.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;

class MyBannerClickListener implements View.OnClickListener {
    final MyBannerViewPagerAdapter adapter;

    MyBannerClickListener(MyBannerViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
