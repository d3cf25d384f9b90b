/*
 * Keeps one settings row's icon and label views together with the adapter that owns the row.
 */
package com.pelvovex.bigben.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MySettingHolder {
    final MySettingAdapter adapter;
    ImageView icon;
    TextView label;

    MySettingHolder(MySettingAdapter adapter) {
        this.adapter = adapter;
    }


}
