/*
 * Holds the IDs of the map module's two theme styles, base and app.
 */
package com.daltato.map;

public final class R$style {
    private R$style() {
    }

    public static final int amap_map3d_AppBaseTheme = 0x7f1202f4;
    public static final int amap_map3d_AppTheme = 0x7f1202f5;
}
