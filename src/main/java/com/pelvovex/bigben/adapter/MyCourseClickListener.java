/*
 * Click handler tied to the course list pager adapter. Its onClick is empty, so taps do nothing.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;

class MyCourseClickListener implements View.OnClickListener {
    final MyCourseListViewPagerAdapter adapter;

    MyCourseClickListener(MyCourseListViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
