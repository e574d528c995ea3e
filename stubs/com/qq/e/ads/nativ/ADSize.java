package com.qq.e.ads.nativ;

/** Stand-in for the GDT ad SDK (not served): an ad size (-1 full width, -2 auto height). */
public class ADSize {
    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
