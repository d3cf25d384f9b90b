/*
 * Bundles one downloaded-video row's title, container, avatar and check box views with the adapter
 * the row belongs to. The view fields stay null until assigned.
 */
package com.pelvovex.bigben.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelvovex.bigben.view.CircleImageView;

class DownloadedCourseVideoHolder {
    final DownloadedCourseVideoAdapter adapter;
    TextView title;
    RelativeLayout container;
    CircleImageView avatar;
    CheckBox checkBox;


    DownloadedCourseVideoHolder(DownloadedCourseVideoAdapter adapter) {
        this.adapter = adapter;
    }
}
