/* Obfuscated name of universal-image-loader 1.9.5's LruMemoryCache; hands on to the real one. */
package com.nostra13.universalimageloader.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
