/*
 * Holds the four progress view attribute IDs; R$styleable lists the same values in this order.
 */
package com.daltato.map;

public final class R$attr {
    private R$attr() {
    }

    public static final int amap_map3d_progressColor = 0x7f040036;
    public static final int amap_map3d_progressText = 0x7f040037;
    public static final int amap_map3d_progressTextColor = 0x7f040038;
    public static final int amap_map3d_progressTextSize = 0x7f040039;
}
