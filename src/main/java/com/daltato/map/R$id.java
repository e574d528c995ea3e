/*
 * Holds the integer view IDs for the map module, numbered consecutively from 0x7f090062 to
 * 0x7f09007e in name order, for lookups such as findViewById in the module's layouts.
 */
package com.daltato.map;

public final class R$id {
    /**
     * The private constructor prevents instances, so only the static constants are used.
     */
    private R$id() {
    }

    /**
     * The city list views: the header, its image and the list itself.
     */
    public static final int amap_map3d_city_header = 0x7f090062;
    public static final int amap_map3d_city_header_image = 0x7f090063;
    public static final int amap_map3d_city_listview = 0x7f090064;
    /**
     * The dialog controls; cancle is spelled here as it is in the resource name.
     */
    public static final int amap_map3d_dialog_cancle = 0x7f090065;
    public static final int amap_map3d_dialog_delete = 0x7f090066;
    public static final int amap_map3d_dialog_status = 0x7f090067;
    public static final int amap_map3d_dialog_title = 0x7f090068;
    public static final int amap_map3d_divider1 = 0x7f090069;
    /**
     * The download screen views, including its title bar, status area and list.
     */
    public static final int amap_map3d_download_header = 0x7f09006a;
    public static final int amap_map3d_download_header_image = 0x7f09006b;
    public static final int amap_map3d_download_header_text = 0x7f09006c;
    public static final int amap_map3d_download_listview = 0x7f09006d;
    public static final int amap_map3d_download_progress_status = 0x7f09006e;
    public static final int amap_map3d_download_status_image = 0x7f09006f;
    public static final int amap_map3d_download_status_layout = 0x7f090070;
    public static final int amap_map3d_download_title_back = 0x7f090071;
    public static final int amap_map3d_download_title_layout = 0x7f090072;
    public static final int amap_map3d_download_title_text = 0x7f090073;
    public static final int amap_map3d_footer = 0x7f090074;
    public static final int amap_map3d_group_image = 0x7f090075;
    public static final int amap_map3d_group_text = 0x7f090076;
    public static final int amap_map3d_header = 0x7f090077;
    public static final int amap_map3d_name = 0x7f090078;
    public static final int amap_map3d_name_size = 0x7f090079;
    public static final int amap_map3d_progress = 0x7f09007a;
    /**
     * The search input, its clear and search icon views, and the result list.
     */
    public static final int amap_map3d_search_input = 0x7f09007b;
    public static final int amap_map3d_search_input_clean = 0x7f09007c;
    public static final int amap_map3d_search_input_searchimg = 0x7f09007d;
    public static final int amap_map3d_search_listview = 0x7f09007e;
}
