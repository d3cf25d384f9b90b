/*
 * Sets up process-wide state when the application starts: it keeps static references to itself and
 * its application context, installs the crash logger, and configures the shared image loader.
 * Other code reaches these through the static fields or getIntance. They are set only in onCreate,
 * so they stay null until the application has been created.
 */
package com.pelvovex.bigben;

import android.app.Application;
import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public class SysApplication extends Application {
    public static Context context = null;
    private static DbUtils dbUtils = null;
    public static SysApplication mIntance = null;
    public static ImageLoader mImageLoader = null;

    public static SysApplication getIntance() {
        return mIntance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mIntance = this;
        context = getApplicationContext();
        // The crash logger is installed before the image loader is configured, so a failure while
        // setting up the loader is already logged.
        CrashHandler.getInstance(context).init();
        mImageLoader = ImageLoader.getInstance();
        // Disk-cached images go under the "imageloader/Cache" subpath of the app's own cache
        // directory.
        File file = StorageUtils.getOwnCacheDirectory(this, "imageloader/Cache");
        // The loading, empty-URI and failure placeholders all use the same color, so an image that
        // fails looks the same as one still loading.
        DisplayImageOptions config = new DisplayImageOptions.Builder().showImageOnLoading(R.color.image_loading_bg)
        .showImageForEmptyUri(R.color.image_loading_bg).showImageOnFail(R.color.image_loading_bg)
        .cacheInMemory(true).cacheOnDisk(true).build();
        // Loads run on five threads; 2097152 bytes is a 2 MiB in-memory LRU cache, and the disk
        // cache is capped at 100 files.
        mImageLoader.init(new ImageLoaderConfiguration.Builder(getApplicationContext())
        .threadPoolSize(5).memoryCache(new LruMemoryCache(2097152))
        .memoryCacheSize(2097152).diskCacheSize(62914560).diskCacheFileCount(100)
        .diskCache(new UnlimitedDiskCache(file))
        .defaultDisplayImageOptions(config).build());
    }
}
