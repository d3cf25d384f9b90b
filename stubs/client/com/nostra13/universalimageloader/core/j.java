/* Obfuscated name of universal-image-loader 1.9.5's ImageLoaderConfiguration.Builder; hands on to the real one. */
package com.nostra13.universalimageloader.core;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;

public class j {
    private final ImageLoaderConfiguration.Builder builder;

    public j(Context context) {
        builder = new ImageLoaderConfiguration.Builder(context);
    }

    public j a(int threadPoolSize) {
        builder.threadPoolSize(threadPoolSize);
        return this;
    }

    public j a(MemoryCache memoryCache) {
        builder.memoryCache(memoryCache);
        return this;
    }

    public j b(int memoryCacheSize) {
        builder.memoryCacheSize(memoryCacheSize);
        return this;
    }

    public j c(int diskCacheSize) {
        builder.diskCacheSize(diskCacheSize);
        return this;
    }

    public j d(int diskCacheFileCount) {
        builder.diskCacheFileCount(diskCacheFileCount);
        return this;
    }

    public j a(DiskCache diskCache) {
        builder.diskCache(diskCache);
        return this;
    }

    public j a(d_2 options) {
        builder.defaultDisplayImageOptions(options.options);
        return this;
    }

    public ImageLoaderConfiguration a() {
        return builder.build();
    }
}
