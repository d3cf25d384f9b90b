/*
 * Consumes every long click on a course view by returning true. Android then treats the click as
 * handled and fires no normal click afterward; nothing else happens.
 */
package com.pelvovex.bigben.adapter;

import android.view.View;

class MyCourseLongClickListener implements View.OnLongClickListener {
    final MyCourseListViewPagerAdapter adapter;

    MyCourseLongClickListener(MyCourseListViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
