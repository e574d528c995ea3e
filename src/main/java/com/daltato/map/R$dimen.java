/*
 * Holds the integer resource IDs for the map module's dimensions, numbered consecutively from
 * 0x7f070050 to 0x7f070069 in name order, for Android APIs that take a dimension resource.
 */
package com.daltato.map;

public final class R$dimen {
    /**
     * The private constructor prevents instances, so only the static constants are used.
     */
    private R$dimen() {
    }

    public static final int amap_map3d_city_name_size = 0x7f070050;
    public static final int amap_map3d_city_progress_size = 0x7f070051;
    public static final int amap_map3d_city_size_size = 0x7f070052;
    /**
     * The font entries are named by number, but each value here is a resource ID, not a size; the
     * actual size is resolved from the resource table at runtime.
     */
    public static final int amap_map3d_font_160 = 0x7f070053;
    public static final int amap_map3d_font_170 = 0x7f070054;
    public static final int amap_map3d_font_22 = 0x7f070055;
    public static final int amap_map3d_font_24 = 0x7f070056;
    public static final int amap_map3d_font_26 = 0x7f070057;
    public static final int amap_map3d_font_28 = 0x7f070058;
    public static final int amap_map3d_font_30 = 0x7f070059;
    public static final int amap_map3d_font_32 = 0x7f07005a;
    public static final int amap_map3d_font_34 = 0x7f07005b;
    public static final int amap_map3d_font_58 = 0x7f07005c;
    public static final int amap_map3d_margin_left = 0x7f07005d;
    public static final int amap_map3d_margin_padding = 0x7f07005e;
    public static final int amap_map3d_margin_right = 0x7f07005f;
    public static final int amap_map3d_normal_margin = 0x7f070060;
    public static final int amap_map3d_offline_down_title_hight = 0x7f070061;
    public static final int amap_map3d_offset_title = 0x7f070062;
    public static final int amap_map3d_offset_title_left = 0x7f070063;
    public static final int amap_map3d_poi_field_size = 0x7f070064;
    public static final int amap_map3d_poi_title_size = 0x7f070065;
    public static final int amap_map3d_title_text_size = 0x7f070066;
    public static final int amap_map3d_trace_spinner_padding = 0x7f070067;
    public static final int amap_map3d_width_title_leftImg = 0x7f070068;
    /**
     * Like the others, zero is only a name: the constant is an ID, and its dimension value lives
     * in resources.
     */
    public static final int amap_map3d_zero = 0x7f070069;
}
