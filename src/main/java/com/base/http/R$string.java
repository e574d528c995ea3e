/*
 * Holds a fixed table of 493 named int constants and nothing else: no methods, no instance state,
 * and no way to construct or subclass the class. Callers read a constant by name, as
 * R$string.app_name, wherever an int identifier is needed. Every field is a static final int with
 * a literal value, so it is a compile-time constant that Java copies into each caller; a changed
 * value reaches a caller only when that caller is recompiled. The names run in ASCII order from
 * top to bottom and the values rise strictly with them, so no two names share a value.
 */
package com.base.http;

/**
 * Declared final and given only a private constructor, so it exists purely as a namespace for its
 * static fields. Because every field is final, no code can change a value at run time.
 */
public final class R$string {
    /**
     * Lowest value in the table, 2131820544. It comes first because in ASCII an uppercase letter
     * sorts before every lowercase one. It is a separate constant from loading further down, which
     * holds 2131820919, exactly 375 higher. Java names are case-sensitive, so the two never alias,
     * and swapping one for the other in a caller silently yields a different identifier.
     */
    public static final int LOADING = 2131820544;
    /**
     * From here through abc_toolbar_collapse_description the values step by exactly one,
     * 2131820545 to 2131820571, so together with LOADING they form an unbroken run of 28 numbers.
     * Inserting a name inside such a run would require shifting every later value to keep the
     * strict ordering.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    /**
     * Values need not be consecutive. This one follows 2131820571 with a jump of ten to
     * 2131820581, yet the table still stays distinct and ascending, which is the only ordering
     * property the listing shows.
     */
    public static final int amap_map3d_app_name = 2131820581;
    /**
     * The 31 api_ constants occupy 2131820584 to 2131820614 with no gap: 31 lines and 31
     * consecutive numbers. Within the run they sort alphabetically, so api_get_user_info at
     * 2131820594 precedes api_login at 2131820599.
     */
    public static final int api_auth_ocr = 2131820584;
    public static final int api_feed_back = 2131820585;
    public static final int api_forget_password = 2131820586;
    public static final int api_get_class_type = 2131820587;
    public static final int api_get_home_list_data = 2131820588;
    public static final int api_get_home_notice_list = 2131820589;
    public static final int api_get_net_time = 2131820590;
    public static final int api_get_score_after_share = 2131820591;
    public static final int api_get_share_mini_program = 2131820592;
    public static final int api_get_sms_content = 2131820593;
    public static final int api_get_user_info = 2131820594;
    public static final int api_get_user_location = 2131820595;
    public static final int api_get_wx_number = 2131820596;
    public static final int api_is_exist_phone_number = 2131820597;
    /**
     * Since every field here is a compile-time constant, any of them can serve as a switch case
     * label. Two labels taken from this class can never collide, because no value repeats.
     */
    public static final int api_is_have_find_job_card = 2131820598;
    public static final int api_login = 2131820599;
    public static final int api_login_by_auth_code = 2131820600;
    public static final int api_modify_user_info = 2131820601;
    public static final int api_register = 2131820602;
    public static final int api_register_ad = 2131820603;
    public static final int api_send_auth_code = 2131820604;
    public static final int api_set_user_psd = 2131820605;
    public static final int api_share_call_back = 2131820606;
    public static final int api_share_data = 2131820607;
    public static final int api_sign_in = 2131820608;
    public static final int api_sort_share = 2131820609;
    public static final int api_statistics_click_wake_up_info = 2131820610;
    public static final int api_statistics_share_app = 2131820611;
    public static final int api_statistics_share_find_worker_info = 2131820612;
    public static final int api_upload_image = 2131820613;
    public static final int api_user_info = 2131820614;
    /**
     * Sits at 2131820619, five above api_user_info at 2131820614. The four numbers in between
     * belong to no constant in this class.
     */
    public static final int app_name = 2131820619;
    public static final int appbar_scrolling_view_behavior = 2131820630;
    public static final int append_string = 2131820631;
    public static final int ascending = 2131820634;
    public static final int auto_pay_chapter_switch = 2131820640;
    public static final int background = 2131820641;
    public static final int banner_ad_tip = 2131820642;
    /**
     * baseUrl is 2131820644 and baseUrl_pre_test_url is 2131820646, so 2131820645 is not held by
     * any name here. A reverse lookup from that number into this class finds nothing.
     */
    public static final int baseUrl = 2131820644;
    /**
     * The five longer baseUrl_ names that follow take 2131820646 through 2131820650 consecutively.
     * Each is an independent constant, and nothing in this class selects between them.
     */
    public static final int baseUrl_pre_test_url = 2131820646;
    public static final int baseUrl_pre_test_url_refactor_v2 = 2131820647;
    public static final int baseUrl_refactor_v2 = 2131820648;
    public static final int baseUrl_test_url = 2131820649;
    public static final int baseUrl_test_url_refactor_v2 = 2131820650;
    public static final int bottom_sheet_behavior = 2131820653;
    /**
     * Many similarly named cancel constants exist, each with its own value: btn_cancel 2131820654,
     * dialog_cancel 2131820744, mdtp_cancel 2131821050, mtrl_picker_cancel 2131821111,
     * permission_cancel 2131821205, pickerview_cancel 2131821225, picture_cancel 2131821235,
     * text_cancel 2131821454 and tt_cancel 2131821680. Choosing one over another always passes a
     * different number.
     */
    public static final int btn_cancel = 2131820654;
    public static final int btn_confirm = 2131820655;
    public static final int btn_resend_count = 2131820656;
    public static final int catalog = 2131820674;
    public static final int character_counter_content_description = 2131820676;
    public static final int character_counter_overflowed_content_description = 2131820677;
    public static final int character_counter_pattern = 2131820678;
    public static final int chip_text = 2131820682;
    public static final int clear_text_end_icon_content_description = 2131820693;
    public static final int contact_phone_number = 2131820708;
    public static final int content = 2131820709;
    public static final int content_description_novel_loading = 2131820710;
    public static final int core_add_group = 2131820717;
    public static final int core_api_app_config = 2131820718;
    public static final int core_statistics_welfare_dialog_click = 2131820719;
    public static final int day = 2131820734;
    public static final int default_text = 2131820736;
    /**
     * Holds 2131820739 and is distinct from novel_reader_descending at 2131821183. It is also
     * distinct from ascending at 2131820634, so a pair of sort-order names is two unrelated ints
     * rather than one value and its negation.
     */
    public static final int descending = 2131820739;
    public static final int dial_phone = 2131820743;
    public static final int dialog_cancel = 2131820744;
    public static final int dialog_default_title = 2131820745;
    /**
     * dialog_ok at 2131820747 follows dialog_default_title at 2131820745, skipping 2131820746. The
     * skip does not affect the rule that values ascend in declaration order.
     */
    public static final int dialog_ok = 2131820747;
    public static final int dialog_progress_next = 2131820748;
    public static final int dialog_progress_pre = 2131820749;
    public static final int error_icon_content_description = 2131820753;
    public static final int exit_auto_read = 2131820755;
    public static final int exposed_dropdown_menu_content_description = 2131820758;
    public static final int fab_transformation_scrim_behavior = 2131820759;
    public static final int fab_transformation_sheet_behavior = 2131820760;
    public static final int fast = 2131820763;
    public static final int feed_back_hint_1 = 2131820767;
    public static final int feed_back_hint_1_1 = 2131820768;
    public static final int feed_back_hint_2 = 2131820769;
    public static final int feed_back_need_contact_us = 2131820770;
    public static final int gif_tag = 2131820799;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820818;
    /**
     * hours_ago 2131820860, just_now 2131820911 and minutes_ago 2131821092 are placed by name
     * rather than by any relation between them. Nothing in their values encodes a time unit.
     */
    public static final int hours_ago = 2131820860;
    public static final int icon = 2131820861;
    public static final int icon_content_description = 2131820862;
    public static final int input_right_phone_number = 2131820888;
    public static final int item_view_role_description = 2131820902;
    public static final int just_now = 2131820911;
    public static final int label_back = 2131820912;
    public static final int load_end = 2131820917;
    public static final int load_failed = 2131820918;
    /**
     * Lowercase counterpart of LOADING. It holds 2131820919, which follows load_failed at
     * 2131820918 by one and keeps the alphabetical order, since "load_" sorts before "loadi".
     */
    public static final int loading = 2131820919;
    public static final int main_tag_catalog = 2131820989;
    public static final int main_tag_progress = 2131820990;
    public static final int material_slider_range_end = 2131821045;
    public static final int material_slider_range_start = 2131821046;
    /**
     * The 39 mdtp_ constants run without a gap from 2131821047 to 2131821085: 39 lines and 39
     * consecutive values. Adding or removing one in the middle would break that contiguity for
     * every later entry.
     */
    public static final int mdtp_am = 2131821047;
    public static final int mdtp_ampm_circle_radius_multiplier = 2131821048;
    public static final int mdtp_button_typeface = 2131821049;
    public static final int mdtp_cancel = 2131821050;
    public static final int mdtp_circle_radius_multiplier = 2131821051;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131821052;
    public static final int mdtp_date = 2131821053;
    public static final int mdtp_date_v1_monthyear = 2131821054;
    public static final int mdtp_date_v2_daymonthyear = 2131821055;
    public static final int mdtp_day_of_week_label_typeface = 2131821056;
    public static final int mdtp_day_picker_description = 2131821057;
    public static final int mdtp_deleted_key = 2131821058;
    public static final int mdtp_done_label = 2131821059;
    public static final int mdtp_hour_picker_description = 2131821060;
    public static final int mdtp_item_is_selected = 2131821061;
    public static final int mdtp_minute_picker_description = 2131821062;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131821063;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131821064;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131821065;
    public static final int mdtp_ok = 2131821066;
    public static final int mdtp_pm = 2131821067;
    public static final int mdtp_radial_numbers_typeface = 2131821068;
    public static final int mdtp_sans_serif = 2131821069;
    public static final int mdtp_second_picker_description = 2131821070;
    public static final int mdtp_select_day = 2131821071;
    public static final int mdtp_select_hours = 2131821072;
    public static final int mdtp_select_minutes = 2131821073;
    public static final int mdtp_select_seconds = 2131821074;
    public static final int mdtp_select_year = 2131821075;
    public static final int mdtp_selection_radius_multiplier = 2131821076;
    public static final int mdtp_text_size_multiplier_inner = 2131821077;
    public static final int mdtp_text_size_multiplier_inner_v2 = 2131821078;
    public static final int mdtp_text_size_multiplier_normal = 2131821079;
    public static final int mdtp_text_size_multiplier_outer = 2131821080;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2131821081;
    public static final int mdtp_time = 2131821082;
    public static final int mdtp_time_placeholder = 2131821083;
    public static final int mdtp_time_separator = 2131821084;
    public static final int mdtp_year_picker_description = 2131821085;
    /**
     * The four message_ constants take 2131821087 to 2131821090, one apart. They follow
     * mdtp_year_picker_description at 2131821085, with 2131821086 left unused in this class.
     */
    public static final int message_net_error = 2131821087;
    public static final int message_pay_success = 2131821088;
    public static final int message_permission_hint = 2131821089;
    public static final int message_server_error = 2131821090;
    public static final int minutes_ago = 2131821092;
    /**
     * The 35 mtrl_ constants span 2131821104 to 2131821138 contiguously. The picker names within
     * the run keep ASCII order, for example mtrl_picker_a11y_next_month before
     * mtrl_picker_announce_current_selection, because the digit 1 sorts before the letter n.
     */
    public static final int mtrl_badge_numberless_content_description = 2131821104;
    public static final int mtrl_chip_close_icon_content_description = 2131821105;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131821106;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131821107;
    public static final int mtrl_picker_a11y_next_month = 2131821108;
    public static final int mtrl_picker_a11y_prev_month = 2131821109;
    public static final int mtrl_picker_announce_current_selection = 2131821110;
    public static final int mtrl_picker_cancel = 2131821111;
    public static final int mtrl_picker_confirm = 2131821112;
    public static final int mtrl_picker_date_header_selected = 2131821113;
    public static final int mtrl_picker_date_header_title = 2131821114;
    public static final int mtrl_picker_date_header_unselected = 2131821115;
    public static final int mtrl_picker_day_of_week_column_header = 2131821116;
    public static final int mtrl_picker_invalid_format = 2131821117;
    public static final int mtrl_picker_invalid_format_example = 2131821118;
    public static final int mtrl_picker_invalid_format_use = 2131821119;
    public static final int mtrl_picker_invalid_range = 2131821120;
    public static final int mtrl_picker_navigate_to_year_description = 2131821121;
    public static final int mtrl_picker_out_of_range = 2131821122;
    public static final int mtrl_picker_range_header_only_end_selected = 2131821123;
    public static final int mtrl_picker_range_header_only_start_selected = 2131821124;
    public static final int mtrl_picker_range_header_selected = 2131821125;
    public static final int mtrl_picker_range_header_title = 2131821126;
    public static final int mtrl_picker_range_header_unselected = 2131821127;
    public static final int mtrl_picker_save = 2131821128;
    public static final int mtrl_picker_text_input_date_hint = 2131821129;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131821130;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131821131;
    public static final int mtrl_picker_text_input_day_abbr = 2131821132;
    public static final int mtrl_picker_text_input_month_abbr = 2131821133;
    public static final int mtrl_picker_text_input_year_abbr = 2131821134;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821135;
    public static final int mtrl_picker_toggle_to_day_selection = 2131821136;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131821137;
    public static final int mtrl_picker_toggle_to_year_selection = 2131821138;
    public static final int negative = 2131821157;
    public static final int new_user_guide_tip_left = 2131821160;
    public static final int new_user_guide_tip_middle = 2131821161;
    public static final int new_user_guide_tip_right = 2131821162;
    public static final int night = 2131821165;
    /**
     * The 19 novel_ constants span 2131821169 to 2131821187 without gaps, from
     * novel_cancel_auto_pay through novel_shelf_wording.
     */
    public static final int novel_cancel_auto_pay = 2131821169;
    public static final int novel_disable_auto_pay_toast = 2131821170;
    public static final int novel_insert_ad_download = 2131821171;
    public static final int novel_insert_ad_feedback = 2131821172;
    public static final int novel_loading_error_tip = 2131821173;
    public static final int novel_native_reader_author = 2131821174;
    public static final int novel_native_reader_channel_dialog_hint = 2131821175;
    public static final int novel_native_reader_channel_dialog_tip = 2131821176;
    public static final int novel_native_reader_close_parse = 2131821177;
    public static final int novel_native_reader_gift = 2131821178;
    public static final int novel_native_reader_shelf = 2131821179;
    public static final int novel_native_reader_source_page = 2131821180;
    public static final int novel_purchase_bottom_dialog_tip = 2131821181;
    public static final int novel_reader_day_mode = 2131821182;
    public static final int novel_reader_descending = 2131821183;
    public static final int novel_reader_error_tip = 2131821184;
    public static final int novel_reader_night_mode = 2131821185;
    public static final int novel_shelf_tip = 2131821186;
    public static final int novel_shelf_wording = 2131821187;
    public static final int page_turning = 2131821194;
    public static final int password_toggle_content_description = 2131821195;
    public static final int path_password_eye = 2131821196;
    public static final int path_password_eye_mask_strike_through = 2131821197;
    public static final int path_password_eye_mask_visible = 2131821198;
    public static final int path_password_strike_through = 2131821199;
    /**
     * The 13 permission_ constants run contiguously from 2131821203 to 2131821215.
     * permission_denied and permission_denied_with_naac are adjacent but unrelated values,
     * 2131821206 and 2131821207.
     */
    public static final int permission_btn_next = 2131821203;
    public static final int permission_camera = 2131821204;
    public static final int permission_cancel = 2131821205;
    public static final int permission_denied = 2131821206;
    public static final int permission_denied_with_naac = 2131821207;
    public static final int permission_dialog_msg = 2131821208;
    public static final int permission_dialog_title = 2131821209;
    public static final int permission_ensure = 2131821210;
    public static final int permission_go_to_setting = 2131821211;
    public static final int permission_location = 2131821212;
    public static final int permission_reject = 2131821213;
    public static final int permission_storage = 2131821214;
    public static final int permission_title = 2131821215;
    /**
     * pickerview_ at 2131821225 to 2131821232 and the picture_ entries after it at 2131821233 to
     * 2131821259 form one unbroken run of 35 values, 8 plus 27. The shared prefix sorts pickerview
     * before picture, since 'k' precedes 't'.
     */
    public static final int pickerview_cancel = 2131821225;
    public static final int pickerview_day = 2131821226;
    public static final int pickerview_hours = 2131821227;
    public static final int pickerview_minutes = 2131821228;
    public static final int pickerview_month = 2131821229;
    public static final int pickerview_seconds = 2131821230;
    public static final int pickerview_submit = 2131821231;
    public static final int pickerview_year = 2131821232;
    public static final int picture_camera = 2131821233;
    public static final int picture_camera_roll = 2131821234;
    public static final int picture_cancel = 2131821235;
    public static final int picture_completed = 2131821236;
    public static final int picture_done = 2131821237;
    public static final int picture_done_front_num = 2131821238;
    public static final int picture_empty = 2131821239;
    public static final int picture_empty_title = 2131821240;
    public static final int picture_jurisdiction = 2131821241;
    public static final int picture_long_chart = 2131821242;
    public static final int picture_message_max_num = 2131821243;
    public static final int picture_message_video_max_num = 2131821244;
    public static final int picture_min_img_num = 2131821245;
    public static final int picture_min_video_num = 2131821246;
    public static final int picture_photograph = 2131821247;
    public static final int picture_please = 2131821248;
    public static final int picture_please_select = 2131821249;
    public static final int picture_preview = 2131821250;
    public static final int picture_prompt = 2131821251;
    public static final int picture_prompt_content = 2131821252;
    public static final int picture_record_video = 2131821253;
    public static final int picture_rule = 2131821254;
    public static final int picture_save_error = 2131821255;
    public static final int picture_save_success = 2131821256;
    public static final int picture_take_picture = 2131821257;
    public static final int picture_video_toast = 2131821258;
    public static final int picture_warning = 2131821259;
    /**
     * Sits at 2131821303, while negative is 2131821157 higher up. The two are independent
     * constants, and nothing here links their values.
     */
    public static final int positive = 2131821303;
    public static final int reader_audio_play_current_page = 2131821323;
    public static final int reader_eye_protection = 2131821324;
    public static final int reader_lib_app_name = 2131821325;
    public static final int reader_lib_more_settings = 2131821326;
    /**
     * The digits in these four names are only part of the names. The constant values are
     * 2131821352 to 2131821355 and carry no arithmetic relation to the numbers in the suffixes.
     */
    public static final int resultcode_alipay_ERROR_4000 = 2131821352;
    public static final int resultcode_alipay_ERROR_6001 = 2131821353;
    public static final int resultcode_alipay_ERROR_6002 = 2131821354;
    public static final int resultcode_alipay_ERROR_8000 = 2131821355;
    public static final int score_lack = 2131821360;
    public static final int screen_brightness = 2131821363;
    public static final int search_menu_title = 2131821364;
    public static final int send_err = 2131821375;
    public static final int setting = 2131821384;
    public static final int setting_auto_read = 2131821385;
    public static final int simulation = 2131821402;
    public static final int sliding_page = 2131821405;
    public static final int slow = 2131821406;
    /**
     * The 17 srl_ constants take 2131821409 to 2131821425 contiguously. All srl_footer_ names
     * precede the srl_header_ names because "f" sorts before "h".
     */
    public static final int srl_component_falsify = 2131821409;
    public static final int srl_content_empty = 2131821410;
    public static final int srl_footer_failed = 2131821411;
    public static final int srl_footer_finish = 2131821412;
    public static final int srl_footer_loading = 2131821413;
    public static final int srl_footer_nothing = 2131821414;
    public static final int srl_footer_pulling = 2131821415;
    public static final int srl_footer_refreshing = 2131821416;
    public static final int srl_footer_release = 2131821417;
    public static final int srl_header_failed = 2131821418;
    public static final int srl_header_finish = 2131821419;
    public static final int srl_header_loading = 2131821420;
    public static final int srl_header_pulling = 2131821421;
    public static final int srl_header_refreshing = 2131821422;
    public static final int srl_header_release = 2131821423;
    public static final int srl_header_secondary = 2131821424;
    public static final int srl_header_update = 2131821425;
    public static final int standard = 2131821427;
    public static final int status_bar_notification_info_overflow = 2131821430;
    public static final int string_set = 2131821431;
    public static final int string_text_hint = 2131821432;
    public static final int system_tips = 2131821439;
    public static final int text_all_class_type = 2131821445;
    public static final int text_app_hint_mac = 2131821447;
    public static final int text_call = 2131821452;
    public static final int text_cancel = 2131821454;
    public static final int text_commit = 2131821460;
    public static final int text_commit_and_save = 2131821461;
    public static final int text_complain = 2131821462;
    public static final int text_complained = 2131821463;
    public static final int text_contact_us_notice_1 = 2131821466;
    public static final int text_contact_us_notice_1_1 = 2131821467;
    public static final int text_contact_us_notice_2 = 2131821468;
    public static final int text_contact_us_notice_3 = 2131821469;
    public static final int text_contact_us_notice_mac_1_1 = 2131821470;
    public static final int text_contact_us_notice_mac_2 = 2131821471;
    /**
     * text_digits_number at 2131821475 and text_digits_number_with_point at 2131821476 are
     * adjacent because the shorter name is a prefix of the longer one, and a prefix always sorts
     * first.
     */
    public static final int text_digits_number = 2131821475;
    public static final int text_digits_number_with_point = 2131821476;
    public static final int text_error = 2131821478;
    public static final int text_input_code = 2131821498;
    public static final int text_input_password = 2131821499;
    public static final int text_input_password_again = 2131821500;
    public static final int text_input_phone_or_username = 2131821502;
    public static final int text_name = 2131821521;
    public static final int text_net_error = 2131821524;
    public static final int text_next = 2131821525;
    public static final int text_pleas_multi_choose = 2131821543;
    public static final int text_release = 2131821557;
    public static final int text_release_find_work_card = 2131821558;
    public static final int text_release_find_work_info = 2131821559;
    public static final int text_release_second_exchange = 2131821563;
    public static final int text_search = 2131821573;
    public static final int text_send_code = 2131821580;
    public static final int text_sex = 2131821583;
    public static final int text_share_hint_1 = 2131821584;
    public static final int text_share_hint_2 = 2131821585;
    public static final int text_share_hint_3 = 2131821586;
    public static final int text_share_qq = 2131821587;
    public static final int text_share_qq_zone = 2131821588;
    public static final int text_share_wx = 2131821589;
    public static final int text_share_wx_zone = 2131821590;
    public static final int text_size = 2131821592;
    public static final int text_sure = 2131821594;
    public static final int text_time_h_m_s = 2131821599;
    /**
     * Despite its name this constant is 2131821610, not zero. Code that needs the number zero must
     * not read it from here.
     */
    public static final int text_zero = 2131821610;
    /**
     * The tips_ and title entries continue the ascending order at 2131821611 to 2131821617. From
     * total_chapter_info_finished at 2131821621 onward, every value through
     * ucrop_mutate_exception_hint is consecutive.
     */
    public static final int tips_first_chapter = 2131821611;
    public static final int tips_last_add_shelf = 2131821612;
    public static final int tips_last_chapter = 2131821613;
    public static final int title = 2131821617;
    public static final int total_chapter_info_finished = 2131821621;
    public static final int total_chapter_info_ing = 2131821622;
    public static final int total_chapter_info_num = 2131821623;
    public static final int translation = 2131821624;
    /**
     * The digits in this name are not its value, which is 2131821625. From here through
     * tt_will_play the 114 tt_ constants occupy 114 consecutive values, 2131821625 to 2131821738.
     */
    public static final int tt_00_00 = 2131821625;
    public static final int tt_ad = 2131821626;
    public static final int tt_ad_logo_txt = 2131821627;
    public static final int tt_app_name = 2131821628;
    public static final int tt_app_privacy_dialog_title = 2131821629;
    public static final int tt_appdownloader_button_cancel_download = 2131821630;
    public static final int tt_appdownloader_button_queue_for_wifi = 2131821631;
    public static final int tt_appdownloader_button_start_now = 2131821632;
    public static final int tt_appdownloader_download_percent = 2131821633;
    public static final int tt_appdownloader_download_remaining = 2131821634;
    public static final int tt_appdownloader_download_unknown_title = 2131821635;
    public static final int tt_appdownloader_duration_hours = 2131821636;
    public static final int tt_appdownloader_duration_minutes = 2131821637;
    public static final int tt_appdownloader_duration_seconds = 2131821638;
    public static final int tt_appdownloader_jump_unknown_source = 2131821639;
    public static final int tt_appdownloader_label_cancel = 2131821640;
    public static final int tt_appdownloader_label_cancel_directly = 2131821641;
    public static final int tt_appdownloader_label_ok = 2131821642;
    public static final int tt_appdownloader_label_reserve_wifi = 2131821643;
    public static final int tt_appdownloader_notification_download = 2131821644;
    public static final int tt_appdownloader_notification_download_complete_open = 2131821645;
    public static final int tt_appdownloader_notification_download_complete_with_install = 2131821646;
    public static final int tt_appdownloader_notification_download_complete_without_install = 2131821647;
    public static final int tt_appdownloader_notification_download_continue = 2131821648;
    public static final int tt_appdownloader_notification_download_delete = 2131821649;
    public static final int tt_appdownloader_notification_download_failed = 2131821650;
    public static final int tt_appdownloader_notification_download_install = 2131821651;
    public static final int tt_appdownloader_notification_download_open = 2131821652;
    public static final int tt_appdownloader_notification_download_pause = 2131821653;
    public static final int tt_appdownloader_notification_download_restart = 2131821654;
    public static final int tt_appdownloader_notification_download_resume = 2131821655;
    public static final int tt_appdownloader_notification_download_space_failed = 2131821656;
    public static final int tt_appdownloader_notification_download_waiting_net = 2131821657;
    public static final int tt_appdownloader_notification_download_waiting_wifi = 2131821658;
    public static final int tt_appdownloader_notification_downloading = 2131821659;
    public static final int tt_appdownloader_notification_install_finished_open = 2131821660;
    public static final int tt_appdownloader_notification_insufficient_space_error = 2131821661;
    public static final int tt_appdownloader_notification_need_wifi_for_size = 2131821662;
    public static final int tt_appdownloader_notification_no_internet_error = 2131821663;
    public static final int tt_appdownloader_notification_no_wifi_and_in_net = 2131821664;
    public static final int tt_appdownloader_notification_paused_in_background = 2131821665;
    public static final int tt_appdownloader_notification_pausing = 2131821666;
    public static final int tt_appdownloader_notification_prepare = 2131821667;
    public static final int tt_appdownloader_notification_request_btn_no = 2131821668;
    public static final int tt_appdownloader_notification_request_btn_yes = 2131821669;
    public static final int tt_appdownloader_notification_request_message = 2131821670;
    public static final int tt_appdownloader_notification_request_title = 2131821671;
    public static final int tt_appdownloader_notification_waiting_download_complete_handler = 2131821672;
    public static final int tt_appdownloader_resume_in_wifi = 2131821673;
    public static final int tt_appdownloader_tip = 2131821674;
    public static final int tt_appdownloader_wifi_recommended_body = 2131821675;
    public static final int tt_appdownloader_wifi_recommended_title = 2131821676;
    public static final int tt_appdownloader_wifi_required_body = 2131821677;
    public static final int tt_appdownloader_wifi_required_title = 2131821678;
    public static final int tt_auto_play_cancel_text = 2131821679;
    public static final int tt_cancel = 2131821680;
    public static final int tt_click_replay = 2131821681;
    public static final int tt_comment_num = 2131821682;
    public static final int tt_comment_num_backup = 2131821683;
    public static final int tt_comment_score = 2131821684;
    public static final int tt_common_download_app_detail = 2131821685;
    public static final int tt_common_download_app_privacy = 2131821686;
    public static final int tt_common_download_cancel = 2131821687;
    public static final int tt_confirm_download = 2131821688;
    public static final int tt_confirm_download_have_app_name = 2131821689;
    public static final int tt_dislike_comment_hint = 2131821690;
    public static final int tt_dislike_feedback_repeat = 2131821691;
    public static final int tt_dislike_feedback_success = 2131821692;
    public static final int tt_dislike_header_tv_back = 2131821693;
    public static final int tt_dislike_header_tv_title = 2131821694;
    public static final int tt_dislike_other_suggest = 2131821695;
    public static final int tt_dislike_other_suggest_out = 2131821696;
    public static final int tt_dislike_submit = 2131821697;
    public static final int tt_download = 2131821698;
    public static final int tt_download_finish = 2131821699;
    public static final int tt_feedback = 2131821700;
    public static final int tt_full_screen_skip_tx = 2131821701;
    public static final int tt_image_download_apk = 2131821702;
    public static final int tt_install = 2131821703;
    public static final int tt_label_cancel = 2131821704;
    public static final int tt_label_ok = 2131821705;
    public static final int tt_no_network = 2131821706;
    public static final int tt_open_app_detail_developer = 2131821707;
    public static final int tt_open_app_detail_privacy = 2131821708;
    public static final int tt_open_app_detail_privacy_list = 2131821709;
    public static final int tt_open_app_name = 2131821710;
    public static final int tt_open_app_version = 2131821711;
    public static final int tt_open_landing_page_app_name = 2131821712;
    public static final int tt_permission_denied = 2131821713;
    public static final int tt_playable_btn_play = 2131821714;
    public static final int tt_quit = 2131821715;
    public static final int tt_request_permission_descript_external_storage = 2131821716;
    public static final int tt_request_permission_descript_location = 2131821717;
    public static final int tt_request_permission_descript_read_phone_state = 2131821718;
    public static final int tt_reward_feedback = 2131821719;
    public static final int tt_reward_screen_skip_tx = 2131821720;
    public static final int tt_splash_backup_ad_btn = 2131821721;
    public static final int tt_splash_backup_ad_title = 2131821722;
    public static final int tt_splash_click_bar_text = 2131821723;
    public static final int tt_splash_skip_tv_text = 2131821724;
    public static final int tt_tip = 2131821725;
    public static final int tt_unlike = 2131821726;
    public static final int tt_video_bytesize = 2131821727;
    public static final int tt_video_bytesize_M = 2131821728;
    public static final int tt_video_bytesize_MB = 2131821729;
    public static final int tt_video_continue_play = 2131821730;
    public static final int tt_video_dial_phone = 2131821731;
    public static final int tt_video_dial_replay = 2131821732;
    public static final int tt_video_download_apk = 2131821733;
    public static final int tt_video_mobile_go_detail = 2131821734;
    public static final int tt_video_retry_des_txt = 2131821735;
    public static final int tt_video_without_wifi_tips = 2131821736;
    public static final int tt_web_title_default = 2131821737;
    public static final int tt_will_play = 2131821738;
    /**
     * The ucrop_ constants continue the tt_ run without a break, from 2131821739 to 2131821743.
     * From total_chapter_info_finished at 2131821621 to here that makes 123 consecutive values.
     */
    public static final int ucrop_error_input_data_is_absent = 2131821739;
    public static final int ucrop_label_edit_photo = 2131821740;
    public static final int ucrop_label_original = 2131821741;
    public static final int ucrop_menu_crop = 2131821742;
    public static final int ucrop_mutate_exception_hint = 2131821743;
    /**
     * Holds 2131821745, skipping 2131821744 after ucrop_mutate_exception_hint. The values stay
     * strictly ascending.
     */
    public static final int up_and_down = 2131821745;
    /**
     * Highest value in the table, 2131822053. It is 308 above up_and_down and 1509 above LOADING.
     * It stays 15661594 below Integer.MAX_VALUE, 2147483647, so every constant here is a positive
     * int with no overflow.
     */
    public static final int xrv_no_more_data = 2131822053;

    /**
     * Private and empty, so no instance can be created from outside. Together with the final class
     * modifier, this leaves static field access as the only use of the type.
     */
    private R$string() {
    }
}
