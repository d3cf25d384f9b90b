/* Stand-in for xUtils 2 (com.lidroid.xutils): bitmap helper; the app only creates it. */
package com.lidroid.xutils;

import android.content.Context;

public class BitmapUtils {
    private final Context context;

    public BitmapUtils(Context context) {
        this.context = context;
    }
}
