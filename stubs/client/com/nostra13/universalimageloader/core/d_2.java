/* Obfuscated name of universal-image-loader 1.9.5's DisplayImageOptions, as the app calls it; holds the real one. */
package com.nostra13.universalimageloader.core;

public class d_2 {
    final DisplayImageOptions options;

    d_2(DisplayImageOptions options) {
        this.options = options;
    }
}
