/* Obfuscated name of universal-image-loader 1.9.5's UnlimitedDiskCache; hands on to the real one. */
package com.nostra13.universalimageloader.a.a.a;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b extends UnlimitedDiskCache {
    public b(File cacheDir) {
        super(cacheDir);
    }

    public File a() {
        return getDirectory();
    }
}
