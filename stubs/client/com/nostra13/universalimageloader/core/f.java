/* Obfuscated name of universal-image-loader 1.9.5's DisplayImageOptions.Builder; hands on to the real one. */
package com.nostra13.universalimageloader.core;

public class f {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f a(int loadingImage) {
        builder.showImageOnLoading(loadingImage);
        return this;
    }

    public f b(int emptyUriImage) {
        builder.showImageForEmptyUri(emptyUriImage);
        return this;
    }

    public f c(int failImage) {
        builder.showImageOnFail(failImage);
        return this;
    }

    public f a(boolean cacheInMemory) {
        builder.cacheInMemory(cacheInMemory);
        return this;
    }

    public f b(boolean cacheOnDisk) {
        builder.cacheOnDisk(cacheOnDisk);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}
