/*
 * Groups the progress view attributes for reading from a TypedArray.
 */
package com.daltato.map;

public final class R$styleable {
    private R$styleable() {
    }

    /**
     * The array entries match the R$attr values in order, and each index below gives a position in
     * it; for example, index 2 selects 0x7f040038, the progressTextColor attribute.
     */
    public static final int[] amap_map3d_DownloadProgressView = {0x7f040036, 0x7f040037, 0x7f040038, 0x7f040039};
    public static final int amap_map3d_DownloadProgressView_amap_map3d_progressColor = 0;
    public static final int amap_map3d_DownloadProgressView_amap_map3d_progressText = 1;
    public static final int amap_map3d_DownloadProgressView_amap_map3d_progressTextColor = 2;
    public static final int amap_map3d_DownloadProgressView_amap_map3d_progressTextSize = 3;
}
