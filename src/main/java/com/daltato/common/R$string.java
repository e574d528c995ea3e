/*
 * Maps string names to fixed int identifiers: 376 public static int fields, every value in the
 * range 0x7f110001 to 0x7f1105e5 and each starting with 0x7f11. The class has no behavior, and
 * other code only reads its fields statically. 374 fields are set at their declaration and so are
 * compile-time constants. app_name and append_string are blank finals set by the static block at
 * the end, which makes reading them an ordinary run-time field read. Values rise strictly in
 * declaration order, which is also the character order of the names, so no two fields share a
 * value.
 */
package com.daltato.common;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so every use goes through its static fields. Its binary name is
 * com.daltato.common.R$string. A nested class string inside a top-level class R of this package
 * would get that same binary name, so the two could not be declared side by side.
 */
public final class R$string {
  /**
   * Starts a run of 27 fields named with the prefix abc_, whose values climb by one from
   * 0x7f110001 to 0x7f11001b with no gaps. Each of these is a constant variable, so Java copies
   * its value into any class that reads it. A changed number here therefore reaches those readers
   * only once they are recompiled.
   */
  public static final int abc_action_bar_home_description = 0x7f110001;

  public static final int abc_action_bar_up_description = 0x7f110002;

  public static final int abc_action_menu_overflow_description = 0x7f110003;

  public static final int abc_action_mode_done = 0x7f110004;

  public static final int abc_activity_chooser_view_see_all = 0x7f110005;

  public static final int abc_activitychooserview_choose_application = 0x7f110006;

  public static final int abc_capital_off = 0x7f110007;

  public static final int abc_capital_on = 0x7f110008;

  public static final int abc_menu_alt_shortcut_label = 0x7f110009;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000b;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000c;

  public static final int abc_menu_function_shortcut_label = 0x7f11000d;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000e;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000f;

  public static final int abc_menu_space_shortcut_label = 0x7f110010;

  public static final int abc_menu_sym_shortcut_label = 0x7f110011;

  public static final int abc_prepend_shortcut_label = 0x7f110012;

  public static final int abc_search_hint = 0x7f110013;

  public static final int abc_searchview_description_clear = 0x7f110014;

  public static final int abc_searchview_description_query = 0x7f110015;

  public static final int abc_searchview_description_search = 0x7f110016;

  public static final int abc_searchview_description_submit = 0x7f110017;

  public static final int abc_searchview_description_voice = 0x7f110018;

  public static final int abc_shareactionprovider_share_with = 0x7f110019;

  public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;

  public static final int abc_toolbar_collapse_description = 0x7f11001b;

  /**
   * A blank final with no initializer, so it holds 0 until the static block at the end of the
   * class runs. Because it is not a constant variable, it cannot be used as a switch case label or
   * as an annotation argument. Other classes read it from this class at run time instead of
   * carrying a copied value.
   */
  public static final int app_name;

  /**
   * Order is by character code, and '_' (95) is below every lowercase letter, which is why
   * app_name precedes appbar_scrolling_view_behavior. The value app_name receives, 0x7f11004b,
   * lies between 0x7f11001b above and 0x7f110056 here, so ascending order holds even though it is
   * assigned separately.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f110056;

  /**
   * The second blank final, given 0x7f110057 by the static block. That is one more than the
   * 0x7f110056 just above, so the two fields are adjacent in value. The switch-label and inlining
   * limits described for app_name apply here too.
   */
  public static final int append_string;

  /**
   * From here the values are no longer contiguous. ascending is 0x7f11005a, three above
   * append_string, and later neighbours jump further, such as btn_resend_count at 0x7f110070
   * followed by catalog at 0x7f110082. A loop over a numeric range of identifiers would therefore
   * hit values that no field here names.
   */
  public static final int ascending = 0x7f11005a;

  public static final int auto_pay_chapter_switch = 0x7f110060;

  public static final int background = 0x7f110061;

  public static final int banner_ad_tip = 0x7f110062;

  public static final int bottom_sheet_behavior = 0x7f11006d;

  /**
   * btn_cancel, btn_confirm and btn_resend_count take the three consecutive values 0x7f11006e to
   * 0x7f110070, so name order and value order agree within this small group as they do across the
   * whole class.
   */
  public static final int btn_cancel = 0x7f11006e;

  public static final int btn_confirm = 0x7f11006f;

  public static final int btn_resend_count = 0x7f110070;

  public static final int catalog = 0x7f110082;

  public static final int character_counter_content_description = 0x7f110084;

  public static final int character_counter_overflowed_content_description = 0x7f110085;

  public static final int character_counter_pattern = 0x7f110086;

  public static final int chip_text = 0x7f11008a;

  public static final int clear_text_end_icon_content_description = 0x7f110095;

  public static final int contact_phone_number = 0x7f1100a4;

  public static final int content = 0x7f1100a5;

  public static final int content_description_novel_loading = 0x7f1100a6;

  /**
   * core_add_group at 0x7f1100ad is followed by day at 0x7f1100be, a gap of 0x11. Nothing in this
   * class depends on the size of such gaps.
   */
  public static final int core_add_group = 0x7f1100ad;

  public static final int day = 0x7f1100be;

  public static final int default_text = 0x7f1100c0;

  public static final int descending = 0x7f1100c3;

  public static final int dial_phone = 0x7f1100c7;

  public static final int dialog_progress_next = 0x7f1100cc;

  public static final int dialog_progress_pre = 0x7f1100cd;

  public static final int error_icon_content_description = 0x7f1100d1;

  public static final int exit_auto_read = 0x7f1100d3;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100d6;

  public static final int fab_transformation_scrim_behavior = 0x7f1100d7;

  public static final int fab_transformation_sheet_behavior = 0x7f1100d8;

  public static final int fast = 0x7f1100db;

  /**
   * A name that is a prefix of another sorts first. feed_back_hint_1 (0x7f1100df) therefore comes
   * before feed_back_hint_1_1 (0x7f1100e0), and both come before feed_back_hint_2 (0x7f1100e1).
   */
  public static final int feed_back_hint_1 = 0x7f1100df;

  public static final int feed_back_hint_1_1 = 0x7f1100e0;

  public static final int feed_back_hint_2 = 0x7f1100e1;

  public static final int feed_back_need_contact_us = 0x7f1100e2;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110112;

  public static final int hours_ago = 0x7f11013c;

  public static final int icon_content_description = 0x7f11013e;

  public static final int input_right_phone_number = 0x7f110158;

  public static final int item_view_role_description = 0x7f110166;

  public static final int just_now = 0x7f11016f;

  public static final int label_back = 0x7f110170;

  public static final int load_end = 0x7f110175;

  public static final int load_failed = 0x7f110176;

  public static final int loading = 0x7f110177;

  public static final int main_tag_catalog = 0x7f1101bd;

  public static final int main_tag_progress = 0x7f1101be;

  public static final int material_slider_range_end = 0x7f1101f5;

  public static final int material_slider_range_start = 0x7f1101f6;

  public static final int message_net_error = 0x7f11021f;

  public static final int message_pay_success = 0x7f110220;

  public static final int message_permission_hint = 0x7f110221;

  public static final int message_server_error = 0x7f110222;

  public static final int minutes_ago = 0x7f110224;

  /**
   * Begins 35 consecutive values, 0x7f110230 through 0x7f110252, covering every field named mtrl_.
   * The 31 mtrl_picker_ fields among them run from 0x7f110234 to 0x7f110252.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f110230;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110231;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110232;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110233;

  public static final int mtrl_picker_a11y_next_month = 0x7f110234;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110235;

  public static final int mtrl_picker_announce_current_selection = 0x7f110236;

  public static final int mtrl_picker_cancel = 0x7f110237;

  public static final int mtrl_picker_confirm = 0x7f110238;

  public static final int mtrl_picker_date_header_selected = 0x7f110239;

  public static final int mtrl_picker_date_header_title = 0x7f11023a;

  public static final int mtrl_picker_date_header_unselected = 0x7f11023b;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11023c;

  public static final int mtrl_picker_invalid_format = 0x7f11023d;

  public static final int mtrl_picker_invalid_format_example = 0x7f11023e;

  public static final int mtrl_picker_invalid_format_use = 0x7f11023f;

  public static final int mtrl_picker_invalid_range = 0x7f110240;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110241;

  public static final int mtrl_picker_out_of_range = 0x7f110242;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110243;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110244;

  public static final int mtrl_picker_range_header_selected = 0x7f110245;

  public static final int mtrl_picker_range_header_title = 0x7f110246;

  public static final int mtrl_picker_range_header_unselected = 0x7f110247;

  public static final int mtrl_picker_save = 0x7f110248;

  public static final int mtrl_picker_text_input_date_hint = 0x7f110249;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11024a;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11024b;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11024c;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11024d;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f11024e;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11024f;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110250;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110251;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110252;

  /**
   * negative (0x7f110265) and positive (0x7f1102f7) are far apart because positions follow name
   * order, not any pairing of meaning. Neither value can be derived from the other by an offset.
   */
  public static final int negative = 0x7f110265;

  public static final int new_user_guide_tip_left = 0x7f110268;

  public static final int new_user_guide_tip_middle = 0x7f110269;

  public static final int new_user_guide_tip_right = 0x7f11026a;

  public static final int night = 0x7f11026d;

  /**
   * The 19 novel_ fields fill 0x7f110271 to 0x7f110283 with no gap. A new novel_ name therefore
   * cannot get a value between them without breaking the ascending order kept throughout the
   * class.
   */
  public static final int novel_cancel_auto_pay = 0x7f110271;

  public static final int novel_disable_auto_pay_toast = 0x7f110272;

  public static final int novel_insert_ad_download = 0x7f110273;

  public static final int novel_insert_ad_feedback = 0x7f110274;

  public static final int novel_loading_error_tip = 0x7f110275;

  public static final int novel_native_reader_author = 0x7f110276;

  public static final int novel_native_reader_channel_dialog_hint = 0x7f110277;

  public static final int novel_native_reader_channel_dialog_tip = 0x7f110278;

  public static final int novel_native_reader_close_parse = 0x7f110279;

  public static final int novel_native_reader_gift = 0x7f11027a;

  public static final int novel_native_reader_shelf = 0x7f11027b;

  public static final int novel_native_reader_source_page = 0x7f11027c;

  public static final int novel_purchase_bottom_dialog_tip = 0x7f11027d;

  public static final int novel_reader_day_mode = 0x7f11027e;

  public static final int novel_reader_descending = 0x7f11027f;

  public static final int novel_reader_error_tip = 0x7f110280;

  public static final int novel_reader_night_mode = 0x7f110281;

  public static final int novel_shelf_tip = 0x7f110282;

  public static final int novel_shelf_wording = 0x7f110283;

  public static final int page_turning = 0x7f11028a;

  public static final int password_toggle_content_description = 0x7f11028b;

  public static final int path_password_eye = 0x7f11028c;

  public static final int path_password_eye_mask_strike_through = 0x7f11028d;

  public static final int path_password_eye_mask_visible = 0x7f11028e;

  public static final int path_password_strike_through = 0x7f11028f;

  /**
   * The 13 permission_ fields are consecutive, 0x7f110293 to 0x7f11029f.
   * permission_denied_with_naac follows permission_denied because the shorter name is a prefix of
   * the longer.
   */
  public static final int permission_btn_next = 0x7f110293;

  public static final int permission_camera = 0x7f110294;

  public static final int permission_cancel = 0x7f110295;

  public static final int permission_denied = 0x7f110296;

  public static final int permission_denied_with_naac = 0x7f110297;

  public static final int permission_dialog_msg = 0x7f110298;

  public static final int permission_dialog_title = 0x7f110299;

  public static final int permission_ensure = 0x7f11029a;

  public static final int permission_go_to_setting = 0x7f11029b;

  public static final int permission_location = 0x7f11029c;

  public static final int permission_reject = 0x7f11029d;

  public static final int permission_storage = 0x7f11029e;

  public static final int permission_title = 0x7f11029f;

  /**
   * The eight pickerview_ fields use 0x7f1102a9 to 0x7f1102b0 in order. Names with similar wording
   * elsewhere still carry unrelated values: pickerview_cancel here, against mtrl_picker_cancel at
   * 0x7f110237.
   */
  public static final int pickerview_cancel = 0x7f1102a9;

  public static final int pickerview_day = 0x7f1102aa;

  public static final int pickerview_hours = 0x7f1102ab;

  public static final int pickerview_minutes = 0x7f1102ac;

  public static final int pickerview_month = 0x7f1102ad;

  public static final int pickerview_seconds = 0x7f1102ae;

  public static final int pickerview_submit = 0x7f1102af;

  public static final int pickerview_year = 0x7f1102b0;

  public static final int positive = 0x7f1102f7;

  public static final int reader_audio_play_current_page = 0x7f11030b;

  public static final int reader_eye_protection = 0x7f11030c;

  public static final int reader_lib_app_name = 0x7f11030d;

  public static final int reader_lib_more_settings = 0x7f11030e;

  /**
   * These four names share everything up to the numeric suffix, so the suffixes 4000, 6001, 6002
   * and 8000 alone decide their order. That gives the unbroken values 0x7f110328 to 0x7f11032b.
   */
  public static final int resultcode_alipay_ERROR_4000 = 0x7f110328;

  public static final int resultcode_alipay_ERROR_6001 = 0x7f110329;

  public static final int resultcode_alipay_ERROR_6002 = 0x7f11032a;

  public static final int resultcode_alipay_ERROR_8000 = 0x7f11032b;

  public static final int score_lack = 0x7f110330;

  public static final int screen_brightness = 0x7f110333;

  public static final int search_menu_title = 0x7f110334;

  public static final int send_err = 0x7f11033f;

  public static final int setting = 0x7f110348;

  public static final int setting_auto_read = 0x7f110349;

  public static final int simulation = 0x7f11035a;

  public static final int sliding_page = 0x7f11035d;

  public static final int slow = 0x7f11035e;

  /**
   * The 17 srl_ fields occupy 0x7f110361 to 0x7f110371 without gaps. srl_component_falsify
   * precedes srl_content_empty because 'm' comes before 'n', and both precede the footer and
   * header groups, whose suffixes are again in character order.
   */
  public static final int srl_component_falsify = 0x7f110361;

  public static final int srl_content_empty = 0x7f110362;

  public static final int srl_footer_failed = 0x7f110363;

  public static final int srl_footer_finish = 0x7f110364;

  public static final int srl_footer_loading = 0x7f110365;

  public static final int srl_footer_nothing = 0x7f110366;

  public static final int srl_footer_pulling = 0x7f110367;

  public static final int srl_footer_refreshing = 0x7f110368;

  public static final int srl_footer_release = 0x7f110369;

  public static final int srl_header_failed = 0x7f11036a;

  public static final int srl_header_finish = 0x7f11036b;

  public static final int srl_header_loading = 0x7f11036c;

  public static final int srl_header_pulling = 0x7f11036d;

  public static final int srl_header_refreshing = 0x7f11036e;

  public static final int srl_header_release = 0x7f11036f;

  public static final int srl_header_secondary = 0x7f110370;

  public static final int srl_header_update = 0x7f110371;

  public static final int standard = 0x7f110373;

  public static final int status_bar_notification_info_overflow = 0x7f110376;

  public static final int string_set = 0x7f110377;

  public static final int string_text_hint = 0x7f110378;

  public static final int system_tips = 0x7f11037f;

  /**
   * The text_ fields are not contiguous. text_all_class_type is 0x7f110385 and text_app_hint_mac
   * is 0x7f110387, and larger jumps follow, for example text_error at 0x7f1103a6 and then
   * text_input_code at 0x7f1103ba. Only the seven text_share_ fields, 0x7f110410 to 0x7f110416,
   * form an unbroken run.
   */
  public static final int text_all_class_type = 0x7f110385;

  public static final int text_app_hint_mac = 0x7f110387;

  public static final int text_call = 0x7f11038c;

  public static final int text_cancel = 0x7f11038e;

  public static final int text_commit = 0x7f110394;

  public static final int text_commit_and_save = 0x7f110395;

  public static final int text_complain = 0x7f110396;

  public static final int text_complained = 0x7f110397;

  /**
   * text_contact_us_notice_1 (0x7f11039a) precedes text_contact_us_notice_1_1 (0x7f11039b), which
   * precedes text_contact_us_notice_2. The _mac_ names come after the numbered ones because digits
   * sort before letters.
   */
  public static final int text_contact_us_notice_1 = 0x7f11039a;

  public static final int text_contact_us_notice_1_1 = 0x7f11039b;

  public static final int text_contact_us_notice_2 = 0x7f11039c;

  public static final int text_contact_us_notice_3 = 0x7f11039d;

  public static final int text_contact_us_notice_mac_1_1 = 0x7f11039e;

  public static final int text_contact_us_notice_mac_2 = 0x7f11039f;

  public static final int text_digits_number = 0x7f1103a3;

  public static final int text_digits_number_with_point = 0x7f1103a4;

  public static final int text_error = 0x7f1103a6;

  public static final int text_input_code = 0x7f1103ba;

  public static final int text_input_password = 0x7f1103bb;

  public static final int text_input_password_again = 0x7f1103bc;

  public static final int text_input_phone_or_username = 0x7f1103be;

  public static final int text_name = 0x7f1103d1;

  public static final int text_net_error = 0x7f1103d4;

  public static final int text_next = 0x7f1103d5;

  public static final int text_pleas_multi_choose = 0x7f1103e7;

  public static final int text_release = 0x7f1103f5;

  public static final int text_release_find_work_card = 0x7f1103f6;

  public static final int text_release_find_work_info = 0x7f1103f7;

  public static final int text_release_second_exchange = 0x7f1103fb;

  public static final int text_search = 0x7f110405;

  public static final int text_send_code = 0x7f11040c;

  public static final int text_sex = 0x7f11040f;

  public static final int text_share_hint_1 = 0x7f110410;

  public static final int text_share_hint_2 = 0x7f110411;

  public static final int text_share_hint_3 = 0x7f110412;

  public static final int text_share_qq = 0x7f110413;

  public static final int text_share_qq_zone = 0x7f110414;

  public static final int text_share_wx = 0x7f110415;

  public static final int text_share_wx_zone = 0x7f110416;

  public static final int text_size = 0x7f110418;

  public static final int text_sure = 0x7f11041a;

  public static final int text_time_h_m_s = 0x7f11041f;

  /**
   * text_zero is the last text_ field at 0x7f11042a, and tips_first_chapter follows directly at
   * 0x7f11042b. Groups of names can therefore abut with no gap between them.
   */
  public static final int text_zero = 0x7f11042a;

  public static final int tips_first_chapter = 0x7f11042b;

  public static final int tips_last_add_shelf = 0x7f11042c;

  public static final int tips_last_chapter = 0x7f11042d;

  public static final int title = 0x7f110431;

  public static final int total_chapter_info_finished = 0x7f110435;

  public static final int total_chapter_info_ing = 0x7f110436;

  public static final int total_chapter_info_num = 0x7f110437;

  public static final int translation = 0x7f110438;

  /**
   * Opens the longest unbroken run in the class: 114 fields named tt_, each one above the
   * previous, from 0x7f110439 to 0x7f1104aa. tt_00_00 comes first because '0' sorts before any
   * letter.
   */
  public static final int tt_00_00 = 0x7f110439;

  public static final int tt_ad = 0x7f11043a;

  public static final int tt_ad_logo_txt = 0x7f11043b;

  public static final int tt_app_name = 0x7f11043c;

  public static final int tt_app_privacy_dialog_title = 0x7f11043d;

  /**
   * The 49 tt_appdownloader_ fields inside that run span 0x7f11043e to 0x7f11046e. Their suffixes
   * are in character order, for example button_cancel_download, then button_queue_for_wifi, then
   * button_start_now.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f11043e;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f11043f;

  public static final int tt_appdownloader_button_start_now = 0x7f110440;

  public static final int tt_appdownloader_download_percent = 0x7f110441;

  public static final int tt_appdownloader_download_remaining = 0x7f110442;

  public static final int tt_appdownloader_download_unknown_title = 0x7f110443;

  public static final int tt_appdownloader_duration_hours = 0x7f110444;

  public static final int tt_appdownloader_duration_minutes = 0x7f110445;

  public static final int tt_appdownloader_duration_seconds = 0x7f110446;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f110447;

  public static final int tt_appdownloader_label_cancel = 0x7f110448;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f110449;

  public static final int tt_appdownloader_label_ok = 0x7f11044a;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f11044b;

  public static final int tt_appdownloader_notification_download = 0x7f11044c;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f11044d;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f11044e;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f11044f;

  public static final int tt_appdownloader_notification_download_continue = 0x7f110450;

  public static final int tt_appdownloader_notification_download_delete = 0x7f110451;

  public static final int tt_appdownloader_notification_download_failed = 0x7f110452;

  public static final int tt_appdownloader_notification_download_install = 0x7f110453;

  public static final int tt_appdownloader_notification_download_open = 0x7f110454;

  public static final int tt_appdownloader_notification_download_pause = 0x7f110455;

  public static final int tt_appdownloader_notification_download_restart = 0x7f110456;

  public static final int tt_appdownloader_notification_download_resume = 0x7f110457;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f110458;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f110459;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f11045a;

  public static final int tt_appdownloader_notification_downloading = 0x7f11045b;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f11045c;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f11045d;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f11045e;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f11045f;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f110460;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f110461;

  public static final int tt_appdownloader_notification_pausing = 0x7f110462;

  public static final int tt_appdownloader_notification_prepare = 0x7f110463;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f110464;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f110465;

  public static final int tt_appdownloader_notification_request_message = 0x7f110466;

  public static final int tt_appdownloader_notification_request_title = 0x7f110467;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f110468;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f110469;

  public static final int tt_appdownloader_tip = 0x7f11046a;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f11046b;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f11046c;

  public static final int tt_appdownloader_wifi_required_body = 0x7f11046d;

  public static final int tt_appdownloader_wifi_required_title = 0x7f11046e;

  public static final int tt_auto_play_cancel_text = 0x7f11046f;

  public static final int tt_cancel = 0x7f110470;

  public static final int tt_click_replay = 0x7f110471;

  public static final int tt_comment_num = 0x7f110472;

  public static final int tt_comment_num_backup = 0x7f110473;

  public static final int tt_comment_score = 0x7f110474;

  public static final int tt_common_download_app_detail = 0x7f110475;

  public static final int tt_common_download_app_privacy = 0x7f110476;

  public static final int tt_common_download_cancel = 0x7f110477;

  public static final int tt_confirm_download = 0x7f110478;

  public static final int tt_confirm_download_have_app_name = 0x7f110479;

  public static final int tt_dislike_comment_hint = 0x7f11047a;

  public static final int tt_dislike_feedback_repeat = 0x7f11047b;

  public static final int tt_dislike_feedback_success = 0x7f11047c;

  public static final int tt_dislike_header_tv_back = 0x7f11047d;

  public static final int tt_dislike_header_tv_title = 0x7f11047e;

  public static final int tt_dislike_other_suggest = 0x7f11047f;

  public static final int tt_dislike_other_suggest_out = 0x7f110480;

  public static final int tt_dislike_submit = 0x7f110481;

  public static final int tt_download = 0x7f110482;

  public static final int tt_download_finish = 0x7f110483;

  public static final int tt_feedback = 0x7f110484;

  public static final int tt_full_screen_skip_tx = 0x7f110485;

  public static final int tt_image_download_apk = 0x7f110486;

  public static final int tt_install = 0x7f110487;

  public static final int tt_label_cancel = 0x7f110488;

  public static final int tt_label_ok = 0x7f110489;

  public static final int tt_no_network = 0x7f11048a;

  public static final int tt_open_app_detail_developer = 0x7f11048b;

  public static final int tt_open_app_detail_privacy = 0x7f11048c;

  public static final int tt_open_app_detail_privacy_list = 0x7f11048d;

  public static final int tt_open_app_name = 0x7f11048e;

  public static final int tt_open_app_version = 0x7f11048f;

  public static final int tt_open_landing_page_app_name = 0x7f110490;

  public static final int tt_permission_denied = 0x7f110491;

  public static final int tt_playable_btn_play = 0x7f110492;

  public static final int tt_quit = 0x7f110493;

  public static final int tt_request_permission_descript_external_storage = 0x7f110494;

  public static final int tt_request_permission_descript_location = 0x7f110495;

  public static final int tt_request_permission_descript_read_phone_state = 0x7f110496;

  public static final int tt_reward_feedback = 0x7f110497;

  public static final int tt_reward_screen_skip_tx = 0x7f110498;

  public static final int tt_splash_backup_ad_btn = 0x7f110499;

  public static final int tt_splash_backup_ad_title = 0x7f11049a;

  public static final int tt_splash_click_bar_text = 0x7f11049b;

  public static final int tt_splash_skip_tv_text = 0x7f11049c;

  public static final int tt_tip = 0x7f11049d;

  public static final int tt_unlike = 0x7f11049e;

  /**
   * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB take 0x7f11049f, 0x7f1104a0
   * and 0x7f1104a1. Each name extends the one before it, and the shorter name sorts first.
   */
  public static final int tt_video_bytesize = 0x7f11049f;

  public static final int tt_video_bytesize_M = 0x7f1104a0;

  public static final int tt_video_bytesize_MB = 0x7f1104a1;

  public static final int tt_video_continue_play = 0x7f1104a2;

  public static final int tt_video_dial_phone = 0x7f1104a3;

  public static final int tt_video_dial_replay = 0x7f1104a4;

  public static final int tt_video_download_apk = 0x7f1104a5;

  public static final int tt_video_mobile_go_detail = 0x7f1104a6;

  public static final int tt_video_retry_des_txt = 0x7f1104a7;

  public static final int tt_video_without_wifi_tips = 0x7f1104a8;

  public static final int tt_web_title_default = 0x7f1104a9;

  public static final int tt_will_play = 0x7f1104aa;

  /**
   * Sits seven above tt_will_play: 0x7f1104b1 minus 0x7f1104aa.
   */
  public static final int up_and_down = 0x7f1104b1;

  /**
   * The last field and the largest value, 0x7f1105e5, reached after a jump of 0x134 from
   * up_and_down at 0x7f1104b1.
   */
  public static final int xrv_no_more_data = 0x7f1105e5;

  static {
    // Runs once, when the class is initialized, after the field initializers above. It assigns the
    // only two blank finals, each exactly once, as Java requires for a static final field without
    // an initializer. Moving either value into its declaration would make that field a
    // compile-time constant that other classes inline.
    app_name = 0x7f11004b;
    append_string = 0x7f110057;
  }

  /**
   * Private and empty: the class exists only for its static fields, and no code in it creates an
   * instance.
   */
  private R$string() {}
}
