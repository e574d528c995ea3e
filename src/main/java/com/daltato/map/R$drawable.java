/*
 * Holds the integer drawable resource IDs for the map module, numbered consecutively from
 * 0x7f080060 in name order, for Android APIs that take a drawable resource.
 */
package com.daltato.map;

public final class R$drawable {
    /**
     * The private constructor prevents instances, so only the static constants are used.
     */
    private R$drawable() {
    }

    /**
     * Each value is a lookup key into the resource table, not image data.
     */
    public static final int amap_map3d_collapse = 0x7f080060;
    public static final int amap_map3d_divider_vertical_bright_opaque = 0x7f080061;
    public static final int amap_map3d_down = 0x7f080062;
    public static final int amap_map3d_downarrow = 0x7f080063;
    public static final int amap_map3d_expand = 0x7f080064;
    public static final int amap_map3d_group_collapse = 0x7f080065;
    public static final int amap_map3d_group_expand = 0x7f080066;
    public static final int amap_map3d_offline_common_bar_bg = 0x7f080067;
    public static final int amap_map3d_offlinearrow_start = 0x7f080068;
    public static final int amap_map3d_offlinearrow_stop = 0x7f080069;
    public static final int amap_map3d_rightarrow = 0x7f08006a;
    public static final int amap_map3d_route_history_close = 0x7f08006b;
    public static final int amap_map3d_shape = 0x7f08006c;
    public static final int amap_map3d_sousuo = 0x7f08006d;
    public static final int amap_map3d_title_back = 0x7f08006e;
}
