/* Obfuscated name of universal-image-loader 1.9.5's StorageUtils; hands on to the real one. */
package com.nostra13.universalimageloader.b;

import android.content.Context;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class h {
    public static File b(Context context, String cacheDir) {
        return StorageUtils.getOwnCacheDirectory(context, cacheDir);
    }
}
