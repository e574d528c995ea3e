/*
 * Holds 1195 named int constants for drawable entries, one public static final field per name, and
 * nothing else, so no method runs and no state changes. The values form one unbroken ascending run
 * from 2131230726 to 2131231920 and rise by exactly one per field in declaration order, so no two
 * fields share a value. Every field is a compile-time constant, so code that reads one gets the
 * number copied in when that code is compiled and does not fetch it from this class at run time.
 * The private constructor and the final modifier leave the class as a holder that cannot be
 * instantiated or extended.
 */
package com.daltato.gdzh;

/** drawable resource type. */
public final class R$drawable {
    /**
     * Private and empty, so no code outside the class can create an instance; all access goes
     * through the static fields.
     */
    private R$drawable() {}

    /**
     * Start of the run: this first field holds the lowest value, 2131230726, and each later field
     * holds this number plus its zero-based position in the list. Because these are compile-time
     * constants, any class that reads them keeps the literal number it saw when it was compiled,
     * so a change here reaches that class only after it is recompiled as well.
     */
    public static final int aanew_usercenter_shape_radius_top10 = 2131230726;

    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

    public static final int abc_action_bar_item_background_material = 2131230728;

    public static final int abc_btn_borderless_material = 2131230729;

    public static final int abc_btn_check_material = 2131230730;

    public static final int abc_btn_check_material_anim = 2131230731;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

    public static final int abc_btn_colored_material = 2131230734;

    public static final int abc_btn_default_mtrl_shape = 2131230735;

    public static final int abc_btn_radio_material = 2131230736;

    public static final int abc_btn_radio_material_anim = 2131230737;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

    public static final int abc_cab_background_internal_bg = 2131230742;

    public static final int abc_cab_background_top_material = 2131230743;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

    public static final int abc_control_background_material = 2131230745;

    public static final int abc_dialog_material_background = 2131230746;

    public static final int abc_edit_text_material = 2131230747;

    public static final int abc_ic_ab_back_material = 2131230748;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

    public static final int abc_ic_clear_material = 2131230750;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

    public static final int abc_ic_go_search_api_material = 2131230752;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

    public static final int abc_ic_menu_overflow_material = 2131230755;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

    public static final int abc_ic_search_api_material = 2131230759;

    public static final int abc_ic_star_black_16dp = 2131230760;

    public static final int abc_ic_star_black_36dp = 2131230761;

    public static final int abc_ic_star_black_48dp = 2131230762;

    public static final int abc_ic_star_half_black_16dp = 2131230763;

    public static final int abc_ic_star_half_black_36dp = 2131230764;

    public static final int abc_ic_star_half_black_48dp = 2131230765;

    public static final int abc_ic_voice_search_api_material = 2131230766;

    public static final int abc_item_background_holo_dark = 2131230767;

    public static final int abc_item_background_holo_light = 2131230768;

    public static final int abc_list_divider_material = 2131230769;

    public static final int abc_list_divider_mtrl_alpha = 2131230770;

    public static final int abc_list_focused_holo = 2131230771;

    public static final int abc_list_longpressed_holo = 2131230772;

    public static final int abc_list_pressed_holo_dark = 2131230773;

    public static final int abc_list_pressed_holo_light = 2131230774;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;

    public static final int abc_list_selector_background_transition_holo_light = 2131230776;

    public static final int abc_list_selector_disabled_holo_dark = 2131230777;

    public static final int abc_list_selector_disabled_holo_light = 2131230778;

    public static final int abc_list_selector_holo_dark = 2131230779;

    public static final int abc_list_selector_holo_light = 2131230780;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;

    public static final int abc_popup_background_mtrl_mult = 2131230782;

    public static final int abc_ratingbar_indicator_material = 2131230783;

    public static final int abc_ratingbar_material = 2131230784;

    public static final int abc_ratingbar_small_material = 2131230785;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;

    public static final int abc_seekbar_thumb_material = 2131230791;

    public static final int abc_seekbar_tick_mark_material = 2131230792;

    public static final int abc_seekbar_track_material = 2131230793;

    public static final int abc_spinner_mtrl_am_alpha = 2131230794;

    public static final int abc_spinner_textfield_background_material = 2131230795;

    public static final int abc_switch_thumb_material = 2131230796;

    public static final int abc_switch_track_mtrl_alpha = 2131230797;

    public static final int abc_tab_indicator_material = 2131230798;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;

    public static final int abc_text_cursor_material = 2131230800;

    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;

    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;

    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;

    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;

    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;

    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;

    public static final int abc_textfield_default_mtrl_alpha = 2131230808;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;

    public static final int abc_textfield_search_material = 2131230811;

    public static final int abc_vector_test = 2131230812;

    /**
     * Position 87 in the list, so the value is 2131230726 + 87 = 2131230813, the number written
     * here.
     */
    public static final int ad_ic_baseline_close_24 = 2131230813;

    public static final int ad_svg_close = 2131230814;

    public static final int add_circle = 2131230815;

    /**
     * Position 90, so 2131230726 + 90 = 2131230816; the entries with this prefix that follow keep
     * counting up by one with no gap.
     */
    public static final int amap_map3d_collapse = 2131230816;

    public static final int amap_map3d_divider_vertical_bright_opaque = 2131230817;

    public static final int amap_map3d_down = 2131230818;

    public static final int amap_map3d_downarrow = 2131230819;

    public static final int amap_map3d_expand = 2131230820;

    public static final int amap_map3d_group_collapse = 2131230821;

    public static final int amap_map3d_group_expand = 2131230822;

    public static final int amap_map3d_offline_common_bar_bg = 2131230823;

    public static final int amap_map3d_offlinearrow_start = 2131230824;

    public static final int amap_map3d_offlinearrow_stop = 2131230825;

    public static final int amap_map3d_rightarrow = 2131230826;

    public static final int amap_map3d_route_history_close = 2131230827;

    public static final int amap_map3d_shape = 2131230828;

    public static final int amap_map3d_sousuo = 2131230829;

    public static final int amap_map3d_title_back = 2131230830;

    public static final int app_animation_home_notice = 2131230831;

    public static final int app_bg_open_ad_hint = 2131230832;

    public static final int app_bg_welfare_tv_go_game = 2131230833;

    public static final int app_home_baner_indicator_selected = 2131230834;

    public static final int app_home_banner_indicator_normal = 2131230835;

    public static final int app_ic_home_have_notice_1 = 2131230836;

    public static final int app_ic_home_have_notice_2 = 2131230837;

    public static final int app_launch_1 = 2131230838;

    public static final int app_launch_skip = 2131230839;

    public static final int app_layer_bg_home_top = 2131230840;

    public static final int app_shape_bg_home_guide_list = 2131230841;

    public static final int app_shape_bottom_line = 2131230842;

    public static final int app_shape_btn_blue = 2131230843;

    public static final int app_shape_dash_gray_line = 2131230844;

    public static final int app_shape_frame_ff6802_3 = 2131230845;

    public static final int app_shape_white_card_4 = 2131230846;

    public static final int app_shape_white_card_top_4 = 2131230847;

    public static final int arrow = 2131230848;

    public static final int arrow_down = 2131230849;

    public static final int arrow_up = 2131230850;

    public static final int ascend_order_blue = 2131230851;

    public static final int ascend_order_green = 2131230852;

    public static final int ascend_order_white = 2131230853;

    public static final int ascend_order_yellow = 2131230854;

    public static final int auto_pay_switch_thumb = 2131230855;

    public static final int auto_pay_switch_track_black = 2131230856;

    public static final int auto_pay_switch_track_blue = 2131230857;

    public static final int auto_pay_switch_track_green = 2131230858;

    public static final int auto_pay_switch_track_white = 2131230859;

    public static final int auto_pay_switch_track_yellow = 2131230860;

    public static final int avd_hide_password = 2131230861;

    public static final int avd_show_password = 2131230862;

    /**
     * Position 137, giving 2131230726 + 137 = 2131230863; an id taken from this block can be
     * compared with == against any other field, because no other field holds the same number.
     */
    public static final int background_blue = 2131230863;

    public static final int bd_bg_square_round_corner_blue = 2131230864;

    public static final int bd_progress_bar_horizontal_blue = 2131230865;

    public static final int bg_audio_play_black = 2131230866;

    public static final int bg_audio_play_blue = 2131230867;

    public static final int bg_audio_play_green = 2131230868;

    public static final int bg_audio_play_white = 2131230869;

    public static final int bg_audio_play_yellow = 2131230870;

    public static final int bg_auto_read_speed_controller = 2131230871;

    public static final int bg_bottom_dialog = 2131230872;

    public static final int bg_call = 2131230873;

    public static final int bg_common_dark_gray = 2131230874;

    public static final int bg_common_low_gray = 2131230875;

    public static final int bg_common_very_gray = 2131230876;

    public static final int bg_complaint = 2131230877;

    public static final int bg_page_turning_mode_black = 2131230878;

    public static final int bg_page_turning_mode_blue = 2131230879;

    public static final int bg_page_turning_mode_green = 2131230880;

    public static final int bg_page_turning_mode_white = 2131230881;

    public static final int bg_page_turning_mode_yellow = 2131230882;

    public static final int bg_point_text_blue = 2131230883;

    public static final int bg_point_text_orange = 2131230884;

    public static final int bg_point_text_red = 2131230885;

    public static final int bg_reader_audio_play = 2131230886;

    public static final int bg_reader_audio_play_black = 2131230887;

    public static final int bg_reader_audio_play_blue = 2131230888;

    public static final int bg_reader_audio_play_green = 2131230889;

    public static final int bg_reader_audio_play_white = 2131230890;

    public static final int bg_reader_audio_play_yellow = 2131230891;

    public static final int bg_red_rectangle = 2131230892;

    public static final int bg_setting_auto_read = 2131230893;

    public static final int bg_setting_auto_read_speed = 2131230894;

    public static final int bg_shelf_add_button = 2131230895;

    public static final int bg_theme_black = 2131230896;

    public static final int bg_theme_blue = 2131230897;

    public static final int bg_theme_green = 2131230898;

    public static final int bg_theme_white = 2131230899;

    public static final int bg_theme_yellow = 2131230900;

    public static final int bg_titlebar = 2131230901;

    public static final int blue_button_background = 2131230902;

    public static final int border_0099ff_rd4_width1 = 2131230903;

    public static final int border_0099ff_rd4_width2 = 2131230904;

    public static final int btn_back = 2131230905;

    public static final int btn_back_normal = 2131230906;

    public static final int btn_back_pressed = 2131230907;

    public static final int btn_base_rect_selector = 2131230908;

    public static final int btn_checkbox_checked_mtrl = 2131230909;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230910;

    public static final int btn_checkbox_unchecked_mtrl = 2131230911;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230912;

    public static final int btn_common = 2131230913;

    public static final int btn_left_bottom_selector = 2131230914;

    public static final int btn_left_false = 2131230915;

    public static final int btn_left_true = 2131230916;

    public static final int btn_radio_off_mtrl = 2131230917;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230918;

    public static final int btn_radio_on_mtrl = 2131230919;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230920;

    public static final int btn_right_bottom_selector = 2131230921;

    public static final int btn_right_false = 2131230922;

    public static final int btn_right_true = 2131230923;

    public static final int building_ic_arrow_down_black = 2131230924;

    public static final int buybuybuy = 2131230925;

    public static final int calendar_type_item_index = 2131230926;

    public static final int checkbox_selector = 2131230927;

    public static final int close_icon = 2131230928;

    public static final int coin_top_iocn = 2131230929;

    public static final int common_app_home_share_bg = 2131230930;

    public static final int common_banner_place_holder = 2131230931;

    public static final int common_bg_contact_us_notice = 2131230932;

    public static final int common_bg_share_close_timer = 2131230933;

    public static final int common_bg_share_close_timer_w = 2131230934;

    public static final int common_ic_kf_close = 2131230935;

    public static final int common_ic_kf_right_go = 2131230936;

    public static final int common_ic_list_empty = 2131230937;

    public static final int common_shape_bg_white = 2131230938;

    public static final int common_shape_bg_white_no_stroke_10 = 2131230939;

    public static final int common_shape_btn_blue = 2131230940;

    public static final int common_shape_comment_dialog_sure = 2131230941;

    public static final int common_shape_function_indicator_container = 2131230942;

    public static final int common_shape_grey_card_top_r_10 = 2131230943;

    public static final int common_shape_indicator_progress = 2131230944;

    public static final int common_shape_indicator_thumb = 2131230945;

    public static final int common_shape_light_blue_card_r_19 = 2131230946;

    public static final int common_shape_white_card_bottom_r_5 = 2131230947;

    public static final int common_shape_white_card_r_10 = 2131230948;

    public static final int common_shape_white_card_r_5 = 2131230949;

    public static final int common_shape_white_card_top_r_10 = 2131230950;

    public static final int common_shape_white_card_top_r_5 = 2131230951;

    public static final int core_bg_contact_us_notice = 2131230952;

    public static final int crop_oval_true = 2131230953;

    public static final int def = 2131230954;

    public static final int def_qq = 2131230955;

    public static final int design_bottom_navigation_item_background = 2131230956;

    public static final int design_fab_background = 2131230957;

    public static final int design_ic_visibility = 2131230958;

    public static final int design_ic_visibility_off = 2131230959;

    public static final int design_password_eye = 2131230960;

    public static final int design_snackbar_background = 2131230961;

    public static final int dialog_background = 2131230962;

    public static final int dialog_background_dark = 2131230963;

    public static final int dialog_custom_bg = 2131230964;

    public static final int dialog_shadow = 2131230965;

    public static final int error_center_x = 2131230966;

    public static final int error_circle = 2131230967;

    public static final int focus_marker_fill = 2131230968;

    public static final int focus_marker_outline = 2131230969;

    /**
     * Position 244, giving 2131230726 + 244 = 2131230970, where the run of names with this prefix
     * begins.
     */
    public static final int gdt_ic_back = 2131230970;

    public static final int gdt_ic_browse = 2131230971;

    public static final int gdt_ic_download = 2131230972;

    public static final int gdt_ic_enter_fullscreen = 2131230973;

    public static final int gdt_ic_exit_fullscreen = 2131230974;

    public static final int gdt_ic_express_back_to_port = 2131230975;

    public static final int gdt_ic_express_close = 2131230976;

    public static final int gdt_ic_express_enter_fullscreen = 2131230977;

    public static final int gdt_ic_express_pause = 2131230978;

    public static final int gdt_ic_express_play = 2131230979;

    public static final int gdt_ic_express_volume_off = 2131230980;

    public static final int gdt_ic_express_volume_on = 2131230981;

    public static final int gdt_ic_gesture_arrow_down = 2131230982;

    public static final int gdt_ic_gesture_arrow_right = 2131230983;

    public static final int gdt_ic_gesture_hand = 2131230984;

    public static final int gdt_ic_native_back = 2131230985;

    public static final int gdt_ic_native_download = 2131230986;

    public static final int gdt_ic_native_volume_off = 2131230987;

    public static final int gdt_ic_native_volume_on = 2131230988;

    public static final int gdt_ic_pause = 2131230989;

    public static final int gdt_ic_play = 2131230990;

    public static final int gdt_ic_progress_thumb_normal = 2131230991;

    public static final int gdt_ic_replay = 2131230992;

    public static final int gdt_ic_seekbar_background = 2131230993;

    public static final int gdt_ic_seekbar_progress = 2131230994;

    public static final int gdt_ic_video_detail_close = 2131230995;

    public static final int gdt_ic_volume_off = 2131230996;

    public static final int gdt_ic_volume_on = 2131230997;

    public static final int gif_tag = 2131230998;

    public static final int gif_voice_wave = 2131230999;

    /**
     * Position 274, so the value lands on the round figure 2131231000 (2131230726 + 274).
     */
    public static final int gray_button_background = 2131231000;

    public static final int green_button_background = 2131231001;

    public static final int home_dialog_present_exp_bg = 2131231002;

    public static final int home_dialog_present_exp_top_bg = 2131231003;

    public static final int home_present_exp_bg = 2131231004;

    public static final int home_present_exp_dialog_btn = 2131231005;

    public static final int home_waa_white_card = 2131231006;

    /**
     * Position 281, giving 2131230726 + 281 = 2131231007, where the names that begin with ic_
     * start.
     */
    public static final int ic_add = 2131231007;

    public static final int ic_app_ic_short_cut_release_find_worker = 2131231008;

    public static final int ic_app_ic_short_cut_to_find_job = 2131231009;

    public static final int ic_arrow_down1 = 2131231010;

    public static final int ic_arrow_down2 = 2131231011;

    public static final int ic_camera = 2131231012;

    public static final int ic_check = 2131231013;

    public static final int ic_checked = 2131231014;

    public static final int ic_choosed = 2131231015;

    public static final int ic_delete = 2131231016;

    public static final int ic_delete_photo = 2131231017;

    public static final int ic_dialog_error = 2131231018;

    public static final int ic_dialog_hint = 2131231019;

    public static final int ic_dialog_succeed = 2131231020;

    public static final int ic_findjob_empty = 2131231021;

    public static final int ic_font_set = 2131231022;

    public static final int ic_kf_close = 2131231023;

    public static final int ic_kf_right_go = 2131231024;

    public static final int ic_launcher = 2131231025;

    public static final int ic_list_empty = 2131231026;

    public static final int ic_list_empty_mac = 2131231027;

    public static final int ic_loading = 2131231028;

    public static final int ic_loading_1 = 2131231029;

    public static final int ic_login_close = 2131231030;

    public static final int ic_logo = 2131231031;

    public static final int ic_mac_default_head = 2131231032;

    public static final int ic_mac_default_head_2 = 2131231033;

    public static final int ic_mtrl_checked_circle = 2131231034;

    public static final int ic_mtrl_chip_checked_black = 2131231035;

    public static final int ic_mtrl_chip_checked_circle = 2131231036;

    public static final int ic_mtrl_chip_close_circle = 2131231037;

    public static final int ic_no_choose = 2131231038;

    public static final int ic_placeholder = 2131231039;

    public static final int ic_refresh_ok = 2131231040;

    public static final int ic_search = 2131231041;

    public static final int ic_search_history_delete = 2131231042;

    public static final int ic_shutter = 2131231043;

    public static final int ic_shutter_button = 2131231044;

    public static final int ic_shutter_pressed = 2131231045;

    public static final int ic_stat_bd_notif_download = 2131231046;

    public static final int ic_title = 2131231047;

    public static final int ic_video_play = 2131231048;

    public static final int icon_audio_play = 2131231049;

    public static final int icon_audio_reader_play = 2131231050;

    public static final int icon_audio_toast_close = 2131231051;

    public static final int icon_back_black = 2131231052;

    public static final int icon_back_blue = 2131231053;

    public static final int icon_back_green = 2131231054;

    public static final int icon_back_white = 2131231055;

    public static final int icon_back_yellow = 2131231056;

    public static final int icon_battery_empty_black = 2131231057;

    public static final int icon_battery_empty_blue = 2131231058;

    public static final int icon_battery_empty_green = 2131231059;

    public static final int icon_battery_empty_white = 2131231060;

    public static final int icon_battery_empty_yellow = 2131231061;

    public static final int icon_cata_bar_black = 2131231062;

    public static final int icon_cata_bar_blue = 2131231063;

    public static final int icon_cata_bar_green = 2131231064;

    public static final int icon_cata_bar_white = 2131231065;

    public static final int icon_cata_bar_yellow = 2131231066;

    public static final int icon_error_tip = 2131231067;

    public static final int icon_index_list_lock = 2131231068;

    public static final int icon_loading_black = 2131231069;

    public static final int icon_loading_white = 2131231070;

    public static final int icon_main_tab_cata_night = 2131231071;

    public static final int icon_main_tab_cata_white = 2131231072;

    public static final int icon_main_tab_day = 2131231073;

    public static final int icon_main_tab_day_white = 2131231074;

    public static final int icon_main_tab_progress_black = 2131231075;

    public static final int icon_main_tab_progress_choosen = 2131231076;

    public static final int icon_main_tab_progress_choosen_black = 2131231077;

    public static final int icon_main_tab_progress_white = 2131231078;

    public static final int icon_main_tab_setting_black = 2131231079;

    public static final int icon_main_tab_setting_choosen = 2131231080;

    public static final int icon_main_tab_setting_night = 2131231081;

    public static final int icon_main_tab_setting_normal = 2131231082;

    public static final int icon_main_tab_setting_white = 2131231083;

    public static final int icon_more_black = 2131231084;

    public static final int icon_more_dark_theme = 2131231085;

    public static final int icon_more_normal = 2131231086;

    public static final int icon_more_normal_theme = 2131231087;

    public static final int icon_new_guide_left = 2131231088;

    public static final int icon_new_user_guide_middle = 2131231089;

    public static final int icon_new_user_guide_right = 2131231090;

    public static final int icon_new_user_guide_v_middle = 2131231091;

    public static final int icon_new_user_guide_v_top = 2131231092;

    public static final int icon_novel_reader_source_page = 2131231093;

    public static final int icon_novel_shelf_add = 2131231094;

    public static final int icon_novel_shelf_close = 2131231095;

    public static final int icon_order_black = 2131231096;

    public static final int icon_order_blue = 2131231097;

    public static final int icon_order_green = 2131231098;

    public static final int icon_order_white = 2131231099;

    public static final int icon_order_yellow = 2131231100;

    public static final int icon_seek_bar = 2131231101;

    public static final int icon_seek_bg = 2131231102;

    public static final int icon_tomato_back = 2131231103;

    public static final int icon_tomato_loading = 2131231104;

    public static final int image_placeholder = 2131231105;

    public static final int img_biankuangqueshi = 2131231106;

    public static final int img_biaozhun = 2131231107;

    public static final int img_card = 2131231108;

    public static final int img_card_face = 2131231109;

    public static final int img_card_hand = 2131231110;

    public static final int img_missing = 2131231111;

    public static final int img_shanguang = 2131231112;

    public static final int img_tip = 2131231113;

    public static final int indicator_normal = 2131231114;

    public static final int indicator_selected = 2131231115;

    public static final int item_select_bg = 2131231116;

    public static final int jg_dialog_present_exp_finish_top_bg = 2131231117;

    public static final int jk_back = 2131231118;

    public static final int jk_reload = 2131231119;

    public static final int jpush_ic_action_cancle = 2131231120;

    public static final int jpush_ic_action_close = 2131231121;

    public static final int jpush_ic_action_close2 = 2131231122;

    public static final int jpush_ic_richpush_actionbar_back = 2131231123;

    public static final int jpush_ic_richpush_actionbar_divider = 2131231124;

    public static final int jpush_richpush_btn_selector = 2131231125;

    public static final int jpush_richpush_progressbar = 2131231126;

    /**
     * Position 401, giving 2131230726 + 401 = 2131231127; the entries with this prefix that follow
     * run on to 2131231171 at jz_volume_icon.
     */
    public static final int jz_add_volume = 2131231127;

    public static final int jz_back_normal = 2131231128;

    public static final int jz_back_pressed = 2131231129;

    public static final int jz_back_tiny_normal = 2131231130;

    public static final int jz_back_tiny_pressed = 2131231131;

    public static final int jz_backward_icon = 2131231132;

    public static final int jz_battery_level_10 = 2131231133;

    public static final int jz_battery_level_100 = 2131231134;

    public static final int jz_battery_level_30 = 2131231135;

    public static final int jz_battery_level_50 = 2131231136;

    public static final int jz_battery_level_70 = 2131231137;

    public static final int jz_battery_level_90 = 2131231138;

    public static final int jz_bottom_bg = 2131231139;

    public static final int jz_bottom_progress = 2131231140;

    public static final int jz_bottom_seek_poster = 2131231141;

    public static final int jz_bottom_seek_progress = 2131231142;

    public static final int jz_brightness_video = 2131231143;

    public static final int jz_clarity_popwindow_bg = 2131231144;

    public static final int jz_click_back_selector = 2131231145;

    public static final int jz_click_back_tiny_selector = 2131231146;

    public static final int jz_click_pause_selector = 2131231147;

    public static final int jz_click_play_selector = 2131231148;

    public static final int jz_click_replay_selector = 2131231149;

    public static final int jz_click_share_selector = 2131231150;

    public static final int jz_close_volume = 2131231151;

    public static final int jz_dialog_progress = 2131231152;

    public static final int jz_dialog_progress_bg = 2131231153;

    public static final int jz_enlarge = 2131231154;

    public static final int jz_forward_icon = 2131231155;

    public static final int jz_loading = 2131231156;

    public static final int jz_loading_bg = 2131231157;

    public static final int jz_pause_normal = 2131231158;

    public static final int jz_pause_pressed = 2131231159;

    public static final int jz_play_normal = 2131231160;

    public static final int jz_play_pressed = 2131231161;

    public static final int jz_restart_normal = 2131231162;

    public static final int jz_restart_pressed = 2131231163;

    public static final int jz_retry = 2131231164;

    public static final int jz_seek_poster_normal = 2131231165;

    public static final int jz_seek_poster_pressed = 2131231166;

    public static final int jz_share_normal = 2131231167;

    public static final int jz_share_pressed = 2131231168;

    public static final int jz_shrink = 2131231169;

    public static final int jz_title_bg = 2131231170;

    public static final int jz_volume_icon = 2131231171;

    public static final int jz_volume_progress_bg = 2131231172;

    public static final int kprogresshud_spinner = 2131231173;

    public static final int layer_bg_home_bottom = 2131231174;

    public static final int list_view_thumb_white = 2131231175;

    public static final int login_bg_one_key_login = 2131231176;

    public static final int login_btn_one_key_login = 2131231177;

    public static final int login_btn_sure_login = 2131231178;

    public static final int login_ic_login_auth_code = 2131231179;

    public static final int login_ic_login_password = 2131231180;

    public static final int login_ic_login_phone = 2131231181;

    public static final int login_ic_phone_login_login = 2131231182;

    public static final int login_ic_wx_login = 2131231183;

    public static final int login_one_key_login_logo = 2131231184;

    public static final int login_svg_black_back = 2131231185;

    public static final int login_svg_black_back_s = 2131231186;

    public static final int login_svg_hide_password = 2131231187;

    public static final int login_svg_hide_password_s = 2131231188;

    public static final int login_svg_show_password = 2131231189;

    public static final int login_svg_show_password_s = 2131231190;

    public static final int login_tabs_login_way = 2131231191;

    public static final int loginnew_btn_blue_r_20 = 2131231192;

    public static final int loginnew_dialog_bg = 2131231193;

    public static final int loginnew_ic_agree = 2131231194;

    public static final int loginnew_ic_delete = 2131231195;

    public static final int loginnew_ic_one_key_login_logo = 2131231196;

    public static final int machine_ic_mac_default_head = 2131231197;

    public static final int machine_ic_mac_default_head_2 = 2131231198;

    public static final int machine_layer_bg_home_top = 2131231199;

    public static final int machine_shape_bg_home_guide_list = 2131231200;

    public static final int machine_shape_dash_blue_line = 2131231201;

    public static final int machine_shape_dash_gray_line = 2131231202;

    public static final int machine_svg_arrow_right_blue = 2131231203;

    public static final int machine_svg_arrow_right_blue_s = 2131231204;

    public static final int machine_svg_must_input = 2131231205;

    public static final int mark_address_search_bg = 2131231206;

    public static final int mark_all_super_bg = 2131231207;

    public static final int mark_dialog_district_select_title = 2131231208;

    public static final int mark_dialog_edit_title_cancel = 2131231209;

    public static final int mark_dialog_edit_title_confirm = 2131231210;

    public static final int mark_edit_address_bg = 2131231211;

    public static final int mark_edit_remark_text_bg = 2131231212;

    public static final int mark_go_project_item_organization = 2131231213;

    public static final int mark_go_project_item_person = 2131231214;

    public static final int mark_go_project_title_bg = 2131231215;

    public static final int mark_navigation_option_bg = 2131231216;

    public static final int mark_navigation_save_bg = 2131231217;

    public static final int mark_project_title_bg = 2131231218;

    public static final int mark_shape_bg_blue = 2131231219;

    public static final int material_ic_calendar_black_24dp = 2131231220;

    public static final int material_ic_clear_black_24dp = 2131231221;

    public static final int material_ic_edit_black_24dp = 2131231222;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231223;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231224;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231225;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231226;

    public static final int mdtp_done_background_color = 2131231227;

    public static final int mdtp_done_background_color_dark = 2131231228;

    public static final int mdtp_material_button_background = 2131231229;

    public static final int mdtp_material_button_selected = 2131231230;

    public static final int more_1x = 2131231231;

    public static final int mtrl_dialog_background = 2131231232;

    public static final int mtrl_dropdown_arrow = 2131231233;

    public static final int mtrl_ic_arrow_drop_down = 2131231234;

    public static final int mtrl_ic_arrow_drop_up = 2131231235;

    public static final int mtrl_ic_cancel = 2131231236;

    public static final int mtrl_ic_error = 2131231237;

    public static final int mtrl_popupmenu_background = 2131231238;

    public static final int mtrl_popupmenu_background_dark = 2131231239;

    public static final int mtrl_tabs_default_indicator = 2131231240;

    public static final int mvvm_shape_bg_corner_3 = 2131231241;

    public static final int mvvm_shape_bg_gray = 2131231242;

    public static final int native_reader_icon_tip_add_shelf = 2131231243;

    public static final int navigation_empty_icon = 2131231244;

    public static final int node_name_edit_icon = 2131231245;

    /**
     * Position 520, giving 2131230726 + 520 = 2131231246, where the names that begin with
     * notification_ start.
     */
    public static final int notification_action_background = 2131231246;

    public static final int notification_bg = 2131231247;

    public static final int notification_bg_low = 2131231248;

    public static final int notification_bg_low_normal = 2131231249;

    public static final int notification_bg_low_pressed = 2131231250;

    public static final int notification_bg_normal = 2131231251;

    public static final int notification_bg_normal_pressed = 2131231252;

    public static final int notification_icon_background = 2131231253;

    public static final int notification_template_icon_bg = 2131231254;

    public static final int notification_template_icon_low_bg = 2131231255;

    public static final int notification_tile_bg = 2131231256;

    public static final int notify_panel_notification_icon_bg = 2131231257;

    public static final int novel_book_cover_place_holder = 2131231258;

    public static final int novel_channel_dialog_bg = 2131231259;

    public static final int novel_channel_dialog_cancel_bg = 2131231260;

    public static final int novel_channel_dialog_confirm_bg = 2131231261;

    public static final int novel_insert_ad_bg = 2131231262;

    public static final int novel_insert_ad_button_bg = 2131231263;

    public static final int novel_insert_ad_close = 2131231264;

    public static final int novel_page_ad_arrow = 2131231265;

    public static final int novel_reader_tips_wording_bg = 2131231266;

    public static final int num_oval = 2131231267;

    public static final int orange_oval = 2131231268;

    public static final int over_work_switch_bg = 2131231269;

    public static final int permission_card1 = 2131231270;

    public static final int permission_ic_calendar = 2131231271;

    public static final int permission_ic_camera = 2131231272;

    public static final int permission_ic_contacts = 2131231273;

    public static final int permission_ic_location = 2131231274;

    public static final int permission_ic_micro_phone = 2131231275;

    public static final int permission_ic_phone = 2131231276;

    public static final int permission_ic_sensors = 2131231277;

    public static final int permission_ic_sms = 2131231278;

    public static final int permission_ic_storage = 2131231279;

    public static final int permissionx_default_dialog_bg = 2131231280;

    public static final int photo = 2131231281;

    public static final int picture_back = 2131231282;

    public static final int picture_loading = 2131231283;

    public static final int picture_warning = 2131231284;

    public static final int present_exp_finish_btn_continue = 2131231285;

    public static final int present_exp_finish_btn_look_over = 2131231286;

    public static final int present_exp_pop_bg = 2131231287;

    public static final int push_pure_close = 2131231288;

    public static final int rank_buttom_bg = 2131231289;

    public static final int rank_buttom_bg_unable_click = 2131231290;

    public static final int reader_dialog_seek_hint = 2131231291;

    public static final int reader_lib_icon_auto_read = 2131231292;

    public static final int reader_lib_icon_back = 2131231293;

    public static final int red_button_background = 2131231294;

    public static final int sample_footer_loading = 2131231295;

    public static final int sample_footer_loading_progress = 2131231296;

    public static final int seek_bar_auto_read_white = 2131231297;

    public static final int seek_bar_progress_black = 2131231298;

    public static final int seek_bar_progress_blue = 2131231299;

    public static final int seek_bar_progress_green = 2131231300;

    public static final int seek_bar_progress_white = 2131231301;

    public static final int seek_bar_progress_white_mini = 2131231302;

    public static final int seek_bar_progress_yellow = 2131231303;

    public static final int seek_bar_thumb_black = 2131231304;

    public static final int seek_bar_thumb_blue = 2131231305;

    public static final int seek_bar_thumb_green = 2131231306;

    public static final int seek_bar_thumb_white = 2131231307;

    public static final int seek_bar_thumb_yellow = 2131231308;

    public static final int sel = 2131231309;

    public static final int sel_qq = 2131231310;

    public static final int selector_app_bottom_icon_find_job = 2131231311;

    public static final int selector_app_bottom_icon_find_worker = 2131231312;

    public static final int selector_app_bottom_icon_home = 2131231313;

    public static final int selector_app_bottom_icon_user_center = 2131231314;

    public static final int selector_app_bottom_icon_waa = 2131231315;

    public static final int selector_bg_cancel_btn = 2131231316;

    public static final int selector_pickerview_btn = 2131231317;

    public static final int selector_score_log_tab_shape = 2131231318;

    public static final int selector_score_log_text_color = 2131231319;

    public static final int setting_wage_btn_cancel = 2131231320;

    public static final int setting_wage_btn_confirm = 2131231321;

    /**
     * Position 596, giving 2131230726 + 596 = 2131231322; the names that begin with shape_ that
     * follow continue the run without skipping a value.
     */
    public static final int shape_0099ff_rd10 = 2131231322;

    public static final int shape_0099ff_rd3 = 2131231323;

    public static final int shape_app_home_function_indicator_container = 2131231324;

    public static final int shape_app_home_indicator_progress = 2131231325;

    public static final int shape_app_home_indicator_thumb = 2131231326;

    public static final int shape_bg_blue = 2131231327;

    public static final int shape_bg_blue_r4 = 2131231328;

    public static final int shape_bg_blue_radius100_trans = 2131231329;

    public static final int shape_bg_corner_10 = 2131231330;

    public static final int shape_bg_corner_20_solid_white = 2131231331;

    public static final int shape_bg_corner_3 = 2131231332;

    public static final int shape_bg_corner_8 = 2131231333;

    public static final int shape_bg_gray = 2131231334;

    public static final int shape_bg_gray_radius100_trans = 2131231335;

    public static final int shape_bg_gray_radius5_trans = 2131231336;

    public static final int shape_bg_orange_radius100_trans = 2131231337;

    public static final int shape_bg_recharge_select = 2131231338;

    public static final int shape_bg_search_edit = 2131231339;

    public static final int shape_bg_transparent_stroke_border = 2131231340;

    public static final int shape_bg_white = 2131231341;

    public static final int shape_bg_white_8dp = 2131231342;

    public static final int shape_bg_white_black_stroke = 2131231343;

    public static final int shape_bg_white_no_stroke = 2131231344;

    public static final int shape_bg_white_no_stroke_10 = 2131231345;

    public static final int shape_bg_white_transparent_no_stroke = 2131231346;

    public static final int shape_bg_white_transparent_stroke_radius3 = 2131231347;

    public static final int shape_bged_rd13 = 2131231348;

    public static final int shape_bgf5_rd2 = 2131231349;

    public static final int shape_blue_btn_r_19 = 2131231350;

    public static final int shape_blue_dialog_jigong_r4 = 2131231351;

    public static final int shape_blue_dialog_setwage_r4 = 2131231352;

    public static final int shape_blue_new_worknote_btn = 2131231353;

    public static final int shape_btn_banzu_r2 = 2131231354;

    public static final int shape_btn_blue = 2131231355;

    public static final int shape_btn_blue_r_4 = 2131231356;

    public static final int shape_btn_blue_radius_2 = 2131231357;

    public static final int shape_btn_border_gray = 2131231358;

    public static final int shape_btn_border_gray_fill_gray = 2131231359;

    public static final int shape_btn_border_white = 2131231360;

    public static final int shape_btn_geren_r2 = 2131231361;

    public static final int shape_btn_gray = 2131231362;

    public static final int shape_btn_green_light = 2131231363;

    public static final int shape_btn_low_gray = 2131231364;

    public static final int shape_btn_next = 2131231365;

    public static final int shape_btn_orange = 2131231366;

    public static final int shape_btn_red = 2131231367;

    public static final int shape_calendar_borrow_rd2 = 2131231368;

    public static final int shape_calendar_photo_rd2 = 2131231369;

    public static final int shape_calendar_wage_rd2 = 2131231370;

    public static final int shape_cir_shadow_card = 2131231371;

    public static final int shape_cir_shadow_card_blue = 2131231372;

    public static final int shape_circle_btn_theme = 2131231373;

    public static final int shape_circle_btn_yellow = 2131231374;

    public static final int shape_comment_dialog_sure = 2131231375;

    public static final int shape_dash_gray_line = 2131231376;

    public static final int shape_dialog_setting_wage_top = 2131231377;

    public static final int shape_dialog_setting_wage_top_modify = 2131231378;

    public static final int shape_dotted_line_border = 2131231379;

    public static final int shape_empty = 2131231380;

    public static final int shape_finish_rd4 = 2131231381;

    public static final int shape_gray_btn_radius_left_bottom = 2131231382;

    public static final int shape_line_dash = 2131231383;

    public static final int shape_new_info = 2131231384;

    public static final int shape_score_select_line = 2131231385;

    public static final int shape_score_unselect_line = 2131231386;

    public static final int shape_share_bottom_bg = 2131231387;

    public static final int shape_solid_f7f7f7_radius_15 = 2131231388;

    public static final int shape_text_tag_red = 2131231389;

    public static final int shape_theme_btn_radius_right_end = 2131231390;

    public static final int shape_un_finish_rd4 = 2131231391;

    public static final int shape_user_center_bg = 2131231392;

    public static final int shape_user_center_tag_blue = 2131231393;

    public static final int shape_userinfo_left_top_bottom_rd27 = 2131231394;

    public static final int shape_waa_white_card = 2131231395;

    public static final int shape_waa_white_card_0044r = 2131231396;

    public static final int shape_waterdetail_blue = 2131231397;

    public static final int shape_waterdetail_orange = 2131231398;

    public static final int shape_watermark_item_edit_bg = 2131231399;

    public static final int shape_watermark_item_edit_border = 2131231400;

    public static final int shape_watermark_my_list_bg = 2131231401;

    public static final int shape_white_card = 2131231402;

    public static final int shape_white_card_r_10 = 2131231403;

    public static final int shape_white_card_r_6 = 2131231404;

    public static final int shape_white_card_sold = 2131231405;

    public static final int shape_white_rd3 = 2131231406;

    public static final int shape_white_toprd4 = 2131231407;

    public static final int shape_worknote_btn_jumplogin = 2131231408;

    public static final int shape_worknote_list_banzu = 2131231409;

    public static final int shape_worknote_list_geren = 2131231410;

    public static final int shape_worknotelist_income_bg = 2131231411;

    public static final int shape_worknotelist_spend_bg = 2131231412;

    public static final int shape_yellow_dialog_jizhang_r4 = 2131231413;

    public static final int shape_yellow_top_rd3 = 2131231414;

    public static final int simple_splitter = 2131231415;

    public static final int sliding_back_shadow = 2131231416;

    public static final int spacer_30 = 2131231417;

    public static final int stat_sys_third_app_notify = 2131231418;

    public static final int success_bow = 2131231419;

    public static final int success_circle = 2131231420;

    public static final int svg_add_image = 2131231421;

    public static final int svg_add_image_s = 2131231422;

    public static final int svg_back = 2131231423;

    public static final int svg_back_black = 2131231424;

    public static final int svg_back_black_s = 2131231425;

    public static final int svg_back_s = 2131231426;

    public static final int svg_close = 2131231427;

    public static final int svg_close_s = 2131231428;

    public static final int svg_close_w = 2131231429;

    public static final int svg_close_w_s = 2131231430;

    public static final int svg_search_gray = 2131231431;

    public static final int svg_search_gray_s = 2131231432;

    public static final int svg_select = 2131231433;

    public static final int svg_select_not = 2131231434;

    public static final int svg_select_not_s = 2131231435;

    public static final int svg_select_s = 2131231436;

    public static final int svg_white_close = 2131231437;

    public static final int svg_white_close_s = 2131231438;

    public static final int take_idcard_bg = 2131231439;

    public static final int take_photo = 2131231440;

    public static final int test = 2131231441;

    public static final int test_custom_background = 2131231442;

    public static final int toast_audio_left = 2131231443;

    public static final int toast_audio_right = 2131231444;

    public static final int toast_component_bottom = 2131231445;

    public static final int tooltip_frame_dark = 2131231446;

    public static final int tooltip_frame_light = 2131231447;

    /**
     * Position 722, giving 2131230726 + 722 = 2131231448, where the run of names with this prefix
     * begins and continues to 2131231575.
     */
    public static final int tt_ad_backup_bk = 2131231448;

    public static final int tt_ad_backup_bk2 = 2131231449;

    public static final int tt_ad_cover_btn_begin_bg = 2131231450;

    public static final int tt_ad_cover_btn_draw_begin_bg = 2131231451;

    public static final int tt_ad_download_progress_bar_horizontal = 2131231452;

    public static final int tt_ad_logo = 2131231453;

    public static final int tt_ad_logo_background = 2131231454;

    public static final int tt_ad_logo_reward_full = 2131231455;

    public static final int tt_ad_logo_small = 2131231456;

    public static final int tt_ad_logo_small_rectangle = 2131231457;

    public static final int tt_ad_skip_btn_bg = 2131231458;

    public static final int tt_adinfo_dialog_corner_bg = 2131231459;

    public static final int tt_app_detail_back_btn = 2131231460;

    public static final int tt_app_detail_bg = 2131231461;

    public static final int tt_app_detail_black = 2131231462;

    public static final int tt_app_detail_info = 2131231463;

    public static final int tt_appdownloader_action_bg = 2131231464;

    public static final int tt_appdownloader_action_new_bg = 2131231465;

    public static final int tt_appdownloader_ad_detail_download_progress = 2131231466;

    public static final int tt_appdownloader_detail_download_success_bg = 2131231467;

    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131231468;

    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131231469;

    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131231470;

    public static final int tt_back_video = 2131231471;

    public static final int tt_backup_btn_1 = 2131231472;

    public static final int tt_backup_btn_2 = 2131231473;

    public static final int tt_browser_download_selector = 2131231474;

    public static final int tt_browser_progress_style = 2131231475;

    public static final int tt_circle_solid_mian = 2131231476;

    public static final int tt_close_move_detail = 2131231477;

    public static final int tt_close_move_details_normal = 2131231478;

    public static final int tt_close_move_details_pressed = 2131231479;

    public static final int tt_comment_tv = 2131231480;

    public static final int tt_common_download_bg = 2131231481;

    public static final int tt_common_download_btn_bg = 2131231482;

    public static final int tt_custom_dialog_bg = 2131231483;

    public static final int tt_detail_video_btn_bg = 2131231484;

    public static final int tt_dislike_bottom_seletor = 2131231485;

    public static final int tt_dislike_cancle_bg_selector = 2131231486;

    public static final int tt_dislike_dialog_bg = 2131231487;

    public static final int tt_dislike_flowlayout_tv_bg = 2131231488;

    public static final int tt_dislike_icon = 2131231489;

    public static final int tt_dislike_icon2 = 2131231490;

    public static final int tt_dislike_icon_inter_night = 2131231491;

    public static final int tt_dislike_icon_night = 2131231492;

    public static final int tt_dislike_middle_seletor = 2131231493;

    public static final int tt_dislike_son_tag = 2131231494;

    public static final int tt_dislike_top_bg = 2131231495;

    public static final int tt_dislike_top_seletor = 2131231496;

    public static final int tt_download_btn_bg = 2131231497;

    public static final int tt_download_corner_bg = 2131231498;

    public static final int tt_download_dialog_btn_bg = 2131231499;

    public static final int tt_draw_back_bg = 2131231500;

    public static final int tt_enlarge_video = 2131231501;

    public static final int tt_forward_video = 2131231502;

    public static final int tt_install_bk = 2131231503;

    public static final int tt_install_btn_bk = 2131231504;

    public static final int tt_leftbackbutton_titlebar_photo_preview = 2131231505;

    public static final int tt_leftbackicon_selector = 2131231506;

    public static final int tt_leftbackicon_selector_for_dark = 2131231507;

    public static final int tt_lefterbackicon_titlebar = 2131231508;

    public static final int tt_lefterbackicon_titlebar_for_dark = 2131231509;

    public static final int tt_lefterbackicon_titlebar_press = 2131231510;

    public static final int tt_lefterbackicon_titlebar_press_for_dark = 2131231511;

    public static final int tt_mute = 2131231512;

    public static final int tt_mute_btn_bg = 2131231513;

    public static final int tt_new_pause_video = 2131231514;

    public static final int tt_new_pause_video_press = 2131231515;

    public static final int tt_new_play_video = 2131231516;

    public static final int tt_normalscreen_loading = 2131231517;

    public static final int tt_open_app_detail_download_btn_bg = 2131231518;

    public static final int tt_open_app_detail_list_item = 2131231519;

    public static final int tt_play_movebar_textpage = 2131231520;

    public static final int tt_playable_btn_bk = 2131231521;

    public static final int tt_playable_l_logo = 2131231522;

    public static final int tt_playable_progress_style = 2131231523;

    public static final int tt_refreshing_video_textpage = 2131231524;

    public static final int tt_refreshing_video_textpage_normal = 2131231525;

    public static final int tt_refreshing_video_textpage_pressed = 2131231526;

    public static final int tt_reward_countdown_bg = 2131231527;

    public static final int tt_reward_dislike_icon = 2131231528;

    public static final int tt_reward_full_new_bar_bg = 2131231529;

    public static final int tt_reward_full_new_bar_btn_bg = 2131231530;

    public static final int tt_reward_full_video_backup_btn_bg = 2131231531;

    public static final int tt_reward_video_download_btn_bg = 2131231532;

    public static final int tt_right_arrow = 2131231533;

    public static final int tt_seek_progress = 2131231534;

    public static final int tt_seek_thumb = 2131231535;

    public static final int tt_seek_thumb_fullscreen = 2131231536;

    public static final int tt_seek_thumb_fullscreen_press = 2131231537;

    public static final int tt_seek_thumb_fullscreen_selector = 2131231538;

    public static final int tt_seek_thumb_normal = 2131231539;

    public static final int tt_seek_thumb_press = 2131231540;

    public static final int tt_shadow_btn_back = 2131231541;

    public static final int tt_shadow_btn_back_withoutnight = 2131231542;

    public static final int tt_shadow_fullscreen_top = 2131231543;

    public static final int tt_shadow_lefterback_titlebar = 2131231544;

    public static final int tt_shadow_lefterback_titlebar_press = 2131231545;

    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2131231546;

    public static final int tt_shadow_lefterback_titlebar_withoutnight = 2131231547;

    public static final int tt_shrink_fullscreen = 2131231548;

    public static final int tt_shrink_video = 2131231549;

    public static final int tt_skip_text_bg = 2131231550;

    public static final int tt_splash_ad_backup_bg = 2131231551;

    public static final int tt_splash_ad_backup_btn_bg = 2131231552;

    public static final int tt_splash_ad_logo = 2131231553;

    public static final int tt_splash_click_bar_go = 2131231554;

    public static final int tt_splash_click_bar_style = 2131231555;

    public static final int tt_splash_mute = 2131231556;

    public static final int tt_splash_unmute = 2131231557;

    public static final int tt_star_empty_bg = 2131231558;

    public static final int tt_star_full_bg = 2131231559;

    public static final int tt_stop_movebar_textpage = 2131231560;

    public static final int tt_suggestion_logo = 2131231561;

    public static final int tt_titlebar_close_drawable = 2131231562;

    public static final int tt_titlebar_close_for_dark = 2131231563;

    public static final int tt_titlebar_close_press = 2131231564;

    public static final int tt_titlebar_close_press_for_dark = 2131231565;

    public static final int tt_titlebar_close_seletor = 2131231566;

    public static final int tt_titlebar_close_seletor_for_dark = 2131231567;

    public static final int tt_unmute = 2131231568;

    public static final int tt_video_black_desc_gradient = 2131231569;

    public static final int tt_video_close_drawable = 2131231570;

    public static final int tt_video_loading_progress_bar = 2131231571;

    public static final int tt_video_progress_drawable = 2131231572;

    public static final int tt_video_traffic_continue_play_bg = 2131231573;

    public static final int tt_white_lefterbackicon_titlebar = 2131231574;

    public static final int tt_white_lefterbackicon_titlebar_press = 2131231575;

    public static final int ttdownloader_bg_appinfo_btn = 2131231576;

    public static final int ttdownloader_bg_appinfo_dialog = 2131231577;

    public static final int ttdownloader_bg_button_blue_corner = 2131231578;

    public static final int ttdownloader_bg_kllk_btn1 = 2131231579;

    public static final int ttdownloader_bg_kllk_btn2 = 2131231580;

    public static final int ttdownloader_bg_transparent = 2131231581;

    public static final int ttdownloader_bg_white_corner = 2131231582;

    public static final int ttdownloader_dash_line = 2131231583;

    public static final int ttdownloader_icon_back_arrow = 2131231584;

    public static final int ttdownloader_icon_download = 2131231585;

    public static final int ttdownloader_icon_yes = 2131231586;

    /**
     * Position 861, giving 2131230726 + 861 = 2131231587.
     */
    public static final int ucrop_ic_angle = 2131231587;

    public static final int ucrop_ic_crop = 2131231588;

    public static final int ucrop_ic_cross = 2131231589;

    public static final int ucrop_ic_done = 2131231590;

    public static final int ucrop_ic_next = 2131231591;

    public static final int ucrop_ic_reset = 2131231592;

    public static final int ucrop_ic_rotate = 2131231593;

    public static final int ucrop_ic_scale = 2131231594;

    public static final int ucrop_shadow_upside = 2131231595;

    public static final int ucrop_vector_ic_crop = 2131231596;

    public static final int ucrop_vector_loader = 2131231597;

    public static final int ucrop_vector_loader_animated = 2131231598;

    public static final int umcsdk_check_image = 2131231599;

    public static final int umcsdk_load_dot_white = 2131231600;

    public static final int umcsdk_login_btn_bg = 2131231601;

    public static final int umcsdk_mobile_logo = 2131231602;

    public static final int umcsdk_return_bg = 2131231603;

    public static final int umcsdk_shanyan_authbackground = 2131231604;

    public static final int umcsdk_shanyan_btn_normal = 2131231605;

    public static final int umcsdk_shanyan_btn_press = 2131231606;

    public static final int umcsdk_shanyan_loading_bg = 2131231607;

    public static final int umcsdk_shanyan_progress_anim = 2131231608;

    public static final int umcsdk_shanyan_progress_bar_states = 2131231609;

    public static final int umcsdk_uncheck_image = 2131231610;

    public static final int un_img_carema = 2131231611;

    public static final int un_img_idcard_people = 2131231612;

    public static final int un_img_selectpic = 2131231613;

    public static final int un_img_tips_warn = 2131231614;

    public static final int un_img_upload_company = 2131231615;

    public static final int un_img_upload_fail = 2131231616;

    public static final int un_img_upload_idcard = 2131231617;

    /**
     * This name does not sort among its neighbours: it sits after un_img_upload_idcard. Its value,
     * 2131231618, still follows from its place in the declaration order (position 892, 2131230726
     * + 892), not from where the name would sort.
     */
    public static final int un_img_daltato_logo = 2131231618;

    public static final int upsdk_cancel_bg = 2131231619;

    public static final int upsdk_cancel_normal = 2131231620;

    public static final int upsdk_cancel_pressed_bg = 2131231621;

    public static final int upsdk_third_download_bg = 2131231622;

    public static final int user_center_banner_test = 2131231623;

    public static final int user_center_bg_half_transparent = 2131231624;

    public static final int user_center_divider_line = 2131231625;

    public static final int user_center_get_score_hot_hint = 2131231626;

    public static final int user_center_pic_find_job_banner_complete_resume = 2131231627;

    public static final int user_center_pic_find_worker_banner_quickly_find_worker = 2131231628;

    public static final int user_center_pic_user_center_bg_v3 = 2131231629;

    public static final int user_center_pic_zhaogong_0 = 2131231630;

    public static final int user_center_pic_zhaogong_1 = 2131231631;

    public static final int user_center_pic_zhaogong_2 = 2131231632;

    public static final int user_center_pic_zhaohuo_0 = 2131231633;

    public static final int user_center_pic_zhaohuo_1 = 2131231634;

    public static final int user_center_pic_zhaohuo_2 = 2131231635;

    public static final int user_center_select_pay_way = 2131231636;

    /**
     * Position 911, giving 2131230726 + 911 = 2131231637; names with the double underscore after
     * usercenter form their own run before the single-underscore ones that follow.
     */
    public static final int usercenter__ic_bg = 2131231637;

    public static final int usercenter__ic_collection = 2131231638;

    public static final int usercenter__ic_findwork_card = 2131231639;

    public static final int usercenter__ic_getscore = 2131231640;

    public static final int usercenter__ic_help_center = 2131231641;

    public static final int usercenter__ic_invite_friend = 2131231642;

    public static final int usercenter__ic_invite_tip = 2131231643;

    public static final int usercenter__ic_message = 2131231644;

    public static final int usercenter__ic_my_find_worker = 2131231645;

    public static final int usercenter__ic_notice = 2131231646;

    public static final int usercenter__ic_option = 2131231647;

    public static final int usercenter__ic_realname = 2131231648;

    public static final int usercenter__ic_score_source = 2131231649;

    public static final int usercenter__ic_scroe = 2131231650;

    public static final int usercenter__ic_transaction = 2131231651;

    public static final int usercenter_bg_common_gray = 2131231652;

    public static final int usercenter_bg_home_modify_user_info = 2131231653;

    public static final int usercenter_bg_obtain_points_btn = 2131231654;

    public static final int usercenter_bg_recharge_pay_way = 2131231655;

    public static final int usercenter_bg_recharge_pay_way_selected = 2131231656;

    public static final int usercenter_bg_recharge_pay_way_un_selected = 2131231657;

    public static final int usercenter_bg_red_point = 2131231658;

    public static final int usercenter_bg_srore_text_white = 2131231659;

    public static final int usercenter_ic_arrow_right = 2131231660;

    public static final int usercenter_ic_bangzu = 2131231661;

    public static final int usercenter_ic_beauty_live = 2131231662;

    public static final int usercenter_ic_ershou = 2131231663;

    public static final int usercenter_ic_feedback = 2131231664;

    public static final int usercenter_ic_findjob = 2131231665;

    public static final int usercenter_ic_findworker = 2131231666;

    public static final int usercenter_ic_gengxin = 2131231667;

    public static final int usercenter_ic_guanyu = 2131231668;

    public static final int usercenter_ic_jifen = 2131231669;

    public static final int usercenter_ic_jifenlaiyuan = 2131231670;

    public static final int usercenter_ic_message = 2131231671;

    public static final int usercenter_ic_real_name_tag = 2131231672;

    public static final int usercenter_ic_shanchu = 2131231673;

    public static final int usercenter_ic_shezhi = 2131231674;

    public static final int usercenter_ic_shiming = 2131231675;

    public static final int usercenter_ic_shouchang = 2131231676;

    public static final int usercenter_ic_sys_message = 2131231677;

    public static final int usercenter_ic_tousu = 2131231678;

    public static final int usercenter_ic_tuichu = 2131231679;

    public static final int usercenter_ic_xiaohao = 2131231680;

    public static final int usercenter_ic_xinxi = 2131231681;

    public static final int usercenter_ic_yaoqin = 2131231682;

    public static final int usercenter_ic_yijian = 2131231683;

    public static final int usercenter_ic_zhaohuo = 2131231684;

    public static final int usercenter_ic_zhaoping = 2131231685;

    public static final int usercenter_layer_v_dash_line = 2131231686;

    public static final int usercenter_new_id_card_fram = 2131231687;

    public static final int usercenter_pic_header_bg = 2131231688;

    public static final int usercenter_pic_header_bg_tag = 2131231689;

    public static final int usercenter_shape_bg_orange = 2131231690;

    public static final int usercenter_shape_bg_text_blue = 2131231691;

    public static final int usercenter_shape_bg_text_trans = 2131231692;

    public static final int usercenter_shape_bg_transparent_stroke_gray = 2131231693;

    public static final int usercenter_shape_bottom_shadow = 2131231694;

    public static final int usercenter_shape_btn_gray_bg = 2131231695;

    public static final int usercenter_shape_btn_theme_bg = 2131231696;

    public static final int usercenter_shape_btn_theme_bg_v2 = 2131231697;

    public static final int usercenter_shape_card_shadow = 2131231698;

    public static final int usercenter_shape_text_tag_light_blue = 2131231699;

    public static final int usercenter_shape_unread = 2131231700;

    public static final int usercenter_svg_hide_password = 2131231701;

    public static final int usercenter_svg_hide_password_s = 2131231702;

    public static final int usercenter_svg_show_password = 2131231703;

    public static final int usercenter_svg_show_password_s = 2131231704;

    public static final int usercenternew_bg_home_modify_user_info = 2131231705;

    public static final int usercenternew_ic_take_photo = 2131231706;

    public static final int video_icon = 2131231707;

    public static final int view_new_waa_user_bg = 2131231708;

    public static final int waa_selector_shape_keyboard = 2131231709;

    public static final int waa_shape_bottom_line = 2131231710;

    public static final int waa_shape_indicator_container = 2131231711;

    public static final int waa_shape_indicator_progress = 2131231712;

    public static final int waa_shape_indicator_thumb = 2131231713;

    public static final int waa_shape_keyboard_blue = 2131231714;

    public static final int waa_shape_keyboard_confirm = 2131231715;

    public static final int waa_shape_keyboard_confirm2 = 2131231716;

    public static final int waa_shape_keyboard_normal = 2131231717;

    public static final int waa_shape_keyboard_pressed = 2131231718;

    public static final int warning_circle = 2131231719;

    public static final int warning_sigh = 2131231720;

    public static final int watermark_camera_tip_dot = 2131231721;

    public static final int watermark_select_img_bg = 2131231722;

    public static final int web_error_view = 2131231723;

    public static final int widget_arrow = 2131231724;

    public static final int widget_bg_common_dark_gray = 2131231725;

    public static final int widget_btn_base_rect_selector = 2131231726;

    public static final int widget_ic_launcher = 2131231727;

    public static final int widget_ic_mac_home_release = 2131231728;

    public static final int widget_ic_main_add = 2131231729;

    public static final int widget_ic_red_dot_8dp = 2131231730;

    public static final int widget_ic_search_history_delete = 2131231731;

    public static final int widget_indicator_normal = 2131231732;

    public static final int widget_indicator_selected = 2131231733;

    public static final int widget_layer_bg_home_bottom = 2131231734;

    public static final int widget_layer_bg_white_bottom_line = 2131231735;

    public static final int widget_shape_bg_color_primary_5dp = 2131231736;

    public static final int widget_shape_bg_dark_alpha = 2131231737;

    public static final int widget_shape_bg_gray = 2131231738;

    public static final int widget_shape_bg_gray_5dp = 2131231739;

    public static final int widget_shape_bg_manage_my_work_push = 2131231740;

    public static final int widget_shape_bg_modify_my_work = 2131231741;

    public static final int widget_shape_bg_search_edit = 2131231742;

    public static final int widget_shape_btn_orange = 2131231743;

    public static final int widget_shape_circle_pointer_theme = 2131231744;

    public static final int widget_shape_dash_gray_line = 2131231745;

    public static final int widget_shape_solid_blue_oval = 2131231746;

    public static final int widget_shape_storke_blue_oval = 2131231747;

    public static final int widget_shape_storke_white_oval = 2131231748;

    public static final int widget_svg_back = 2131231749;

    public static final int widget_svg_back_black_s = 2131231750;

    public static final int widget_svg_back_s = 2131231751;

    public static final int widget_svg_black_back = 2131231752;

    public static final int widget_svg_search_gray = 2131231753;

    /**
     * Position 1028, giving 2131230726 + 1028 = 2131231754, where the names that begin with work_
     * start.
     */
    public static final int work_bg_common_gray_stroke = 2131231754;

    public static final int work_bg_common_gray_stroke_radius = 2131231755;

    public static final int work_bg_find_worker_details_work_type = 2131231756;

    public static final int work_bg_my_find_worker_info_btn_blue = 2131231757;

    public static final int work_bg_my_find_worker_info_btn_yellow = 2131231758;

    public static final int work_bg_my_release_set_top_hint = 2131231759;

    public static final int work_bg_my_release_set_top_hint_confirm_btn = 2131231760;

    public static final int work_bg_point_text = 2131231761;

    public static final int work_bg_progress = 2131231762;

    public static final int work_bg_shape_gray = 2131231763;

    public static final int work_bg_shape_set_top_retain = 2131231764;

    public static final int work_bg_shape_white_card = 2131231765;

    public static final int work_bg_window_default_color = 2131231766;

    public static final int work_btn_my_release_modify_top = 2131231767;

    public static final int work_btn_release_clear_text = 2131231768;

    public static final int work_find_job_info_finish_btn_finish = 2131231769;

    public static final int work_find_job_info_finish_btn_finish_more = 2131231770;

    public static final int work_find_work_home_bg_helper = 2131231771;

    public static final int work_find_worker_details_btn_compalin_yet = 2131231772;

    public static final int work_find_worker_details_hint = 2131231773;

    public static final int work_ic_info_list_select_tag = 2131231774;

    public static final int work_ic_mac_default_head = 2131231775;

    public static final int work_ic_rank = 2131231776;

    public static final int work_ic_release_find_workers_and_jobs_bg = 2131231777;

    public static final int work_ic_release_find_workers_and_jobs_bg_gdzh = 2131231778;

    public static final int work_ic_release_success = 2131231779;

    public static final int work_ic_search = 2131231780;

    public static final int work_ic_search_history_delete = 2131231781;

    public static final int work_layer_bg_home_top = 2131231782;

    public static final int work_layer_bg_release_top = 2131231783;

    public static final int work_my_release_find_worker_btn_modify_area = 2131231784;

    public static final int work_pic_release_success_body = 2131231785;

    public static final int work_pic_release_success_footer = 2131231786;

    public static final int work_pic_release_success_header = 2131231787;

    public static final int work_progress_my_find_job_home = 2131231788;

    public static final int work_quick_release_find_job_bg_cancel = 2131231789;

    public static final int work_quick_release_find_job_bg_title = 2131231790;

    public static final int work_set_top_bg_select_area = 2131231791;

    public static final int work_shape_add_wx_group = 2131231792;

    public static final int work_shape_bg_blue = 2131231793;

    public static final int work_shape_bg_btn_ec_r30 = 2131231794;

    public static final int work_shape_bg_btn_theme_r30 = 2131231795;

    public static final int work_shape_bg_green = 2131231796;

    public static final int work_shape_bg_hint_sign_in = 2131231797;

    public static final int work_shape_bg_light_blue = 2131231798;

    public static final int work_shape_bg_search_list = 2131231799;

    public static final int work_shape_bg_stroke_red = 2131231800;

    public static final int work_shape_border_gray_line = 2131231801;

    public static final int work_shape_border_line_theme_r12 = 2131231802;

    public static final int work_shape_border_low_gray_line = 2131231803;

    public static final int work_shape_border_theme_line = 2131231804;

    public static final int work_shape_btn_0099ff_radius = 2131231805;

    public static final int work_shape_btn_bg_light_blue = 2131231806;

    public static final int work_shape_btn_blue_radius = 2131231807;

    public static final int work_shape_btn_border = 2131231808;

    public static final int work_shape_btn_call_phone = 2131231809;

    public static final int work_shape_btn_cancel_collect = 2131231810;

    public static final int work_shape_btn_contact_boss = 2131231811;

    public static final int work_shape_btn_green = 2131231812;

    public static final int work_shape_btn_login = 2131231813;

    public static final int work_shape_btn_wanna_set_top = 2131231814;

    public static final int work_shape_btn_wanted_set_top = 2131231815;

    public static final int work_shape_dash_blue_line = 2131231816;

    public static final int work_shape_dash_dark_gray_line = 2131231817;

    public static final int work_shape_find_worker_bottom_find_yet = 2131231818;

    public static final int work_shape_find_worker_find_yet = 2131231819;

    public static final int work_shape_gray_btn = 2131231820;

    public static final int work_shape_radius_theme_btn = 2131231821;

    public static final int work_shape_release_success_header_bottom = 2131231822;

    public static final int work_shape_release_success_header_top = 2131231823;

    public static final int work_shape_share_resume_pster_bg = 2131231824;

    public static final int work_shape_speak_wave_bg = 2131231825;

    public static final int work_shape_storke_orange_oval = 2131231826;

    public static final int work_shape_stroke_blue = 2131231827;

    public static final int work_shape_text_tag_orange = 2131231828;

    public static final int work_shape_text_tag_red = 2131231829;

    public static final int work_shape_theme_radius = 2131231830;

    public static final int work_shape_vertical_divider_10 = 2131231831;

    public static final int work_shape_vertical_divider_6 = 2131231832;

    public static final int work_shape_white_circle = 2131231833;

    public static final int work_svg_blue_point = 2131231834;

    public static final int work_svg_blue_point_s = 2131231835;

    /**
     * Position 1110, giving 2131230726 + 1110 = 2131231836.
     */
    public static final int workandaccount_ic_close = 2131231836;

    public static final int workandaccount_layer_list_progress_drawable = 2131231837;

    public static final int workandaccount_pic_note_book_list_header = 2131231838;

    public static final int workandaccount_selector_bg_select = 2131231839;

    public static final int workandaccount_selector_feedback_star = 2131231840;

    public static final int workandaccount_selector_invitation_check = 2131231841;

    public static final int workandaccount_shape_bottom_corner_black_4 = 2131231842;

    public static final int workandaccount_shape_bottom_corner_white = 2131231843;

    public static final int workandaccount_shape_bottom_shadow = 2131231844;

    public static final int workandaccount_shape_btn_blue_20 = 2131231845;

    public static final int workandaccount_shape_btn_border_blue_20 = 2131231846;

    public static final int workandaccount_shape_btn_border_red = 2131231847;

    public static final int workandaccount_shape_contact_search_input_bg = 2131231848;

    public static final int workandaccount_shape_date_selected = 2131231849;

    public static final int workandaccount_shape_date_selected_gong = 2131231850;

    public static final int workandaccount_shape_date_selected_xiu = 2131231851;

    public static final int workandaccount_shape_date_unselected = 2131231852;

    public static final int workandaccount_shape_flexbox_divider = 2131231853;

    public static final int workandaccount_shape_gradient_color_4dd0b0 = 2131231854;

    public static final int workandaccount_shape_gradient_color_7ca4ff = 2131231855;

    public static final int workandaccount_shape_gradient_color_fcc47e = 2131231856;

    public static final int workandaccount_shape_gradient_color_fda07a = 2131231857;

    public static final int workandaccount_shape_gradient_color_fe9ea5 = 2131231858;

    public static final int workandaccount_shape_gray_card_4 = 2131231859;

    public static final int workandaccount_shape_half_circle = 2131231860;

    public static final int workandaccount_shape_horizontal_divider_10 = 2131231861;

    public static final int workandaccount_shape_horizontal_divider_14 = 2131231862;

    public static final int workandaccount_shape_index_bar_bg = 2131231863;

    public static final int workandaccount_shape_input_border_gray = 2131231864;

    public static final int workandaccount_shape_progressbar_bg = 2131231865;

    public static final int workandaccount_shape_progressbar_progress = 2131231866;

    public static final int workandaccount_shape_select_dialog_top = 2131231867;

    public static final int workandaccount_shape_side_bar_bg = 2131231868;

    public static final int workandaccount_shape_text_blue_left_10_radius = 2131231869;

    public static final int workandaccount_shape_text_button_blue = 2131231870;

    public static final int workandaccount_shape_text_button_blue_light_radius_20 = 2131231871;

    public static final int workandaccount_shape_text_button_blue_radius_20 = 2131231872;

    public static final int workandaccount_shape_text_button_gray = 2131231873;

    public static final int workandaccount_shape_text_button_low_blue = 2131231874;

    public static final int workandaccount_shape_text_button_low_gray = 2131231875;

    public static final int workandaccount_shape_text_button_orange_100 = 2131231876;

    public static final int workandaccount_shape_text_button_red = 2131231877;

    public static final int workandaccount_shape_text_button_white = 2131231878;

    public static final int workandaccount_shape_text_orange_left_10_radius = 2131231879;

    public static final int workandaccount_shape_text_tag = 2131231880;

    public static final int workandaccount_shape_vertical_divider_10 = 2131231881;

    public static final int workandaccount_shape_vertical_divider_1dp_gray = 2131231882;

    public static final int workandaccount_shape_vertical_line = 2131231883;

    public static final int workandaccount_shape_white_card_10 = 2131231884;

    public static final int workandaccount_shape_white_card_4 = 2131231885;

    public static final int workandaccount_shpe_notebook_contact_chosen = 2131231886;

    public static final int workandaccount_svg_back = 2131231887;

    public static final int workandaccount_svg_back_s = 2131231888;

    /**
     * Position 1163, giving 2131230726 + 1163 = 2131231889, where the last prefix block begins.
     */
    public static final int worknew_bg_btn_blue = 2131231889;

    public static final int worknew_bg_btn_blue_light_r3 = 2131231890;

    public static final int worknew_bg_btn_border_blue = 2131231891;

    public static final int worknew_bg_btn_f5_r3 = 2131231892;

    public static final int worknew_bg_point_text = 2131231893;

    public static final int worknew_bg_red_r5 = 2131231894;

    public static final int worknew_divider_vertical_10dp = 2131231895;

    public static final int worknew_find_work_home_bg_helper = 2131231896;

    public static final int worknew_find_worker_list_gradient_bg = 2131231897;

    public static final int worknew_helper_addworktype_area_ns = 2131231898;

    public static final int worknew_helper_addworktype_area_s = 2131231899;

    public static final int worknew_helper_shape_add_work = 2131231900;

    public static final int worknew_ic_search = 2131231901;

    public static final int worknew_ic_search_history_delete = 2131231902;

    public static final int worknew_layer_bg_home_top = 2131231903;

    public static final int worknew_shape_bg_btn_black_alpha = 2131231904;

    public static final int worknew_shape_bg_search_list = 2131231905;

    public static final int worknew_shape_bl_r20_green_light = 2131231906;

    public static final int worknew_shape_bl_r20_yellow_light = 2131231907;

    public static final int worknew_shape_border_low_gray_line = 2131231908;

    public static final int worknew_shape_btn_contact_boss = 2131231909;

    public static final int worknew_shape_btn_primary_r4 = 2131231910;

    public static final int worknew_shape_btn_wanna_set_top = 2131231911;

    public static final int worknew_shape_btn_wanted_recruitment_finished = 2131231912;

    public static final int worknew_shape_dash_dark_gray_line = 2131231913;

    public static final int worknew_shape_helper_add_work_type_add = 2131231914;

    public static final int worknew_shape_light_blue = 2131231915;

    public static final int worknew_shape_oval = 2131231916;

    public static final int worknew_shape_tl_br_r4_red = 2131231917;

    public static final int worknew_shape_tl_br_r4_yellow = 2131231918;

    public static final int worknew_shape_white_card_sold = 2131231919;

    /**
     * Last field, position 1194, so its value 2131231920 equals 2131230726 + 1194. That difference
     * matches the count of fields minus one, which confirms that the run has no gaps or repeats.
     */
    public static final int worknew_shape_white_card_top_r4 = 2131231920;
}
