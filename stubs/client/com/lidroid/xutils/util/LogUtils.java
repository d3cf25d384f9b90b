/* Stand-in for xUtils 2 (com.lidroid.xutils): error log. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {
    public static void e(String message) {
        Log.e("xUtils", message);
    }
}
