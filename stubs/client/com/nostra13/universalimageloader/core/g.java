/* Obfuscated name of universal-image-loader 1.9.5's ImageLoader, as the app calls it; hands on to the real one. */
package com.nostra13.universalimageloader.core;

public class g extends ImageLoader {
    private static g instance;

    public static synchronized g a() {
        if (instance == null) {
            instance = new g();
        }
        return instance;
    }

    public void a(ImageLoaderConfiguration configuration) {
        init(configuration);
    }

    /** The disk cache the configuration set. */
    public com.nostra13.universalimageloader.a.a.a.b c() {
        return (com.nostra13.universalimageloader.a.a.a.b) getDiskCache();
    }

    public void g() {
        clearMemoryCache();
    }

    public void b() {
        clearDiskCache();
    }

    public void e() {
        stop();
    }
}
