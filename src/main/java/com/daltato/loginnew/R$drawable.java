/*
 * Gives each drawable name a fixed int resource ID, which Android calls such as
 * Resources.getDrawable or ImageView.setImageResource take in place of a file. Every one of the
 * 553 fields is a static final int with a literal initializer, so javac treats each as a
 * compile-time constant and copies the number into any class that reads it. Changing a value here
 * therefore reaches callers only once they are recompiled too. The class holds no mutable state
 * and computes nothing, so there is no call order to respect. Fields are sorted by name and their
 * values rise strictly in that same order, so each ID belongs to exactly one name.
 */
package com.daltato.loginnew;

/**
 * The class is final and declares nothing but constants, so it works only as a namespace. Callers
 * reach every value as R$drawable.name, never through an instance or a subclass. Because the
 * fields are public and final, they are read-only from anywhere in the program.
 */
public final class R$drawable {
    /**
     * The private constructor stops other classes from writing new R$drawable(), and nothing
     * inside the class calls it, so no instance is ever made. With final on the class, there is
     * also no subclass through which the constructor could run.
     */
    private R$drawable() {
    }

    /**
     * Worked decoding of the first value: 2131230727 is 0x7F080007 in hex. Android packs a
     * resource ID as a package byte (0x7F for an app's own resources), a type byte (0x08 for every
     * field here) and a 16-bit entry index (0x0007 here). Every value in this class lies between
     * 0x7F080007 and 0x7F080409, so all share the same two upper bytes and differ only in the
     * entry index.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    /**
     * Each field is a compile-time constant, so it can serve as a case label in a switch on a
     * drawable ID. No two labels can collide, because the values rise strictly down the list and
     * no two fields share a number.
     */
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
     * The two ad_ entries take indices 0x5D and 0x5E (2131230813 and 2131230814). They follow
     * abc_vector_test at 0x5C without a gap, so the abc_ and ad_ entries form one unbroken run of
     * IDs.
     */
    public static final int ad_ic_baseline_close_24 = 2131230813;
    public static final int ad_svg_close = 2131230814;
    /**
     * Values jump here from 2131230814 to 2131230851, a step of 37, and similar gaps recur further
     * down. So code must not derive one ID from another by adding an offset, or index these fields
     * as a dense array; each constant has to be referred to by its own name. ascend_order comes in
     * blue, green, white and yellow, but this class has no ascend_order_black constant, unlike
     * several five-colour sets below.
     */
    public static final int ascend_order_blue = 2131230851;
    public static final int ascend_order_green = 2131230852;
    public static final int ascend_order_white = 2131230853;
    public static final int ascend_order_yellow = 2131230854;
    /**
     * auto_pay_switch_thumb has one entry, while the track has five colour variants at 2131230856
     * through 2131230860. Among these constants, then, only the track changes with colour, and a
     * colour-keyed choice needs just the track name.
     */
    public static final int auto_pay_switch_thumb = 2131230855;
    public static final int auto_pay_switch_track_black = 2131230856;
    public static final int auto_pay_switch_track_blue = 2131230857;
    public static final int auto_pay_switch_track_green = 2131230858;
    public static final int auto_pay_switch_track_white = 2131230859;
    public static final int auto_pay_switch_track_yellow = 2131230860;
    /**
     * avd_hide_password and avd_show_password sit side by side at 2131230861 and 2131230862.
     * Because every value here is unique, an ID kept in a field can be told apart from either of
     * them with a plain == comparison.
     */
    public static final int avd_hide_password = 2131230861;
    public static final int avd_show_password = 2131230862;
    /**
     * bd_bg_square_round_corner_blue is 2131230864, two above avd_show_password, so 2131230863
     * (0x7F08008F) belongs to no field in this class. Looking that number up against these names
     * would match nothing.
     */
    public static final int bd_bg_square_round_corner_blue = 2131230864;
    public static final int bd_progress_bar_horizontal_blue = 2131230865;
    /**
     * bg_audio_play has black, blue, green, white and yellow variants, all consecutive.
     * bg_reader_audio_play further down has the same five plus a plain entry with no suffix at
     * 2131230886, so that group has six IDs against five here.
     */
    public static final int bg_audio_play_black = 2131230866;
    public static final int bg_audio_play_blue = 2131230867;
    public static final int bg_audio_play_green = 2131230868;
    public static final int bg_audio_play_white = 2131230869;
    public static final int bg_audio_play_yellow = 2131230870;
    public static final int bg_auto_read_speed_controller = 2131230871;
    public static final int bg_bottom_dialog = 2131230872;
    /**
     * bg_page_turning_mode_black decodes to 0x7F08009E, entry 158. The five colour variants run
     * from entry 158 to 162 with no gap, and black comes first only because the names are sorted.
     */
    public static final int bg_page_turning_mode_black = 2131230878;
    public static final int bg_page_turning_mode_blue = 2131230879;
    public static final int bg_page_turning_mode_green = 2131230880;
    public static final int bg_page_turning_mode_white = 2131230881;
    public static final int bg_page_turning_mode_yellow = 2131230882;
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
    /**
     * bg_theme_* follows the same five-colour pattern at entries 176 to 180 (2131230896 to
     * 2131230900). bg_titlebar at 2131230901 continues the run directly.
     */
    public static final int bg_theme_black = 2131230896;
    public static final int bg_theme_blue = 2131230897;
    public static final int bg_theme_green = 2131230898;
    public static final int bg_theme_white = 2131230899;
    public static final int bg_theme_yellow = 2131230900;
    public static final int bg_titlebar = 2131230901;
    /**
     * btn_back, btn_back_normal and btn_back_pressed are consecutive at entries 185 to 187. Each
     * is only an int here, and nothing in this class links the three together.
     */
    public static final int btn_back = 2131230905;
    public static final int btn_back_normal = 2131230906;
    public static final int btn_back_pressed = 2131230907;
    /**
     * The checkbox and radio names pair up: btn_checkbox_checked_mtrl and
     * btn_checkbox_unchecked_mtrl each have a matching *_to_*_mtrl_animation entry, giving four
     * IDs from 2131230909 to 2131230912. btn_radio_off/on repeat the same shape from 2131230917 to
     * 2131230920.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230909;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230910;
    public static final int btn_checkbox_unchecked_mtrl = 2131230911;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230912;
    public static final int btn_common = 2131230913;
    public static final int btn_radio_off_mtrl = 2131230917;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230918;
    public static final int btn_radio_on_mtrl = 2131230919;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230920;
    /**
     * close_icon is 0x7F0800D0, entry 208, and it opens a run that lasts without a gap up to
     * common_shape_white_card_top_r_5 at 2131230951.
     */
    public static final int close_icon = 2131230928;
    /**
     * The field is spelled coin_top_iocn. Because Java resolves fields by exact name, any caller
     * has to use this spelling to compile.
     */
    public static final int coin_top_iocn = 2131230929;
    /**
     * The common_* entries fill 2131230930 through 2131230951, twenty-two consecutive IDs that
     * follow the alphabetical order of their names.
     */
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
    /**
     * The design_ entries resume at 2131230956 (entry 236, 0xEC). The four values 2131230952 to
     * 2131230955 belong to no field here.
     */
    public static final int design_bottom_navigation_item_background = 2131230956;
    public static final int design_fab_background = 2131230957;
    public static final int design_ic_visibility = 2131230958;
    public static final int design_ic_visibility_off = 2131230959;
    public static final int design_password_eye = 2131230960;
    public static final int design_snackbar_background = 2131230961;
    /**
     * The gdt_ic_* constants take 28 consecutive IDs, from 2131230970 (0x7F0800FA) to 2131230997.
     * Their order follows the names, not any grouping by screen or state.
     */
    public static final int gdt_ic_back = 2131230970;
    public static final int gdt_ic_browse = 2131230971;
    public static final int gdt_ic_download = 2131230972;
    public static final int gdt_ic_enter_fullscreen = 2131230973;
    public static final int gdt_ic_exit_fullscreen = 2131230974;
    public static final int gdt_ic_express_back_to_port = 2131230975;
    /**
     * gdt_ic_express_close is 2131230976, or 0x7F080100. Its entry index 256 is the first here
     * above 0xFF, which causes no overflow into the type byte because the index has all 16 low
     * bits to itself; the type byte stays 0x08.
     */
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
    /**
     * ic_dialog_error, ic_dialog_hint and ic_dialog_succeed are 2131231018 to 2131231020 (entries
     * 298 to 300). After them the values skip to 2131231028 for ic_loading.
     */
    public static final int ic_dialog_error = 2131231018;
    public static final int ic_dialog_hint = 2131231019;
    public static final int ic_dialog_succeed = 2131231020;
    public static final int ic_loading = 2131231028;
    public static final int ic_loading_1 = 2131231029;
    public static final int ic_login_close = 2131231030;
    public static final int ic_logo = 2131231031;
    public static final int ic_mtrl_checked_circle = 2131231034;
    public static final int ic_mtrl_chip_checked_black = 2131231035;
    public static final int ic_mtrl_chip_checked_circle = 2131231036;
    public static final int ic_mtrl_chip_close_circle = 2131231037;
    public static final int ic_stat_bd_notif_download = 2131231046;
    public static final int icon_audio_play = 2131231049;
    public static final int icon_audio_reader_play = 2131231050;
    public static final int icon_audio_toast_close = 2131231051;
    /**
     * icon_back, icon_battery_empty, icon_cata_bar and icon_order below each come in exactly the
     * five colours black, blue, green, white and yellow. Within each base name the five IDs are
     * consecutive, for example 2131231052 to 2131231056 here.
     */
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
    /**
     * The icon_main_tab_* suffixes differ from one base name to the next. cata has night and
     * white; day has a plain entry and white; progress has black, choosen, choosen_black and
     * white; setting has black, choosen, night, normal and white. So no single suffix fits every
     * base name: icon_main_tab_setting_night exists but icon_main_tab_progress_night does not.
     */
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
    /**
     * icon_more_* uses the suffixes black, dark_theme, normal and normal_theme rather than the
     * five colour names. Colour-keyed lookups that work for icon_back_* would not find matching
     * fields here.
     */
    public static final int icon_more_black = 2131231084;
    public static final int icon_more_dark_theme = 2131231085;
    public static final int icon_more_normal = 2131231086;
    public static final int icon_more_normal_theme = 2131231087;
    /**
     * icon_new_guide_left lacks the user_ part that the other four guide entries carry. Callers
     * have to match each name exactly as spelled, since the compiler will not accept a near match.
     */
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
    /**
     * icon_tomato_back and icon_tomato_loading take 2131231103 and 2131231104. The next field,
     * list_view_thumb_white, is 2131231175, so the 70 values 2131231105 to 2131231174 belong to no
     * name here.
     */
    public static final int icon_tomato_back = 2131231103;
    public static final int icon_tomato_loading = 2131231104;
    public static final int list_view_thumb_white = 2131231175;
    /**
     * The login_* entries fill sixteen consecutive IDs from 2131231176 to 2131231191. Three svg
     * icons come in pairs whose second member adds _s and sits one ID higher: black_back,
     * hide_password and show_password.
     */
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
    /**
     * The loginnew_ entries go on from 2131231192 to 2131231196 with no gap. Together the login_
     * and loginnew_ drawables take 21 consecutive IDs.
     */
    public static final int loginnew_btn_blue_r_20 = 2131231192;
    public static final int loginnew_dialog_bg = 2131231193;
    public static final int loginnew_ic_agree = 2131231194;
    public static final int loginnew_ic_delete = 2131231195;
    public static final int loginnew_ic_one_key_login_logo = 2131231196;
    /**
     * material_ic_calendar_black_24dp is 2131231220, entry 500 or 0x1F4. The seven material_ icons
     * run consecutively to 2131231226.
     */
    public static final int material_ic_calendar_black_24dp = 2131231220;
    public static final int material_ic_clear_black_24dp = 2131231221;
    public static final int material_ic_edit_black_24dp = 2131231222;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231223;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231224;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231225;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231226;
    /**
     * The mtrl_ entries take 2131231232 to 2131231240. mvvm_, native_reader_icon_tip_add_shelf and
     * navigation_empty_icon then continue the run to 2131231244 without a break.
     */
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
    /**
     * The notification_* and notify_panel_* entries run from 2131231246 to 2131231257. The value
     * 2131231245, between navigation_empty_icon and notification_action_background, belongs to no
     * field.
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
    /**
     * permission_ic_camera, location, phone and storage are 2131231272, 2131231274, 2131231276 and
     * 2131231279, so adjacent fields here are not adjacent IDs. permissionx_default_dialog_bg at
     * 2131231280 follows storage directly.
     */
    public static final int permission_ic_camera = 2131231272;
    public static final int permission_ic_location = 2131231274;
    public static final int permission_ic_phone = 2131231276;
    public static final int permission_ic_storage = 2131231279;
    public static final int permissionx_default_dialog_bg = 2131231280;
    public static final int reader_dialog_seek_hint = 2131231291;
    public static final int reader_lib_icon_auto_read = 2131231292;
    public static final int reader_lib_icon_back = 2131231293;
    public static final int sample_footer_loading = 2131231295;
    public static final int sample_footer_loading_progress = 2131231296;
    /**
     * seek_bar_auto_read_white has only a white entry. seek_bar_progress_* covers the five colours
     * plus white_mini, and seek_bar_thumb_* covers exactly the five colours, so the progress and
     * thumb sets differ by one name.
     */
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
    /**
     * From selector_pickerview_btn to sliding_back_shadow the IDs are sparse: 2131231317,
     * 2131231329, 2131231332, 2131231335, 2131231336, 2131231380 and 2131231416. This is the
     * widest stretch of uneven spacing in the class.
     */
    public static final int selector_pickerview_btn = 2131231317;
    public static final int shape_bg_blue_radius100_trans = 2131231329;
    public static final int shape_bg_corner_3 = 2131231332;
    public static final int shape_bg_gray_radius100_trans = 2131231335;
    public static final int shape_bg_gray_radius5_trans = 2131231336;
    public static final int shape_empty = 2131231380;
    public static final int sliding_back_shadow = 2131231416;
    /**
     * svg_back_black and svg_close_w each have an _s partner one ID higher, at
     * 2131231424/2131231425 and 2131231429/2131231430.
     */
    public static final int svg_back_black = 2131231424;
    public static final int svg_back_black_s = 2131231425;
    public static final int svg_close_w = 2131231429;
    public static final int svg_close_w_s = 2131231430;
    /**
     * test and test_custom_background are ordinary constants like the rest. test sits at entry 721
     * (0x2D1), and nothing in this class treats it differently from any other field.
     */
    public static final int test = 2131231441;
    public static final int test_custom_background = 2131231442;
    public static final int toast_audio_left = 2131231443;
    public static final int toast_audio_right = 2131231444;
    public static final int toast_component_bottom = 2131231445;
    public static final int tooltip_frame_dark = 2131231446;
    public static final int tooltip_frame_light = 2131231447;
    /**
     * The tt_ prefix covers 128 consecutive IDs, from 2131231448 (entry 728, 0x2D8) to 2131231575.
     * The ttdownloader_ names sort after every tt_ name because '_' comes before 'd' in character
     * order, and they go on from 2131231576 without a gap.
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
    /**
     * The names use both seletor and selector, and cancle, as in tt_dislike_cancle_bg_selector.
     * Each spelling is part of its field's name and has to be matched exactly by callers.
     */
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
     * The twelve umcsdk_ entries run from 2131231599 to 2131231610 (0x36F to 0x37A). There is a
     * 12-value gap before them after ttdownloader_icon_yes.
     */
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
    /**
     * web_error_view jumps to 2131231723 (0x3EB), 113 above umcsdk_uncheck_image. This is the
     * largest single step between neighbouring fields.
     */
    public static final int web_error_view = 2131231723;
    /**
     * The widget_* names fill the last 30 IDs, 2131231724 through 2131231753, with no gap. Their
     * order follows the names, so widget_svg_* entries come after every widget_shape_* entry.
     */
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
    /**
     * The last value, 2131231753, is 0x7F080409, entry 1033 and the highest ID in this class. So
     * every constant here falls between 0x7F080007 and 0x7F080409.
     */
    public static final int widget_svg_search_gray = 2131231753;
}
