/*
 * Holds the map module's five layout resource IDs, numbered consecutively from 0x7f0c005a in name
 * order, for inflating its views.
 */
package com.daltato.map;

public final class R$layout {
    private R$layout() {
    }

    public static final int amap_map3d_expand_header = 0x7f0c005a;
    public static final int amap_map3d_mapdialog_layout = 0x7f0c005b;
    public static final int amap_map3d_offlinemap_child = 0x7f0c005c;
    public static final int amap_map3d_offlinemap_group = 0x7f0c005d;
    public static final int amap_map3d_service_offlinemap_layout = 0x7f0c005e;
}
