/*
 * Holds named int constants, one per drawable resource, so code can refer to a drawable by field
 * name instead of a raw number. Each value follows the Android resource id layout: the top byte
 * 0x7f, then a type byte 0x08 that every field here shares, then a 16-bit entry index in the low
 * half. There are no methods and no mutable state, so there is no call order to respect; callers
 * read the static fields directly.
 */
package com.base.http;

/**
 * Declared final and given only a private constructor, so it can be neither subclassed nor
 * instantiated from outside; all use goes through the static fields. The dollar sign is an
 * ordinary identifier character in Java, so callers write the name exactly as R$drawable. Every
 * field is a static final int initialised with a literal, which makes it a compile-time constant.
 * The compiler copies the value into each class that reads it, so a changed value here reaches
 * those classes only when they are compiled again.
 */
public final class R$drawable {
  /**
   * The first entry index is 0x0007, i.e. 7, not 0. As a signed int, 0x7f080007 is 2130706432 +
   * 524288 + 7 = 2131230727. Because the top byte 0x7f is below 0x80, every value in this class is
   * positive, and signed comparison orders the values the same way as their hex form.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

  /**
   * Each value in this listing is greater than the one before it, across all 687 fields. Order of
   * declaration and order of id therefore agree, and no two fields share a value.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080008;

  public static final int abc_btn_borderless_material = 0x7f080009;

  public static final int abc_btn_check_material = 0x7f08000a;

  public static final int abc_btn_check_material_anim = 0x7f08000b;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

  public static final int abc_btn_colored_material = 0x7f08000e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

  public static final int abc_btn_radio_material = 0x7f080010;

  public static final int abc_btn_radio_material_anim = 0x7f080011;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

  public static final int abc_cab_background_internal_bg = 0x7f080016;

  public static final int abc_cab_background_top_material = 0x7f080017;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

  public static final int abc_control_background_material = 0x7f080019;

  public static final int abc_dialog_material_background = 0x7f08001a;

  public static final int abc_edit_text_material = 0x7f08001b;

  public static final int abc_ic_ab_back_material = 0x7f08001c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

  public static final int abc_ic_clear_material = 0x7f08001e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

  public static final int abc_ic_go_search_api_material = 0x7f080020;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

  public static final int abc_ic_menu_overflow_material = 0x7f080023;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

  public static final int abc_ic_search_api_material = 0x7f080027;

  public static final int abc_ic_star_black_16dp = 0x7f080028;

  public static final int abc_ic_star_black_36dp = 0x7f080029;

  public static final int abc_ic_star_black_48dp = 0x7f08002a;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002b;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002d;

  public static final int abc_ic_voice_search_api_material = 0x7f08002e;

  public static final int abc_item_background_holo_dark = 0x7f08002f;

  public static final int abc_item_background_holo_light = 0x7f080030;

  public static final int abc_list_divider_material = 0x7f080031;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080032;

  public static final int abc_list_focused_holo = 0x7f080033;

  public static final int abc_list_longpressed_holo = 0x7f080034;

  public static final int abc_list_pressed_holo_dark = 0x7f080035;

  public static final int abc_list_pressed_holo_light = 0x7f080036;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;

  public static final int abc_list_selector_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_holo_light = 0x7f08003c;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;

  public static final int abc_popup_background_mtrl_mult = 0x7f08003e;

  public static final int abc_ratingbar_indicator_material = 0x7f08003f;

  public static final int abc_ratingbar_material = 0x7f080040;

  public static final int abc_ratingbar_small_material = 0x7f080041;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;

  public static final int abc_seekbar_thumb_material = 0x7f080047;

  public static final int abc_seekbar_tick_mark_material = 0x7f080048;

  public static final int abc_seekbar_track_material = 0x7f080049;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;

  public static final int abc_spinner_textfield_background_material = 0x7f08004b;

  public static final int abc_switch_thumb_material = 0x7f08004c;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004d;

  public static final int abc_tab_indicator_material = 0x7f08004e;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004f;

  public static final int abc_text_cursor_material = 0x7f080050;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080051;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080052;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080056;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080057;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080058;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_material = 0x7f08005b;

  public static final int abc_vector_test = 0x7f08005c;

  /**
   * From abc_ab_share_pack_mtrl_alpha at index 7 through amap_map3d_title_back at index 110, the
   * 104 fields fill 104 consecutive indices with no hole. That run is one of the few stretches
   * where neighbouring fields differ by exactly one.
   */
  public static final int ad_ic_baseline_close_24 = 0x7f08005d;

  public static final int ad_svg_close = 0x7f08005e;

  public static final int add_circle = 0x7f08005f;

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

  /**
   * The entry index jumps from 0x006e (110) on the previous field to 0x0080 (128) here, so the 17
   * indices from 111 to 127 belong to no field in this class. Ids are not dense, and adding a
   * fixed offset to one field's value does not reliably give another field's value.
   */
  public static final int arrow = 0x7f080080;

  public static final int arrow_down = 0x7f080081;

  public static final int arrow_up = 0x7f080082;

  public static final int ascend_order_blue = 0x7f080083;

  public static final int ascend_order_green = 0x7f080084;

  public static final int ascend_order_white = 0x7f080085;

  public static final int ascend_order_yellow = 0x7f080086;

  public static final int auto_pay_switch_thumb = 0x7f080087;

  public static final int auto_pay_switch_track_black = 0x7f080088;

  public static final int auto_pay_switch_track_blue = 0x7f080089;

  public static final int auto_pay_switch_track_green = 0x7f08008a;

  public static final int auto_pay_switch_track_white = 0x7f08008b;

  public static final int auto_pay_switch_track_yellow = 0x7f08008c;

  public static final int avd_hide_password = 0x7f08008d;

  public static final int avd_show_password = 0x7f08008e;

  public static final int background_blue = 0x7f08008f;

  public static final int bd_bg_square_round_corner_blue = 0x7f080090;

  public static final int bd_progress_bar_horizontal_blue = 0x7f080091;

  public static final int bg_audio_play_black = 0x7f080092;

  public static final int bg_audio_play_blue = 0x7f080093;

  public static final int bg_audio_play_green = 0x7f080094;

  public static final int bg_audio_play_white = 0x7f080095;

  public static final int bg_audio_play_yellow = 0x7f080096;

  public static final int bg_auto_read_speed_controller = 0x7f080097;

  public static final int bg_bottom_dialog = 0x7f080098;

  /**
   * One index, 0x0099, lies between bg_bottom_dialog (0x98) and this field (0x9a). The same
   * single-step hole recurs before bg_page_turning_mode_black (0x9d is skipped) and before
   * bg_point_text_orange (0xa3 is skipped).
   */
  public static final int bg_common_dark_gray = 0x7f08009a;

  public static final int bg_common_low_gray = 0x7f08009b;

  public static final int bg_common_very_gray = 0x7f08009c;

  public static final int bg_page_turning_mode_black = 0x7f08009e;

  public static final int bg_page_turning_mode_blue = 0x7f08009f;

  public static final int bg_page_turning_mode_green = 0x7f0800a0;

  public static final int bg_page_turning_mode_white = 0x7f0800a1;

  public static final int bg_page_turning_mode_yellow = 0x7f0800a2;

  public static final int bg_point_text_orange = 0x7f0800a4;

  public static final int bg_point_text_red = 0x7f0800a5;

  public static final int bg_reader_audio_play = 0x7f0800a6;

  public static final int bg_reader_audio_play_black = 0x7f0800a7;

  public static final int bg_reader_audio_play_blue = 0x7f0800a8;

  public static final int bg_reader_audio_play_green = 0x7f0800a9;

  public static final int bg_reader_audio_play_white = 0x7f0800aa;

  public static final int bg_reader_audio_play_yellow = 0x7f0800ab;

  public static final int bg_red_rectangle = 0x7f0800ac;

  public static final int bg_setting_auto_read = 0x7f0800ad;

  public static final int bg_setting_auto_read_speed = 0x7f0800ae;

  public static final int bg_shelf_add_button = 0x7f0800af;

  /**
   * The five colour variants from bg_theme_black to bg_theme_yellow sit on consecutive ids
   * 0x7f0800b0 to 0x7f0800b4, in the order black, blue, green, white, yellow.
   * bg_page_turning_mode_* at 0x9e to 0xa2 follows the same pattern. In bg_reader_audio_play_*
   * (0xa7 to 0xab), the plain bg_reader_audio_play at 0xa6 comes first, so the black variant is
   * not the first id under that prefix.
   */
  public static final int bg_theme_black = 0x7f0800b0;

  public static final int bg_theme_blue = 0x7f0800b1;

  public static final int bg_theme_green = 0x7f0800b2;

  public static final int bg_theme_white = 0x7f0800b3;

  public static final int bg_theme_yellow = 0x7f0800b4;

  public static final int bg_titlebar = 0x7f0800b5;

  public static final int blue_button_background = 0x7f0800b6;

  /**
   * Two indices, 0x00b7 and 0x00b8, fall between blue_button_background (0xb6) and btn_back (0xb9)
   * without a field.
   */
  public static final int btn_back = 0x7f0800b9;

  public static final int btn_back_normal = 0x7f0800ba;

  public static final int btn_back_pressed = 0x7f0800bb;

  public static final int btn_base_rect_selector = 0x7f0800bc;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800bd;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800be;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800bf;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c0;

  public static final int btn_common = 0x7f0800c1;

  public static final int btn_left_bottom_selector = 0x7f0800c2;

  public static final int btn_left_false = 0x7f0800c3;

  public static final int btn_left_true = 0x7f0800c4;

  public static final int btn_radio_off_mtrl = 0x7f0800c5;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800c6;

  public static final int btn_radio_on_mtrl = 0x7f0800c7;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800c8;

  public static final int btn_right_bottom_selector = 0x7f0800c9;

  public static final int btn_right_false = 0x7f0800ca;

  public static final int btn_right_true = 0x7f0800cb;

  /**
   * buybuybuy at 0xcd sits between two single-index holes: 0xcc before it and 0xce before
   * checkbox_selector at 0xcf.
   */
  public static final int buybuybuy = 0x7f0800cd;

  public static final int checkbox_selector = 0x7f0800cf;

  public static final int close_icon = 0x7f0800d0;

  public static final int coin_top_iocn = 0x7f0800d1;

  public static final int common_app_home_share_bg = 0x7f0800d2;

  public static final int common_banner_place_holder = 0x7f0800d3;

  public static final int common_bg_contact_us_notice = 0x7f0800d4;

  public static final int common_bg_share_close_timer = 0x7f0800d5;

  public static final int common_bg_share_close_timer_w = 0x7f0800d6;

  public static final int common_ic_kf_close = 0x7f0800d7;

  public static final int common_ic_kf_right_go = 0x7f0800d8;

  public static final int common_ic_list_empty = 0x7f0800d9;

  public static final int common_shape_bg_white = 0x7f0800da;

  public static final int common_shape_bg_white_no_stroke_10 = 0x7f0800db;

  public static final int common_shape_btn_blue = 0x7f0800dc;

  public static final int common_shape_comment_dialog_sure = 0x7f0800dd;

  public static final int common_shape_function_indicator_container = 0x7f0800de;

  public static final int common_shape_grey_card_top_r_10 = 0x7f0800df;

  public static final int common_shape_indicator_progress = 0x7f0800e0;

  public static final int common_shape_indicator_thumb = 0x7f0800e1;

  public static final int common_shape_light_blue_card_r_19 = 0x7f0800e2;

  public static final int common_shape_white_card_bottom_r_5 = 0x7f0800e3;

  public static final int common_shape_white_card_r_10 = 0x7f0800e4;

  public static final int common_shape_white_card_r_5 = 0x7f0800e5;

  public static final int common_shape_white_card_top_r_10 = 0x7f0800e6;

  public static final int common_shape_white_card_top_r_5 = 0x7f0800e7;

  public static final int core_bg_contact_us_notice = 0x7f0800e8;

  public static final int crop_oval_true = 0x7f0800e9;

  public static final int def = 0x7f0800ea;

  public static final int def_qq = 0x7f0800eb;

  public static final int design_bottom_navigation_item_background = 0x7f0800ec;

  public static final int design_fab_background = 0x7f0800ed;

  public static final int design_ic_visibility = 0x7f0800ee;

  public static final int design_ic_visibility_off = 0x7f0800ef;

  public static final int design_password_eye = 0x7f0800f0;

  public static final int design_snackbar_background = 0x7f0800f1;

  public static final int dialog_background = 0x7f0800f2;

  public static final int dialog_background_dark = 0x7f0800f3;

  public static final int dialog_custom_bg = 0x7f0800f4;

  public static final int dialog_shadow = 0x7f0800f5;

  public static final int error_center_x = 0x7f0800f6;

  public static final int error_circle = 0x7f0800f7;

  /**
   * The gdt_ic_* run starts at 0x00fa, after a hole at 0xf8 and 0xf9. It then runs without a gap
   * through 0x0115, which is 28 consecutive entries for 28 fields.
   */
  public static final int gdt_ic_back = 0x7f0800fa;

  public static final int gdt_ic_browse = 0x7f0800fb;

  public static final int gdt_ic_download = 0x7f0800fc;

  public static final int gdt_ic_enter_fullscreen = 0x7f0800fd;

  public static final int gdt_ic_exit_fullscreen = 0x7f0800fe;

  public static final int gdt_ic_express_back_to_port = 0x7f0800ff;

  public static final int gdt_ic_express_close = 0x7f080100;

  public static final int gdt_ic_express_enter_fullscreen = 0x7f080101;

  public static final int gdt_ic_express_pause = 0x7f080102;

  public static final int gdt_ic_express_play = 0x7f080103;

  public static final int gdt_ic_express_volume_off = 0x7f080104;

  public static final int gdt_ic_express_volume_on = 0x7f080105;

  public static final int gdt_ic_gesture_arrow_down = 0x7f080106;

  public static final int gdt_ic_gesture_arrow_right = 0x7f080107;

  public static final int gdt_ic_gesture_hand = 0x7f080108;

  public static final int gdt_ic_native_back = 0x7f080109;

  public static final int gdt_ic_native_download = 0x7f08010a;

  public static final int gdt_ic_native_volume_off = 0x7f08010b;

  public static final int gdt_ic_native_volume_on = 0x7f08010c;

  public static final int gdt_ic_pause = 0x7f08010d;

  public static final int gdt_ic_play = 0x7f08010e;

  public static final int gdt_ic_progress_thumb_normal = 0x7f08010f;

  public static final int gdt_ic_replay = 0x7f080110;

  public static final int gdt_ic_seekbar_background = 0x7f080111;

  public static final int gdt_ic_seekbar_progress = 0x7f080112;

  public static final int gdt_ic_video_detail_close = 0x7f080113;

  public static final int gdt_ic_volume_off = 0x7f080114;

  public static final int gdt_ic_volume_on = 0x7f080115;

  public static final int gif_tag = 0x7f080116;

  public static final int gray_button_background = 0x7f080118;

  public static final int green_button_background = 0x7f080119;

  /**
   * ic_add at 0x011f follows green_button_background at 0x0119, leaving five indices (0x11a to
   * 0x11e) unused. ic_camera at 0x0124 follows ic_add with four more unused (0x120 to 0x123).
   */
  public static final int ic_add = 0x7f08011f;

  public static final int ic_camera = 0x7f080124;

  public static final int ic_check = 0x7f080125;

  public static final int ic_checked = 0x7f080126;

  public static final int ic_choosed = 0x7f080127;

  public static final int ic_delete = 0x7f080128;

  public static final int ic_delete_photo = 0x7f080129;

  public static final int ic_dialog_error = 0x7f08012a;

  public static final int ic_dialog_hint = 0x7f08012b;

  public static final int ic_dialog_succeed = 0x7f08012c;

  /**
   * ic_kf_close (0x12f) comes after ic_dialog_succeed (0x12c), with 0x12d and 0x12e unused. It
   * shares a suffix with common_ic_kf_close (0xd7) but has a different id. The same is true of
   * ic_list_empty against common_ic_list_empty, and of svg_back against widget_svg_back, so
   * swapping a field for its look-alike makes the lookup land on a different entry.
   */
  public static final int ic_kf_close = 0x7f08012f;

  public static final int ic_kf_right_go = 0x7f080130;

  public static final int ic_launcher = 0x7f080131;

  public static final int ic_list_empty = 0x7f080132;

  public static final int ic_list_empty_mac = 0x7f080133;

  public static final int ic_loading = 0x7f080134;

  public static final int ic_loading_1 = 0x7f080135;

  /**
   * Between ic_loading_1 at 0x0135 and this field at 0x013a, four indices (0x136 to 0x139) have no
   * field.
   */
  public static final int ic_mtrl_checked_circle = 0x7f08013a;

  public static final int ic_mtrl_chip_checked_black = 0x7f08013b;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08013c;

  public static final int ic_mtrl_chip_close_circle = 0x7f08013d;

  public static final int ic_no_choose = 0x7f08013e;

  public static final int ic_placeholder = 0x7f08013f;

  public static final int ic_refresh_ok = 0x7f080140;

  public static final int ic_search = 0x7f080141;

  public static final int ic_search_history_delete = 0x7f080142;

  public static final int ic_shutter = 0x7f080143;

  public static final int ic_shutter_button = 0x7f080144;

  public static final int ic_shutter_pressed = 0x7f080145;

  public static final int ic_stat_bd_notif_download = 0x7f080146;

  public static final int ic_title = 0x7f080147;

  public static final int ic_video_play = 0x7f080148;

  public static final int icon_audio_play = 0x7f080149;

  public static final int icon_audio_reader_play = 0x7f08014a;

  public static final int icon_audio_toast_close = 0x7f08014b;

  public static final int icon_back_black = 0x7f08014c;

  public static final int icon_back_blue = 0x7f08014d;

  public static final int icon_back_green = 0x7f08014e;

  public static final int icon_back_white = 0x7f08014f;

  public static final int icon_back_yellow = 0x7f080150;

  /**
   * icon_battery_empty_* and the following icon_cata_bar_* each span five consecutive ids (0x151
   * to 0x155 and 0x156 to 0x15a). They use the same black, blue, green, white, yellow order as the
   * other five-way groups such as icon_back_* and icon_order_*.
   */
  public static final int icon_battery_empty_black = 0x7f080151;

  public static final int icon_battery_empty_blue = 0x7f080152;

  public static final int icon_battery_empty_green = 0x7f080153;

  public static final int icon_battery_empty_white = 0x7f080154;

  public static final int icon_battery_empty_yellow = 0x7f080155;

  public static final int icon_cata_bar_black = 0x7f080156;

  public static final int icon_cata_bar_blue = 0x7f080157;

  public static final int icon_cata_bar_green = 0x7f080158;

  public static final int icon_cata_bar_white = 0x7f080159;

  public static final int icon_cata_bar_yellow = 0x7f08015a;

  public static final int icon_error_tip = 0x7f08015b;

  public static final int icon_index_list_lock = 0x7f08015c;

  public static final int icon_loading_black = 0x7f08015d;

  public static final int icon_loading_white = 0x7f08015e;

  public static final int icon_main_tab_cata_night = 0x7f08015f;

  public static final int icon_main_tab_cata_white = 0x7f080160;

  public static final int icon_main_tab_day = 0x7f080161;

  public static final int icon_main_tab_day_white = 0x7f080162;

  public static final int icon_main_tab_progress_black = 0x7f080163;

  public static final int icon_main_tab_progress_choosen = 0x7f080164;

  public static final int icon_main_tab_progress_choosen_black = 0x7f080165;

  public static final int icon_main_tab_progress_white = 0x7f080166;

  public static final int icon_main_tab_setting_black = 0x7f080167;

  public static final int icon_main_tab_setting_choosen = 0x7f080168;

  public static final int icon_main_tab_setting_night = 0x7f080169;

  public static final int icon_main_tab_setting_normal = 0x7f08016a;

  public static final int icon_main_tab_setting_white = 0x7f08016b;

  public static final int icon_more_black = 0x7f08016c;

  public static final int icon_more_dark_theme = 0x7f08016d;

  public static final int icon_more_normal = 0x7f08016e;

  public static final int icon_more_normal_theme = 0x7f08016f;

  public static final int icon_new_guide_left = 0x7f080170;

  public static final int icon_new_user_guide_middle = 0x7f080171;

  public static final int icon_new_user_guide_right = 0x7f080172;

  public static final int icon_new_user_guide_v_middle = 0x7f080173;

  public static final int icon_new_user_guide_v_top = 0x7f080174;

  public static final int icon_novel_reader_source_page = 0x7f080175;

  public static final int icon_novel_shelf_add = 0x7f080176;

  public static final int icon_novel_shelf_close = 0x7f080177;

  public static final int icon_order_black = 0x7f080178;

  public static final int icon_order_blue = 0x7f080179;

  public static final int icon_order_green = 0x7f08017a;

  public static final int icon_order_white = 0x7f08017b;

  public static final int icon_order_yellow = 0x7f08017c;

  public static final int icon_seek_bar = 0x7f08017d;

  public static final int icon_seek_bg = 0x7f08017e;

  public static final int icon_tomato_back = 0x7f08017f;

  public static final int icon_tomato_loading = 0x7f080180;

  public static final int image_placeholder = 0x7f080181;

  /**
   * After image_placeholder at 0x0181, the index jumps to 0x018a, so eight values (0x182 to 0x189)
   * are unused here.
   */
  public static final int indicator_normal = 0x7f08018a;

  public static final int indicator_selected = 0x7f08018b;

  public static final int item_select_bg = 0x7f08018c;

  /**
   * item_select_bg is 0x018c (396) and this field is 0x01c5 (453). The difference is 57, so 56
   * indices are skipped, the widest hole in the first half of the table.
   */
  public static final int kprogresshud_spinner = 0x7f0801c5;

  public static final int layer_bg_home_bottom = 0x7f0801c6;

  public static final int list_view_thumb_white = 0x7f0801c7;

  /**
   * Another wide hole runs from 0x01c7 (455) on list_view_thumb_white to 0x01f4 (500) here,
   * leaving 44 indices without a field.
   */
  public static final int material_ic_calendar_black_24dp = 0x7f0801f4;

  public static final int material_ic_clear_black_24dp = 0x7f0801f5;

  public static final int material_ic_edit_black_24dp = 0x7f0801f6;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801f7;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801f8;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801f9;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0801fa;

  public static final int mdtp_done_background_color = 0x7f0801fb;

  public static final int mdtp_done_background_color_dark = 0x7f0801fc;

  public static final int mdtp_material_button_background = 0x7f0801fd;

  public static final int mdtp_material_button_selected = 0x7f0801fe;

  public static final int more_1x = 0x7f0801ff;

  public static final int mtrl_dialog_background = 0x7f080200;

  public static final int mtrl_dropdown_arrow = 0x7f080201;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080202;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080203;

  public static final int mtrl_ic_cancel = 0x7f080204;

  public static final int mtrl_ic_error = 0x7f080205;

  public static final int mtrl_popupmenu_background = 0x7f080206;

  public static final int mtrl_popupmenu_background_dark = 0x7f080207;

  public static final int mtrl_tabs_default_indicator = 0x7f080208;

  public static final int mvvm_shape_bg_corner_3 = 0x7f080209;

  public static final int mvvm_shape_bg_gray = 0x7f08020a;

  public static final int native_reader_icon_tip_add_shelf = 0x7f08020b;

  public static final int navigation_empty_icon = 0x7f08020c;

  /**
   * 0x020d is the only index skipped after navigation_empty_icon. From here the eleven
   * notification_* fields run consecutively from 0x20e to 0x218.
   */
  public static final int notification_action_background = 0x7f08020e;

  public static final int notification_bg = 0x7f08020f;

  public static final int notification_bg_low = 0x7f080210;

  public static final int notification_bg_low_normal = 0x7f080211;

  public static final int notification_bg_low_pressed = 0x7f080212;

  public static final int notification_bg_normal = 0x7f080213;

  public static final int notification_bg_normal_pressed = 0x7f080214;

  public static final int notification_icon_background = 0x7f080215;

  public static final int notification_template_icon_bg = 0x7f080216;

  public static final int notification_template_icon_low_bg = 0x7f080217;

  public static final int notification_tile_bg = 0x7f080218;

  public static final int notify_panel_notification_icon_bg = 0x7f080219;

  public static final int novel_book_cover_place_holder = 0x7f08021a;

  public static final int novel_channel_dialog_bg = 0x7f08021b;

  public static final int novel_channel_dialog_cancel_bg = 0x7f08021c;

  public static final int novel_channel_dialog_confirm_bg = 0x7f08021d;

  public static final int novel_insert_ad_bg = 0x7f08021e;

  public static final int novel_insert_ad_button_bg = 0x7f08021f;

  public static final int novel_insert_ad_close = 0x7f080220;

  public static final int novel_page_ad_arrow = 0x7f080221;

  public static final int novel_reader_tips_wording_bg = 0x7f080222;

  public static final int num_oval = 0x7f080223;

  public static final int orange_oval = 0x7f080224;

  /**
   * permission_card1 at 0x0226 follows orange_oval at 0x0224, so 0x225 is free. The nine
   * permission_ic_* entries after it fill 0x227 to 0x22f without a break.
   */
  public static final int permission_card1 = 0x7f080226;

  public static final int permission_ic_calendar = 0x7f080227;

  public static final int permission_ic_camera = 0x7f080228;

  public static final int permission_ic_contacts = 0x7f080229;

  public static final int permission_ic_location = 0x7f08022a;

  public static final int permission_ic_micro_phone = 0x7f08022b;

  public static final int permission_ic_phone = 0x7f08022c;

  public static final int permission_ic_sensors = 0x7f08022d;

  public static final int permission_ic_sms = 0x7f08022e;

  public static final int permission_ic_storage = 0x7f08022f;

  public static final int permissionx_default_dialog_bg = 0x7f080230;

  public static final int picture_back = 0x7f080232;

  public static final int picture_loading = 0x7f080233;

  public static final int picture_warning = 0x7f080234;

  /**
   * reader_dialog_seek_hint at 0x023b follows picture_warning at 0x0234, leaving six indices
   * (0x235 to 0x23a) unused.
   */
  public static final int reader_dialog_seek_hint = 0x7f08023b;

  public static final int reader_lib_icon_auto_read = 0x7f08023c;

  public static final int reader_lib_icon_back = 0x7f08023d;

  public static final int red_button_background = 0x7f08023e;

  public static final int sample_footer_loading = 0x7f08023f;

  public static final int sample_footer_loading_progress = 0x7f080240;

  public static final int seek_bar_auto_read_white = 0x7f080241;

  public static final int seek_bar_progress_black = 0x7f080242;

  public static final int seek_bar_progress_blue = 0x7f080243;

  public static final int seek_bar_progress_green = 0x7f080244;

  public static final int seek_bar_progress_white = 0x7f080245;

  public static final int seek_bar_progress_white_mini = 0x7f080246;

  public static final int seek_bar_progress_yellow = 0x7f080247;

  public static final int seek_bar_thumb_black = 0x7f080248;

  public static final int seek_bar_thumb_blue = 0x7f080249;

  public static final int seek_bar_thumb_green = 0x7f08024a;

  public static final int seek_bar_thumb_white = 0x7f08024b;

  public static final int seek_bar_thumb_yellow = 0x7f08024c;

  public static final int sel = 0x7f08024d;

  public static final int sel_qq = 0x7f08024e;

  /**
   * Two holes come close together: five indices (0x24f to 0x253) before this field, then nine
   * (0x256 to 0x25e) between selector_pickerview_btn and shape_bg_blue.
   */
  public static final int selector_bg_cancel_btn = 0x7f080254;

  public static final int selector_pickerview_btn = 0x7f080255;

  public static final int shape_bg_blue = 0x7f08025f;

  /**
   * shape_bg_blue (0x25f) and this field (0x261) skip 0x260, even though the two names stand next
   * to each other. Adjacent names therefore do not imply adjacent ids.
   */
  public static final int shape_bg_blue_radius100_trans = 0x7f080261;

  public static final int shape_bg_corner_10 = 0x7f080262;

  public static final int shape_bg_corner_20_solid_white = 0x7f080263;

  public static final int shape_bg_corner_3 = 0x7f080264;

  public static final int shape_bg_corner_8 = 0x7f080265;

  public static final int shape_bg_gray = 0x7f080266;

  public static final int shape_bg_gray_radius100_trans = 0x7f080267;

  public static final int shape_bg_gray_radius5_trans = 0x7f080268;

  public static final int shape_bg_orange_radius100_trans = 0x7f080269;

  public static final int shape_bg_recharge_select = 0x7f08026a;

  public static final int shape_bg_search_edit = 0x7f08026b;

  public static final int shape_bg_transparent_stroke_border = 0x7f08026c;

  public static final int shape_bg_white = 0x7f08026d;

  public static final int shape_bg_white_8dp = 0x7f08026e;

  public static final int shape_bg_white_black_stroke = 0x7f08026f;

  public static final int shape_bg_white_no_stroke = 0x7f080270;

  public static final int shape_bg_white_no_stroke_10 = 0x7f080271;

  public static final int shape_bg_white_transparent_no_stroke = 0x7f080272;

  public static final int shape_bg_white_transparent_stroke_radius3 = 0x7f080273;

  public static final int shape_blue_btn_r_19 = 0x7f080276;

  public static final int shape_btn_blue = 0x7f08027b;

  public static final int shape_btn_blue_r_4 = 0x7f08027c;

  public static final int shape_btn_blue_radius_2 = 0x7f08027d;

  public static final int shape_btn_border_gray = 0x7f08027e;

  public static final int shape_btn_border_gray_fill_gray = 0x7f08027f;

  public static final int shape_btn_border_white = 0x7f080280;

  public static final int shape_btn_gray = 0x7f080282;

  public static final int shape_btn_green_light = 0x7f080283;

  public static final int shape_btn_low_gray = 0x7f080284;

  public static final int shape_btn_next = 0x7f080285;

  public static final int shape_btn_orange = 0x7f080286;

  public static final int shape_btn_red = 0x7f080287;

  /**
   * Three indices, 0x288 to 0x28a, are skipped after shape_btn_red. Further small holes follow in
   * this block; the largest is the ten indices from 0x2ad to 0x2b6 before simple_splitter.
   */
  public static final int shape_cir_shadow_card = 0x7f08028b;

  public static final int shape_cir_shadow_card_blue = 0x7f08028c;

  public static final int shape_comment_dialog_sure = 0x7f08028f;

  public static final int shape_dash_gray_line = 0x7f080290;

  public static final int shape_gray_btn_radius_left_bottom = 0x7f080296;

  public static final int shape_solid_f7f7f7_radius_15 = 0x7f08029c;

  public static final int shape_theme_btn_radius_right_end = 0x7f08029e;

  public static final int shape_white_card = 0x7f0802aa;

  public static final int shape_white_card_r_10 = 0x7f0802ab;

  public static final int shape_white_card_r_6 = 0x7f0802ac;

  public static final int simple_splitter = 0x7f0802b7;

  public static final int sliding_back_shadow = 0x7f0802b8;

  public static final int spacer_30 = 0x7f0802b9;

  public static final int success_bow = 0x7f0802bb;

  public static final int success_circle = 0x7f0802bc;

  public static final int svg_add_image = 0x7f0802bd;

  public static final int svg_add_image_s = 0x7f0802be;

  public static final int svg_back = 0x7f0802bf;

  public static final int svg_back_black = 0x7f0802c0;

  public static final int svg_back_black_s = 0x7f0802c1;

  public static final int svg_back_s = 0x7f0802c2;

  public static final int svg_close = 0x7f0802c3;

  public static final int svg_close_s = 0x7f0802c4;

  public static final int svg_close_w = 0x7f0802c5;

  public static final int svg_close_w_s = 0x7f0802c6;

  public static final int svg_search_gray = 0x7f0802c7;

  public static final int svg_search_gray_s = 0x7f0802c8;

  public static final int svg_select = 0x7f0802c9;

  public static final int svg_select_not = 0x7f0802ca;

  public static final int svg_select_not_s = 0x7f0802cb;

  public static final int svg_select_s = 0x7f0802cc;

  public static final int svg_white_close = 0x7f0802cd;

  public static final int svg_white_close_s = 0x7f0802ce;

  /**
   * From test at 0x02d1 to ucrop_vector_loader_animated at 0x036e, 158 fields fill 158 consecutive
   * indices (721 to 878). This is the longest unbroken run in the table.
   */
  public static final int test = 0x7f0802d1;

  public static final int test_custom_background = 0x7f0802d2;

  public static final int toast_audio_left = 0x7f0802d3;

  public static final int toast_audio_right = 0x7f0802d4;

  public static final int toast_component_bottom = 0x7f0802d5;

  /**
   * Every value here is a compile-time constant, so any of these fields can serve as a case label
   * in a switch over an int. The compiler rejects two labels with the same value, but no two
   * values here are equal, so any set of these fields may appear together.
   */
  public static final int tooltip_frame_dark = 0x7f0802d6;

  public static final int tooltip_frame_light = 0x7f0802d7;

  public static final int tt_ad_backup_bk = 0x7f0802d8;

  public static final int tt_ad_backup_bk2 = 0x7f0802d9;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f0802da;

  public static final int tt_ad_cover_btn_draw_begin_bg = 0x7f0802db;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f0802dc;

  public static final int tt_ad_logo = 0x7f0802dd;

  public static final int tt_ad_logo_background = 0x7f0802de;

  public static final int tt_ad_logo_reward_full = 0x7f0802df;

  public static final int tt_ad_logo_small = 0x7f0802e0;

  public static final int tt_ad_logo_small_rectangle = 0x7f0802e1;

  public static final int tt_ad_skip_btn_bg = 0x7f0802e2;

  public static final int tt_adinfo_dialog_corner_bg = 0x7f0802e3;

  public static final int tt_app_detail_back_btn = 0x7f0802e4;

  public static final int tt_app_detail_bg = 0x7f0802e5;

  public static final int tt_app_detail_black = 0x7f0802e6;

  public static final int tt_app_detail_info = 0x7f0802e7;

  public static final int tt_appdownloader_action_bg = 0x7f0802e8;

  public static final int tt_appdownloader_action_new_bg = 0x7f0802e9;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0802ea;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0802eb;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0802ec;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0802ed;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0802ee;

  public static final int tt_back_video = 0x7f0802ef;

  public static final int tt_backup_btn_1 = 0x7f0802f0;

  public static final int tt_backup_btn_2 = 0x7f0802f1;

  public static final int tt_browser_download_selector = 0x7f0802f2;

  public static final int tt_browser_progress_style = 0x7f0802f3;

  public static final int tt_circle_solid_mian = 0x7f0802f4;

  public static final int tt_close_move_detail = 0x7f0802f5;

  public static final int tt_close_move_details_normal = 0x7f0802f6;

  public static final int tt_close_move_details_pressed = 0x7f0802f7;

  public static final int tt_comment_tv = 0x7f0802f8;

  public static final int tt_common_download_bg = 0x7f0802f9;

  public static final int tt_common_download_btn_bg = 0x7f0802fa;

  public static final int tt_custom_dialog_bg = 0x7f0802fb;

  public static final int tt_detail_video_btn_bg = 0x7f0802fc;

  public static final int tt_dislike_bottom_seletor = 0x7f0802fd;

  public static final int tt_dislike_cancle_bg_selector = 0x7f0802fe;

  public static final int tt_dislike_dialog_bg = 0x7f0802ff;

  public static final int tt_dislike_flowlayout_tv_bg = 0x7f080300;

  public static final int tt_dislike_icon = 0x7f080301;

  public static final int tt_dislike_icon2 = 0x7f080302;

  public static final int tt_dislike_icon_inter_night = 0x7f080303;

  public static final int tt_dislike_icon_night = 0x7f080304;

  public static final int tt_dislike_middle_seletor = 0x7f080305;

  public static final int tt_dislike_son_tag = 0x7f080306;

  public static final int tt_dislike_top_bg = 0x7f080307;

  public static final int tt_dislike_top_seletor = 0x7f080308;

  public static final int tt_download_btn_bg = 0x7f080309;

  public static final int tt_download_corner_bg = 0x7f08030a;

  public static final int tt_download_dialog_btn_bg = 0x7f08030b;

  public static final int tt_draw_back_bg = 0x7f08030c;

  public static final int tt_enlarge_video = 0x7f08030d;

  public static final int tt_forward_video = 0x7f08030e;

  public static final int tt_install_bk = 0x7f08030f;

  public static final int tt_install_btn_bk = 0x7f080310;

  public static final int tt_leftbackbutton_titlebar_photo_preview = 0x7f080311;

  public static final int tt_leftbackicon_selector = 0x7f080312;

  public static final int tt_leftbackicon_selector_for_dark = 0x7f080313;

  public static final int tt_lefterbackicon_titlebar = 0x7f080314;

  public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f080315;

  public static final int tt_lefterbackicon_titlebar_press = 0x7f080316;

  public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f080317;

  public static final int tt_mute = 0x7f080318;

  public static final int tt_mute_btn_bg = 0x7f080319;

  public static final int tt_new_pause_video = 0x7f08031a;

  public static final int tt_new_pause_video_press = 0x7f08031b;

  public static final int tt_new_play_video = 0x7f08031c;

  public static final int tt_normalscreen_loading = 0x7f08031d;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f08031e;

  public static final int tt_open_app_detail_list_item = 0x7f08031f;

  public static final int tt_play_movebar_textpage = 0x7f080320;

  public static final int tt_playable_btn_bk = 0x7f080321;

  public static final int tt_playable_l_logo = 0x7f080322;

  public static final int tt_playable_progress_style = 0x7f080323;

  public static final int tt_refreshing_video_textpage = 0x7f080324;

  public static final int tt_refreshing_video_textpage_normal = 0x7f080325;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f080326;

  /**
   * Within the long unbroken run, tt_reward_countdown_bg at 0x0327 is exactly one past
   * tt_refreshing_video_textpage_pressed at 0x0326. The same one-step spacing holds for every
   * neighbour from test onward until the run ends.
   */
  public static final int tt_reward_countdown_bg = 0x7f080327;

  public static final int tt_reward_dislike_icon = 0x7f080328;

  public static final int tt_reward_full_new_bar_bg = 0x7f080329;

  public static final int tt_reward_full_new_bar_btn_bg = 0x7f08032a;

  public static final int tt_reward_full_video_backup_btn_bg = 0x7f08032b;

  public static final int tt_reward_video_download_btn_bg = 0x7f08032c;

  public static final int tt_right_arrow = 0x7f08032d;

  public static final int tt_seek_progress = 0x7f08032e;

  public static final int tt_seek_thumb = 0x7f08032f;

  public static final int tt_seek_thumb_fullscreen = 0x7f080330;

  public static final int tt_seek_thumb_fullscreen_press = 0x7f080331;

  public static final int tt_seek_thumb_fullscreen_selector = 0x7f080332;

  public static final int tt_seek_thumb_normal = 0x7f080333;

  public static final int tt_seek_thumb_press = 0x7f080334;

  public static final int tt_shadow_btn_back = 0x7f080335;

  public static final int tt_shadow_btn_back_withoutnight = 0x7f080336;

  public static final int tt_shadow_fullscreen_top = 0x7f080337;

  public static final int tt_shadow_lefterback_titlebar = 0x7f080338;

  public static final int tt_shadow_lefterback_titlebar_press = 0x7f080339;

  public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f08033a;

  public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f08033b;

  public static final int tt_shrink_fullscreen = 0x7f08033c;

  public static final int tt_shrink_video = 0x7f08033d;

  public static final int tt_skip_text_bg = 0x7f08033e;

  public static final int tt_splash_ad_backup_bg = 0x7f08033f;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f080340;

  public static final int tt_splash_ad_logo = 0x7f080341;

  public static final int tt_splash_click_bar_go = 0x7f080342;

  public static final int tt_splash_click_bar_style = 0x7f080343;

  public static final int tt_splash_mute = 0x7f080344;

  public static final int tt_splash_unmute = 0x7f080345;

  public static final int tt_star_empty_bg = 0x7f080346;

  public static final int tt_star_full_bg = 0x7f080347;

  public static final int tt_stop_movebar_textpage = 0x7f080348;

  public static final int tt_suggestion_logo = 0x7f080349;

  public static final int tt_titlebar_close_drawable = 0x7f08034a;

  public static final int tt_titlebar_close_for_dark = 0x7f08034b;

  public static final int tt_titlebar_close_press = 0x7f08034c;

  public static final int tt_titlebar_close_press_for_dark = 0x7f08034d;

  public static final int tt_titlebar_close_seletor = 0x7f08034e;

  public static final int tt_titlebar_close_seletor_for_dark = 0x7f08034f;

  public static final int tt_unmute = 0x7f080350;

  public static final int tt_video_black_desc_gradient = 0x7f080351;

  public static final int tt_video_close_drawable = 0x7f080352;

  public static final int tt_video_loading_progress_bar = 0x7f080353;

  public static final int tt_video_progress_drawable = 0x7f080354;

  public static final int tt_video_traffic_continue_play_bg = 0x7f080355;

  public static final int tt_white_lefterbackicon_titlebar = 0x7f080356;

  public static final int tt_white_lefterbackicon_titlebar_press = 0x7f080357;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f080358;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f080359;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f08035a;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f08035b;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f08035c;

  public static final int ttdownloader_bg_transparent = 0x7f08035d;

  public static final int ttdownloader_bg_white_corner = 0x7f08035e;

  public static final int ttdownloader_dash_line = 0x7f08035f;

  public static final int ttdownloader_icon_back_arrow = 0x7f080360;

  public static final int ttdownloader_icon_download = 0x7f080361;

  public static final int ttdownloader_icon_yes = 0x7f080362;

  public static final int ucrop_ic_angle = 0x7f080363;

  public static final int ucrop_ic_crop = 0x7f080364;

  public static final int ucrop_ic_cross = 0x7f080365;

  public static final int ucrop_ic_done = 0x7f080366;

  public static final int ucrop_ic_next = 0x7f080367;

  public static final int ucrop_ic_reset = 0x7f080368;

  public static final int ucrop_ic_rotate = 0x7f080369;

  public static final int ucrop_ic_scale = 0x7f08036a;

  public static final int ucrop_shadow_upside = 0x7f08036b;

  public static final int ucrop_vector_ic_crop = 0x7f08036c;

  public static final int ucrop_vector_loader = 0x7f08036d;

  public static final int ucrop_vector_loader_animated = 0x7f08036e;

  /**
   * After ucrop_vector_loader_animated at 0x036e (878), this field is 0x038a (906), leaving 27
   * indices unused.
   */
  public static final int user_center_get_score_hot_hint = 0x7f08038a;

  /**
   * video_icon at 0x03db (987) is 81 past the previous field, so 80 indices are skipped. That is
   * the widest hole anywhere in the table; the next widest are 56, 44 and 38.
   */
  public static final int video_icon = 0x7f0803db;

  /**
   * Eleven indices, 0x3dc to 0x3e6, lie unused between video_icon and warning_circle.
   */
  public static final int warning_circle = 0x7f0803e7;

  public static final int warning_sigh = 0x7f0803e8;

  /**
   * Two indices (0x3e9 and 0x3ea) are skipped before web_error_view at 0x3eb. From there, 31
   * fields run consecutively up to widget_svg_search_gray at 0x409.
   */
  public static final int web_error_view = 0x7f0803eb;

  public static final int widget_arrow = 0x7f0803ec;

  public static final int widget_bg_common_dark_gray = 0x7f0803ed;

  public static final int widget_btn_base_rect_selector = 0x7f0803ee;

  public static final int widget_ic_launcher = 0x7f0803ef;

  public static final int widget_ic_mac_home_release = 0x7f0803f0;

  public static final int widget_ic_main_add = 0x7f0803f1;

  public static final int widget_ic_red_dot_8dp = 0x7f0803f2;

  public static final int widget_ic_search_history_delete = 0x7f0803f3;

  public static final int widget_indicator_normal = 0x7f0803f4;

  public static final int widget_indicator_selected = 0x7f0803f5;

  public static final int widget_layer_bg_home_bottom = 0x7f0803f6;

  public static final int widget_layer_bg_white_bottom_line = 0x7f0803f7;

  public static final int widget_shape_bg_color_primary_5dp = 0x7f0803f8;

  public static final int widget_shape_bg_dark_alpha = 0x7f0803f9;

  public static final int widget_shape_bg_gray = 0x7f0803fa;

  public static final int widget_shape_bg_gray_5dp = 0x7f0803fb;

  public static final int widget_shape_bg_manage_my_work_push = 0x7f0803fc;

  public static final int widget_shape_bg_modify_my_work = 0x7f0803fd;

  public static final int widget_shape_bg_search_edit = 0x7f0803fe;

  public static final int widget_shape_btn_orange = 0x7f0803ff;

  public static final int widget_shape_circle_pointer_theme = 0x7f080400;

  public static final int widget_shape_dash_gray_line = 0x7f080401;

  public static final int widget_shape_solid_blue_oval = 0x7f080402;

  public static final int widget_shape_storke_blue_oval = 0x7f080403;

  public static final int widget_shape_storke_white_oval = 0x7f080404;

  public static final int widget_svg_back = 0x7f080405;

  public static final int widget_svg_back_black_s = 0x7f080406;

  public static final int widget_svg_back_s = 0x7f080407;

  public static final int widget_svg_black_back = 0x7f080408;

  public static final int widget_svg_search_gray = 0x7f080409;

  /**
   * The last field is at 0x0430 (1072), with 38 unused indices after widget_svg_search_gray at
   * 0x0409 (1033). As a signed int it is 2131230720 + 1072 = 2131231792. Indices 7 to 1072 span
   * 1066 slots, but the class holds 687 fields, so 379 indices in that span have no field here.
   */
  public static final int work_shape_add_wx_group = 0x7f080430;

  /**
   * This is the only constructor, and it is private, so the class cannot be instantiated from
   * outside. It has no instance fields or methods, so an instance would carry nothing.
   */
  private R$drawable() {
  }
}
