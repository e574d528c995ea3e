/*
 * Gives each image asset in this resource group a named int identifier that Android resource
 * lookups accept. Every value shares the upper half 0x7f0e and differs only in its low 16-bit
 * entry index. That index starts at 0x0000 and rises by one with each declaration up to 0x0331, so
 * the 818 constants fill a range with no gaps. The class has no state and no behaviour: each field
 * is a compile-time constant, so javac copies the number into every class that names it. An
 * identifier only resolves correctly against the resource table built together with these exact
 * values.
 */
package com.daltato.entry;

/**
 * Only static constants live here. The class is final and its one constructor is private, so it
 * can be neither subclassed nor instantiated, and every use is a static reference such as
 * R$mipmap.app_ic_holder. Because each field is a static final int with a constant initializer, it
 * can also serve as a case label in a switch statement.
 */
public final class R$mipmap {
  /**
   * Values follow Android's 0xPPTTEEEE resource ID layout. 0x7f is the package byte for an app's
   * own resources, 0x0e is the type byte shared by every constant here, and the last four hex
   * digits are the entry index. This first entry has index 0, which as an int is 2131623936
   * (0x7f0e × 65536). The value is positive because the top bit is clear. It is also nonzero, as
   * every value here is, so none can be mistaken for 0, which Android treats as "no resource".
   */
  public static final int app_gdzh_ic_find_job_select_false = 0x7f0e0000;

  /**
   * The ten app_gdzh_ constants hold indices 0 through 9, in five _false/_true pairs with _false
   * first: 0/1, 2/3, 4/5, 6/7, 8/9. Adjacency is only a property of this table; nothing in the
   * language ties a pair together, so each must be referenced by its own name.
   */
  public static final int app_gdzh_ic_find_job_select_true = 0x7f0e0001;

  public static final int app_gdzh_ic_find_worker_select_false = 0x7f0e0002;

  public static final int app_gdzh_ic_find_worker_select_true = 0x7f0e0003;

  public static final int app_gdzh_ic_msg_select_false = 0x7f0e0004;

  public static final int app_gdzh_ic_msg_select_true = 0x7f0e0005;

  public static final int app_gdzh_ic_user_center_find_worker_select_false = 0x7f0e0006;

  public static final int app_gdzh_ic_user_center_find_worker_select_true = 0x7f0e0007;

  public static final int app_gdzh_ic_waa_select_false = 0x7f0e0008;

  public static final int app_gdzh_ic_waa_select_true = 0x7f0e0009;

  /**
   * Index 0x000a is 10, directly after the last app_gdzh_ pair. In logs that print IDs in decimal
   * it appears as 2131623946. Subtracting 2131623936 from any value in this class gives its entry
   * index, here 10.
   */
  public static final int app_home_ic_arrow_right_more = 0x7f0e000a;

  /**
   * The app_ic_ constants run from 0x000b (11) to 0x0022 (34), 24 entries. Together with the
   * app_gdzh_, app_home_, app_launch_ and app_pic_ entries around them, the app_ prefix spans
   * indices 0 to 37, 38 constants in all.
   */
  public static final int app_ic_arrow_bottom_black = 0x7f0e000b;

  public static final int app_ic_find_job_select_false = 0x7f0e000c;

  public static final int app_ic_find_job_select_true = 0x7f0e000d;

  public static final int app_ic_find_worker_select_false = 0x7f0e000e;

  public static final int app_ic_find_worker_select_true = 0x7f0e000f;

  /**
   * app_ic_holder (0x10, index 16), common_ic_holder (0x33, index 51) and waa__ic_holder (0x187,
   * index 391) are three distinct IDs. The same holds across the whole class: similar names under
   * different prefixes never share a value. Swapping one for another still compiles but refers to
   * a different entry.
   */
  public static final int app_ic_holder = 0x7f0e0010;

  public static final int app_ic_home_invite = 0x7f0e0011;

  public static final int app_ic_home_select_false = 0x7f0e0012;

  /**
   * The app_ic_ _false/_true pairs sit on consecutive indices: find_job 0x0c/0x0d, find_worker
   * 0x0e/0x0f, home 0x12/0x13, user 0x1b/0x1c and waa 0x1d/0x1e. The _false member is not always
   * on an even index; user_select_false is 27. So parity can't be used to tell the two apart.
   */
  public static final int app_ic_home_select_true = 0x7f0e0013;

  public static final int app_ic_home_share_one = 0x7f0e0014;

  public static final int app_ic_home_share_two = 0x7f0e0015;

  public static final int app_ic_home_top_bar = 0x7f0e0016;

  public static final int app_ic_play_game_get_score = 0x7f0e0017;

  public static final int app_ic_search_gray = 0x7f0e0018;

  public static final int app_ic_share_game_hint = 0x7f0e0019;

  public static final int app_ic_share_get_score = 0x7f0e001a;

  public static final int app_ic_user_select_false = 0x7f0e001b;

  public static final int app_ic_user_select_true = 0x7f0e001c;

  public static final int app_ic_waa_select_false = 0x7f0e001d;

  public static final int app_ic_waa_select_true = 0x7f0e001e;

  public static final int app_ic_welfare_formal_bg = 0x7f0e001f;

  public static final int app_ic_welfare_temp_bg = 0x7f0e0020;

  public static final int app_ic_welfare_temp_new_bg = 0x7f0e0021;

  public static final int app_ic_yp_toutiao = 0x7f0e0022;

  /**
   * The two app_launch_ entries take 0x23 and 0x24 (35 and 36). They are followed by
   * app_pic_home_bg_top at 0x25 (37), the last app_ index before the bg_ entry.
   */
  public static final int app_launch_bg_bg = 0x7f0e0023;

  public static final int app_launch_logo = 0x7f0e0024;

  public static final int app_pic_home_bg_top = 0x7f0e0025;

  /**
   * This is the only bg_ constant, at index 0x26 (38), which is 2131623974 in decimal.
   */
  public static final int bg_jgjz_create_img_rq = 0x7f0e0026;

  /**
   * The common_ constants cover 0x27 to 0x3a, 20 entries with indices 39 through 58.
   * common_gray_close (0x27) and core_gray_close (0x3c) differ by 21 even though their names
   * differ only in the prefix.
   */
  public static final int common_gray_close = 0x7f0e0027;

  public static final int common_ic_add_wx_group = 0x7f0e0028;

  public static final int common_ic_bg_update_app = 0x7f0e0029;

  public static final int common_ic_customer_service = 0x7f0e002a;

  /**
   * The common_ic_float_ run fills 0x2b through 0x32, eight consecutive entries from 43 to 50,
   * with no other names interleaved.
   */
  public static final int common_ic_float_cancel = 0x7f0e002b;

  public static final int common_ic_float_free_points_to_give = 0x7f0e002c;

  public static final int common_ic_float_free_to_get_present = 0x7f0e002d;

  public static final int common_ic_float_invite_to_gain_points = 0x7f0e002e;

  public static final int common_ic_float_play_game_to_gain_points = 0x7f0e002f;

  public static final int common_ic_float_points_recharge = 0x7f0e0030;

  public static final int common_ic_float_share_to_gain_points = 0x7f0e0031;

  public static final int common_ic_float_share_to_group = 0x7f0e0032;

  public static final int common_ic_holder = 0x7f0e0033;

  public static final int common_ic_qr_frame = 0x7f0e0034;

  public static final int common_ic_share_head = 0x7f0e0035;

  /**
   * The common_ic_share_ entries are 0x35 to 0x3a, six constants. Same-suffix share entries also
   * appear under the bare ic_ prefix (0xa2 to 0xa6), under machine_ic_ (0xf8 to 0xfb) and under
   * icon_web_share (0xc8 to 0xcc). Each is a separate ID, so changing the constant used at a call
   * site changes which asset is loaded.
   */
  public static final int common_ic_share_qq = 0x7f0e0036;

  public static final int common_ic_share_qq_zone = 0x7f0e0037;

  public static final int common_ic_share_qr_code = 0x7f0e0038;

  public static final int common_ic_share_wx = 0x7f0e0039;

  public static final int common_ic_share_wx_zone = 0x7f0e003a;

  /**
   * The four core_ constants occupy 0x3b to 0x3e, indices 59 to 62. core_ic_add_wx_group (0x3d) is
   * a different ID from common_ic_add_wx_group (0x28) and work_ic_add_wx_group (0x1e4).
   */
  public static final int core_add_img = 0x7f0e003b;

  public static final int core_gray_close = 0x7f0e003c;

  public static final int core_ic_add_wx_group = 0x7f0e003d;

  public static final int core_ic_close_dark = 0x7f0e003e;

  /**
   * Bare ic_ constants start here at 0x3f (63) and end with ic_wechat_checking_img at 0xc7 (199),
   * 137 entries in all, second in size only to work_. ic__jgjz_create_img_close comes ahead of
   * ic_album_no_data in this sequence. That is consistent with '_' (0x5F) ordering before 'a'
   * (0x61) in ASCII.
   */
  public static final int ic__jgjz_create_img_close = 0x7f0e003f;

  public static final int ic_album_no_data = 0x7f0e0040;

  public static final int ic_arrow_down_black = 0x7f0e0041;

  public static final int ic_back_dark_with_words = 0x7f0e0042;

  public static final int ic_back_white_with_words = 0x7f0e0043;

  /**
   * The six ic_building_home_ constants use indices 68 to 73, and the numeric suffix rises with
   * the index. Suffix n maps to index 67 + n; for example, _4 is 71, or 0x47. This arithmetic
   * holds only for the values currently written here.
   */
  public static final int ic_building_home_1 = 0x7f0e0044;

  public static final int ic_building_home_2 = 0x7f0e0045;

  public static final int ic_building_home_3 = 0x7f0e0046;

  public static final int ic_building_home_4 = 0x7f0e0047;

  public static final int ic_building_home_5 = 0x7f0e0048;

  public static final int ic_building_home_6 = 0x7f0e0049;

  public static final int ic_close = 0x7f0e004a;

  public static final int ic_core_dialog_net_error = 0x7f0e004b;

  public static final int ic_create_img_return = 0x7f0e004c;

  public static final int ic_create_img_save = 0x7f0e004d;

  public static final int ic_create_img_wechat = 0x7f0e004e;

  public static final int ic_find_work_phone = 0x7f0e004f;

  public static final int ic_go_time_keeping_organization = 0x7f0e0050;

  public static final int ic_go_time_keeping_person = 0x7f0e0051;

  /**
   * The three ic_guide_ constants sit at 0x52, 0x53 and 0x54. Suffix n maps to index 81 + n, so _1
   * is 82 and _3 is 84.
   */
  public static final int ic_guide_1 = 0x7f0e0052;

  public static final int ic_guide_2 = 0x7f0e0053;

  public static final int ic_guide_3 = 0x7f0e0054;

  /**
   * The three ic_help_and_feedback_ entries are 0x55 to 0x57 (85 to 87). They are immediately
   * followed by ic_history_item_del at 0x58.
   */
  public static final int ic_help_and_feedback_callback = 0x7f0e0055;

  public static final int ic_help_and_feedback_more = 0x7f0e0056;

  public static final int ic_help_and_feedback_use = 0x7f0e0057;

  public static final int ic_history_item_del = 0x7f0e0058;

  /**
   * The ic_home_ run covers 0x59 (89) through 0x6b (107), 19 constants between ic_history_item_del
   * and the ic_item_ entries.
   */
  public static final int ic_home_app_notice = 0x7f0e0059;

  public static final int ic_home_building_project = 0x7f0e005a;

  public static final int ic_home_factory_find_worker = 0x7f0e005b;

  public static final int ic_home_find_building_worker = 0x7f0e005c;

  public static final int ic_home_find_decoration_worker = 0x7f0e005d;

  public static final int ic_home_find_driver = 0x7f0e005e;

  public static final int ic_home_find_welders = 0x7f0e005f;

  public static final int ic_home_finishing_project = 0x7f0e0060;

  public static final int ic_home_invite_friend = 0x7f0e0061;

  public static final int ic_home_location = 0x7f0e0062;

  public static final int ic_home_logo = 0x7f0e0063;

  public static final int ic_home_machie_rent = 0x7f0e0064;

  public static final int ic_home_real_name_find = 0x7f0e0065;

  public static final int ic_home_release_find_worker = 0x7f0e0066;

  public static final int ic_home_second_hand_transactions = 0x7f0e0067;

  public static final int ic_home_sign = 0x7f0e0068;

  public static final int ic_home_tab_present_exp = 0x7f0e0069;

  public static final int ic_home_tender_and_shopping = 0x7f0e006a;

  public static final int ic_home_tools_mall = 0x7f0e006b;

  /**
   * The ic_item_group_ entries are 0x6c to 0x6e, and the ic_item_watermark_ entries are 0x6f to
   * 0x72. That makes seven ic_item_ constants, indices 108 to 114.
   */
  public static final int ic_item_group_borrowing = 0x7f0e006c;

  public static final int ic_item_group_other = 0x7f0e006d;

  public static final int ic_item_group_payoff = 0x7f0e006e;

  public static final int ic_item_watermark_edit = 0x7f0e006f;

  public static final int ic_item_watermark_gcsy = 0x7f0e0070;

  public static final int ic_item_watermark_sjsy = 0x7f0e0071;

  public static final int ic_item_watermark_wsy = 0x7f0e0072;

  public static final int ic_jg_dialog_tip_01 = 0x7f0e0073;

  public static final int ic_jg_dialog_tip_02 = 0x7f0e0074;

  public static final int ic_jgjz_kqb = 0x7f0e0075;

  public static final int ic_jgjz_sctp = 0x7f0e0076;

  public static final int ic_jgjz_wxdz = 0x7f0e0077;

  public static final int ic_jgjz_xiaz = 0x7f0e0078;

  public static final int ic_jigong_present_exp = 0x7f0e0079;

  public static final int ic_launch_bg = 0x7f0e007a;

  /**
   * ic_launcher is index 0x7b (123), 2131624059 in decimal. workandaccount_ic_launcher (0x2c7) and
   * worknew_ic_launcher (0x316) are separate entries with their own IDs.
   */
  public static final int ic_launcher = 0x7f0e007b;

  public static final int ic_list_contacts = 0x7f0e007c;

  public static final int ic_list_location = 0x7f0e007d;

  public static final int ic_list_statue = 0x7f0e007e;

  public static final int ic_login_close = 0x7f0e007f;

  public static final int ic_mac_home_release = 0x7f0e0080;

  /**
   * The ic_main_ run spans 0x81 to 0x8c, 12 constants. In each _select/_select_not pair the
   * _select_not entry is one index higher, for example 0x82 and 0x83 for find_work, or 0x8b and
   * 0x8c for user_center.
   */
  public static final int ic_main_add = 0x7f0e0081;

  public static final int ic_main_find_work_select = 0x7f0e0082;

  public static final int ic_main_find_work_select_not = 0x7f0e0083;

  public static final int ic_main_find_worker_select = 0x7f0e0084;

  public static final int ic_main_find_worker_select_not = 0x7f0e0085;

  public static final int ic_main_home_select = 0x7f0e0086;

  public static final int ic_main_home_select_not = 0x7f0e0087;

  public static final int ic_main_release_find_work = 0x7f0e0088;

  public static final int ic_main_release_find_work_card = 0x7f0e0089;

  public static final int ic_main_release_second_exchange = 0x7f0e008a;

  public static final int ic_main_user_center_select = 0x7f0e008b;

  public static final int ic_main_user_center_select_not = 0x7f0e008c;

  /**
   * The ic_mark_ constants run from 0x8d to 0x98, twelve entries from 141 to 152. The three kg_
   * entries are consecutive: disables 0x91, off 0x92, on 0x93.
   */
  public static final int ic_mark_address_icon = 0x7f0e008d;

  public static final int ic_mark_address_search = 0x7f0e008e;

  public static final int ic_mark_address_select = 0x7f0e008f;

  public static final int ic_mark_edit_alpha = 0x7f0e0090;

  public static final int ic_mark_kg_disables = 0x7f0e0091;

  public static final int ic_mark_kg_off = 0x7f0e0092;

  public static final int ic_mark_kg_on = 0x7f0e0093;

  public static final int ic_mark_project_check_in = 0x7f0e0094;

  public static final int ic_mark_select_address_city = 0x7f0e0095;

  public static final int ic_mark_select_address_down = 0x7f0e0096;

  public static final int ic_mark_select_address_refresh = 0x7f0e0097;

  public static final int ic_mark_time_tip = 0x7f0e0098;

  /**
   * ic_mb is index 0x99 (153) and ic_mb_yc is 0x9a (154); the suffixed name takes the next index.
   */
  public static final int ic_mb = 0x7f0e0099;

  public static final int ic_mb_yc = 0x7f0e009a;

  public static final int ic_node_name_edit = 0x7f0e009b;

  public static final int ic_notification_hint_top = 0x7f0e009c;

  public static final int ic_persent_exp_calendar_item = 0x7f0e009d;

  public static final int ic_placeholder_4x3 = 0x7f0e009e;

  public static final int ic_present_exp_dialog_close = 0x7f0e009f;

  public static final int ic_present_exp_finish_top = 0x7f0e00a0;

  public static final int ic_shape_share_bottom_ = 0x7f0e00a1;

  /**
   * The bare ic_share_ constants are 0xa2 to 0xa6, five entries. Their suffixes overlap with
   * common_ic_share_ and machine_ic_share_, but their values do not.
   */
  public static final int ic_share_qq = 0x7f0e00a2;

  public static final int ic_share_qq_zone = 0x7f0e00a3;

  public static final int ic_share_sms = 0x7f0e00a4;

  public static final int ic_share_wx = 0x7f0e00a5;

  public static final int ic_share_wx_zone = 0x7f0e00a6;

  /**
   * The five ic_shour_item_ constants fill 0xa7 to 0xab, indices 167 to 171.
   */
  public static final int ic_shour_item_borrowing = 0x7f0e00a7;

  public static final int ic_shour_item_mingle = 0x7f0e00a8;

  public static final int ic_shour_item_other_p = 0x7f0e00a9;

  public static final int ic_shour_item_project_funds = 0x7f0e00aa;

  public static final int ic_shour_item_wage = 0x7f0e00ab;

  /**
   * ic_single_perview_ (0xac, 0xad) and ic_single_preview_ (0xae to 0xb0) are separate name groups
   * with separate IDs. ic_single_perview_return (0xac) and ic_single_preview_return (0xb0) are
   * four indices apart.
   */
  public static final int ic_single_perview_return = 0x7f0e00ac;

  public static final int ic_single_perview_use = 0x7f0e00ad;

  public static final int ic_single_preview_qjg = 0x7f0e00ae;

  public static final int ic_single_preview_qjg_white = 0x7f0e00af;

  public static final int ic_single_preview_return = 0x7f0e00b0;

  public static final int ic_take_perview_delete = 0x7f0e00b1;

  public static final int ic_take_perview_use = 0x7f0e00b2;

  public static final int ic_triangle_down_black = 0x7f0e00b3;

  public static final int ic_wage_rules_on = 0x7f0e00b4;

  /**
   * The names beginning ic_watermar_ take 0xb5 to 0xbe (ten entries), and those beginning
   * ic_watermark_ take 0xbf to 0xc6 (eight entries). These are two distinct groups, and a constant
   * from one is never interchangeable with a constant from the other.
   */
  public static final int ic_watermar_16x9 = 0x7f0e00b5;

  public static final int ic_watermar_4x3 = 0x7f0e00b6;

  public static final int ic_watermar_change_camera = 0x7f0e00b7;

  public static final int ic_watermar_lists = 0x7f0e00b8;

  public static final int ic_watermar_lists_white = 0x7f0e00b9;

  public static final int ic_watermar_location = 0x7f0e00ba;

  public static final int ic_watermar_no_img = 0x7f0e00bb;

  public static final int ic_watermar_sgd_off = 0x7f0e00bc;

  public static final int ic_watermar_sgd_on = 0x7f0e00bd;

  public static final int ic_watermar_take_btn = 0x7f0e00be;

  public static final int ic_watermark_camera_qjg = 0x7f0e00bf;

  public static final int ic_watermark_camera_tip = 0x7f0e00c0;

  public static final int ic_watermark_checking_info = 0x7f0e00c1;

  public static final int ic_watermark_logo = 0x7f0e00c2;

  public static final int ic_watermark_preview_delete = 0x7f0e00c3;

  public static final int ic_watermark_preview_qjg = 0x7f0e00c4;

  public static final int ic_watermark_preview_wechat = 0x7f0e00c5;

  public static final int ic_watermark_return = 0x7f0e00c6;

  public static final int ic_wechat_checking_img = 0x7f0e00c7;

  /**
   * The five icon_ entries sit at 0xc8 to 0xcc, indices 200 to 204. They close the section that
   * the bare ic_ prefix opened at index 63.
   */
  public static final int icon_web_share = 0x7f0e00c8;

  public static final int icon_web_share_dialog_close = 0x7f0e00c9;

  public static final int icon_web_share_pyq = 0x7f0e00ca;

  public static final int icon_web_share_qq = 0x7f0e00cb;

  public static final int icon_web_share_wechat = 0x7f0e00cc;

  /**
   * The machine_ constants span 0xcd to 0xfc, 48 entries with indices 205 to 252.
   */
  public static final int machine_ic_arrow_down_black = 0x7f0e00cd;

  public static final int machine_ic_bg_mac_contact_us = 0x7f0e00ce;

  public static final int machine_ic_bg_my_company_top = 0x7f0e00cf;

  public static final int machine_ic_default_head = 0x7f0e00d0;

  public static final int machine_ic_find_work_phone = 0x7f0e00d1;

  public static final int machine_ic_home_location = 0x7f0e00d2;

  public static final int machine_ic_invite = 0x7f0e00d3;

  /**
   * The machine_ic_mac_home_ run holds twelve entries, 0xd4 to 0xdf. It is followed by four
   * machine_ic_mac_main_ entries at 0xe0 to 0xe3.
   */
  public static final int machine_ic_mac_home_back_findwork = 0x7f0e00d4;

  public static final int machine_ic_mac_home_banner = 0x7f0e00d5;

  public static final int machine_ic_mac_home_invite_friend = 0x7f0e00d6;

  public static final int machine_ic_mac_home_logo = 0x7f0e00d7;

  public static final int machine_ic_mac_home_mac_info = 0x7f0e00d8;

  public static final int machine_ic_mac_home_mac_mac_transfer = 0x7f0e00d9;

  public static final int machine_ic_mac_home_provider_busniess = 0x7f0e00da;

  public static final int machine_ic_mac_home_release = 0x7f0e00db;

  public static final int machine_ic_mac_home_release_mac = 0x7f0e00dc;

  public static final int machine_ic_mac_home_release_rent = 0x7f0e00dd;

  public static final int machine_ic_mac_home_rent_info = 0x7f0e00de;

  public static final int machine_ic_mac_home_wanted_buy = 0x7f0e00df;

  public static final int machine_ic_mac_main_find_mac_select = 0x7f0e00e0;

  public static final int machine_ic_mac_main_find_mac_select_not = 0x7f0e00e1;

  public static final int machine_ic_mac_main_mac_find_worker_select = 0x7f0e00e2;

  public static final int machine_ic_mac_main_mac_find_worker_select_not = 0x7f0e00e3;

  /**
   * The seven machine_ic_mac_user_ constants cover 0xe4 to 0xea.
   */
  public static final int machine_ic_mac_user_collect = 0x7f0e00e4;

  public static final int machine_ic_mac_user_contacts_us = 0x7f0e00e5;

  public static final int machine_ic_mac_user_enterprise = 0x7f0e00e6;

  public static final int machine_ic_mac_user_feedback = 0x7f0e00e7;

  public static final int machine_ic_mac_user_my_release = 0x7f0e00e8;

  public static final int machine_ic_mac_user_my_score = 0x7f0e00e9;

  public static final int machine_ic_mac_user_service = 0x7f0e00ea;

  /**
   * machine_ic_main_ entries use 0xeb to 0xee. Each _select_not comes one index after its _select,
   * matching the ordering of the bare ic_main_ pairs.
   */
  public static final int machine_ic_main_home_select = 0x7f0e00eb;

  public static final int machine_ic_main_home_select_not = 0x7f0e00ec;

  public static final int machine_ic_main_user_center_select = 0x7f0e00ed;

  public static final int machine_ic_main_user_center_select_not = 0x7f0e00ee;

  public static final int machine_ic_my_mac_release_look = 0x7f0e00ef;

  public static final int machine_ic_my_mac_release_modify_blue = 0x7f0e00f0;

  public static final int machine_ic_my_mac_release_modify_gray = 0x7f0e00f1;

  public static final int machine_ic_my_mac_release_status_blue = 0x7f0e00f2;

  public static final int machine_ic_my_mac_release_status_gray = 0x7f0e00f3;

  public static final int machine_ic_my_mac_score_top_bg = 0x7f0e00f4;

  public static final int machine_ic_notification_hint_top = 0x7f0e00f5;

  public static final int machine_ic_provider_v = 0x7f0e00f6;

  public static final int machine_ic_release_find_worker = 0x7f0e00f7;

  /**
   * The four machine_ic_share_ entries are 0xf8 to 0xfb. They are distinct from the bare ic_share_
   * entries at 0xa2 to 0xa6.
   */
  public static final int machine_ic_share_qq = 0x7f0e00f8;

  public static final int machine_ic_share_qq_zone = 0x7f0e00f9;

  public static final int machine_ic_share_wx = 0x7f0e00fa;

  public static final int machine_ic_share_wx_zone = 0x7f0e00fb;

  public static final int machine_ic_triangle_down_black = 0x7f0e00fc;

  /**
   * The quickly_zg_ constants run from 0xfd (253) to 0x11e (286), 34 entries. Within this group
   * the index crosses 0xff, which is 255. The next entry, 0x100, is 256, or 2131624192 in decimal.
   * The entry index is a 16-bit field, so crossing a byte boundary changes nothing about the ID
   * layout.
   */
  public static final int quickly_zg_ic_main_find_work_select = 0x7f0e00fd;

  public static final int quickly_zg_ic_main_find_work_select_not = 0x7f0e00fe;

  public static final int quickly_zg_ic_main_find_worker_select = 0x7f0e00ff;

  public static final int quickly_zg_ic_main_find_worker_select_not = 0x7f0e0100;

  /**
   * quickly_zg_ic_main_ pairs follow the same _select then _select_not order as the other main-tab
   * groups. Here they cover 0xfd to 0x104, eight entries.
   */
  public static final int quickly_zg_ic_main_home_select = 0x7f0e0101;

  public static final int quickly_zg_ic_main_home_select_not = 0x7f0e0102;

  public static final int quickly_zg_ic_main_user_center_select = 0x7f0e0103;

  public static final int quickly_zg_ic_main_user_center_select_not = 0x7f0e0104;

  public static final int quickly_zg_ic_release_find_bg = 0x7f0e0105;

  /**
   * The quickly_zg_user_center_ constants start at 0x106 and end at 0x11d, 24 entries from 262 to
   * 285.
   */
  public static final int quickly_zg_user_center_bg_top_yuan = 0x7f0e0106;

  public static final int quickly_zg_user_center_ic_deal = 0x7f0e0107;

  public static final int quickly_zg_user_center_ic_gr_sz = 0x7f0e0108;

  public static final int quickly_zg_user_center_ic_help = 0x7f0e0109;

  public static final int quickly_zg_user_center_ic_invited = 0x7f0e010a;

  public static final int quickly_zg_user_center_ic_lxkf = 0x7f0e010b;

  public static final int quickly_zg_user_center_ic_message = 0x7f0e010c;

  public static final int quickly_zg_user_center_ic_mnzb = 0x7f0e010d;

  public static final int quickly_zg_user_center_ic_notice_white = 0x7f0e010e;

  public static final int quickly_zg_user_center_ic_real_name = 0x7f0e010f;

  public static final int quickly_zg_user_center_ic_score = 0x7f0e0110;

  public static final int quickly_zg_user_center_ic_score_log = 0x7f0e0111;

  public static final int quickly_zg_user_center_ic_setting = 0x7f0e0112;

  public static final int quickly_zg_user_center_ic_wdsc = 0x7f0e0113;

  public static final int quickly_zg_user_center_ic_zhaogong = 0x7f0e0114;

  public static final int quickly_zg_user_center_ic_zhaohuo = 0x7f0e0115;

  public static final int quickly_zg_user_center_ic_zhaohuo_lljl = 0x7f0e0116;

  /**
   * quickly_zg_user_center_pic_zhaogong_0 to _2 are 0x117 to 0x119, and pic_zhaohuo_0 to _2 are
   * 0x11a to 0x11c. Suffix n therefore maps to 0x117 + n and 0x11a + n respectively; for example,
   * pic_zhaohuo_2 is 0x11c, index 284.
   */
  public static final int quickly_zg_user_center_pic_zhaogong_0 = 0x7f0e0117;

  public static final int quickly_zg_user_center_pic_zhaogong_1 = 0x7f0e0118;

  public static final int quickly_zg_user_center_pic_zhaogong_2 = 0x7f0e0119;

  public static final int quickly_zg_user_center_pic_zhaohuo_0 = 0x7f0e011a;

  public static final int quickly_zg_user_center_pic_zhaohuo_1 = 0x7f0e011b;

  public static final int quickly_zg_user_center_pic_zhaohuo_2 = 0x7f0e011c;

  public static final int quickly_zg_user_center_zhaogong_ic_liulanjl = 0x7f0e011d;

  public static final int quickly_zg_work_ic_jizhao = 0x7f0e011e;

  /**
   * The user_center_ constants cover 0x11f to 0x14e, 48 entries from 287 to 334. This prefix and
   * usercenter_ below are spelled differently and form separate runs.
   */
  public static final int user_center_get_score = 0x7f0e011f;

  public static final int user_center_get_score_hot_hint = 0x7f0e0120;

  public static final int user_center_give_us_advice = 0x7f0e0121;

  public static final int user_center_ic_account = 0x7f0e0122;

  public static final int user_center_ic_ad = 0x7f0e0123;

  public static final int user_center_ic_ali_pay = 0x7f0e0124;

  public static final int user_center_ic_alipay_log = 0x7f0e0125;

  public static final int user_center_ic_bianji = 0x7f0e0126;

  public static final int user_center_ic_bookkeeping = 0x7f0e0127;

  public static final int user_center_ic_deal = 0x7f0e0128;

  /**
   * user_center_ic_default_head is 0x129. Other default_head names have their own values:
   * usercenter_ at 0x15d, waa_usercenter_ at 0x1d6, machine_ at 0xd0, work_ at 0x209 and worknew_
   * at 0x2fd.
   */
  public static final int user_center_ic_default_head = 0x7f0e0129;

  public static final int user_center_ic_feedback = 0x7f0e012a;

  public static final int user_center_ic_find_job = 0x7f0e012b;

  public static final int user_center_ic_game_center = 0x7f0e012c;

  public static final int user_center_ic_gift = 0x7f0e012d;

  public static final int user_center_ic_help = 0x7f0e012e;

  public static final int user_center_ic_invited = 0x7f0e012f;

  public static final int user_center_ic_kefu = 0x7f0e0130;

  public static final int user_center_ic_kf = 0x7f0e0131;

  public static final int user_center_ic_location = 0x7f0e0132;

  public static final int user_center_ic_message = 0x7f0e0133;

  public static final int user_center_ic_my_collection = 0x7f0e0134;

  public static final int user_center_ic_my_find_worker = 0x7f0e0135;

  public static final int user_center_ic_new_tag = 0x7f0e0136;

  public static final int user_center_ic_notification = 0x7f0e0137;

  public static final int user_center_ic_qipao = 0x7f0e0138;

  public static final int user_center_ic_real_check = 0x7f0e0139;

  public static final int user_center_ic_real_name = 0x7f0e013a;

  public static final int user_center_ic_score = 0x7f0e013b;

  public static final int user_center_ic_score_log = 0x7f0e013c;

  public static final int user_center_ic_select_normal = 0x7f0e013d;

  public static final int user_center_ic_selected = 0x7f0e013e;

  public static final int user_center_ic_setting = 0x7f0e013f;

  public static final int user_center_ic_share_game = 0x7f0e0140;

  public static final int user_center_ic_wechat_pay = 0x7f0e0141;

  public static final int user_center_ic_wx_log = 0x7f0e0142;

  public static final int user_center_ic_xiaoxi = 0x7f0e0143;

  public static final int user_center_ic_xiazai = 0x7f0e0144;

  public static final int user_center_ic_zhaogong = 0x7f0e0145;

  public static final int user_center_ic_zhaohuo = 0x7f0e0146;

  public static final int user_center_ic_zhaohuo_lljl = 0x7f0e0147;

  /**
   * The user_center_recharge_ entries are 0x148 to 0x14c. They are followed by
   * user_center_score_recharge at 0x14d and user_center_zhaogong_ic_liulanjl at 0x14e, the last
   * user_center_ index.
   */
  public static final int user_center_recharge_pay_cancel = 0x7f0e0148;

  public static final int user_center_recharge_pay_select = 0x7f0e0149;

  public static final int user_center_recharge_scrore_ic_selected = 0x7f0e014a;

  public static final int user_center_recharge_success_prompt = 0x7f0e014b;

  public static final int user_center_recharge_tag = 0x7f0e014c;

  public static final int user_center_score_recharge = 0x7f0e014d;

  public static final int user_center_zhaogong_ic_liulanjl = 0x7f0e014e;

  /**
   * The usercenter_ constants span 0x14f to 0x179, 43 entries from 335 to 377.
   */
  public static final int usercenter_bg_recharge_top = 0x7f0e014f;

  public static final int usercenter_bg_top = 0x7f0e0150;

  public static final int usercenter_find_work_card = 0x7f0e0151;

  public static final int usercenter_ic_add_white_list = 0x7f0e0152;

  public static final int usercenter_ic_ali_logo = 0x7f0e0153;

  public static final int usercenter_ic_arrow_down_black = 0x7f0e0154;

  public static final int usercenter_ic_auth_personal_long = 0x7f0e0155;

  public static final int usercenter_ic_bg_sign_hint = 0x7f0e0156;

  public static final int usercenter_ic_bg_update_app = 0x7f0e0157;

  public static final int usercenter_ic_check_gray = 0x7f0e0158;

  public static final int usercenter_ic_close_s_white = 0x7f0e0159;

  public static final int usercenter_ic_company_photo = 0x7f0e015a;

  public static final int usercenter_ic_customer_service = 0x7f0e015b;

  public static final int usercenter_ic_customer_service_arrow = 0x7f0e015c;

  public static final int usercenter_ic_default_head = 0x7f0e015d;

  public static final int usercenter_ic_del_account_hint = 0x7f0e015e;

  public static final int usercenter_ic_free_to_look_novel = 0x7f0e015f;

  /**
   * The two usercenter_ic_get_score_score_ entries are 0x160 and 0x161. usercenter_ic_score_source
   * sits further on at 0x172, so similar names can be far apart in the table.
   */
  public static final int usercenter_ic_get_score_score_expand_recored = 0x7f0e0160;

  public static final int usercenter_ic_get_score_score_source = 0x7f0e0161;

  public static final int usercenter_ic_give_away = 0x7f0e0162;

  public static final int usercenter_ic_have_notice_msg = 0x7f0e0163;

  public static final int usercenter_ic_help_feed_back_question = 0x7f0e0164;

  public static final int usercenter_ic_invite = 0x7f0e0165;

  public static final int usercenter_ic_invite_workmate = 0x7f0e0166;

  public static final int usercenter_ic_my_collect = 0x7f0e0167;

  public static final int usercenter_ic_obtain_points_tips = 0x7f0e0168;

  public static final int usercenter_ic_play_game = 0x7f0e0169;

  public static final int usercenter_ic_real_name_auth = 0x7f0e016a;

  public static final int usercenter_ic_real_name_auth_upload_identity_card = 0x7f0e016b;

  public static final int usercenter_ic_real_name_auth_upload_person_photo = 0x7f0e016c;

  public static final int usercenter_ic_recharge_points = 0x7f0e016d;

  public static final int usercenter_ic_recharge_score_hoke = 0x7f0e016e;

  public static final int usercenter_ic_recharge_select = 0x7f0e016f;

  public static final int usercenter_ic_release_yet_exchange = 0x7f0e0170;

  public static final int usercenter_ic_release_yet_find_worker = 0x7f0e0171;

  public static final int usercenter_ic_score_source = 0x7f0e0172;

  public static final int usercenter_ic_setting = 0x7f0e0173;

  /**
   * usercenter_ic_setting sits at 0x173, and the four usercenter_ic_setting_ entries occupy 0x174
   * to 0x177.
   */
  public static final int usercenter_ic_setting_about_us = 0x7f0e0174;

  public static final int usercenter_ic_setting_clean_cache = 0x7f0e0175;

  public static final int usercenter_ic_setting_quit = 0x7f0e0176;

  public static final int usercenter_ic_setting_update = 0x7f0e0177;

  public static final int usercenter_ic_share_game = 0x7f0e0178;

  public static final int usercenter_ic_user_score_record = 0x7f0e0179;

  /**
   * The usercenternew_ constants cover 0x17a to 0x186, 13 entries from 378 to 390.
   */
  public static final int usercenternew_ic_banner = 0x7f0e017a;

  public static final int usercenternew_ic_bell = 0x7f0e017b;

  public static final int usercenternew_ic_candy = 0x7f0e017c;

  public static final int usercenternew_ic_edit = 0x7f0e017d;

  public static final int usercenternew_ic_full = 0x7f0e017e;

  public static final int usercenternew_ic_look = 0x7f0e017f;

  public static final int usercenternew_ic_manage = 0x7f0e0180;

  public static final int usercenternew_ic_refresh = 0x7f0e0181;

  public static final int usercenternew_ic_release = 0x7f0e0182;

  public static final int usercenternew_ic_score = 0x7f0e0183;

  public static final int usercenternew_ic_set_top = 0x7f0e0184;

  public static final int usercenternew_ic_share = 0x7f0e0185;

  public static final int usercenternew_ic_smrz = 0x7f0e0186;

  /**
   * The waa_ constants run from 0x187 to 0x1d6, 80 entries from 391 to 470. The double-underscore
   * waa__ic_holder comes first in this run.
   */
  public static final int waa__ic_holder = 0x7f0e0187;

  public static final int waa_calendar_bg_gray = 0x7f0e0188;

  public static final int waa_go_more_gray = 0x7f0e0189;

  public static final int waa_ic_account_bg = 0x7f0e018a;

  public static final int waa_ic_arrow_down = 0x7f0e018b;

  public static final int waa_ic_attendance_download = 0x7f0e018c;

  public static final int waa_ic_attendance_icon = 0x7f0e018d;

  public static final int waa_ic_attendance_icon_new = 0x7f0e018e;

  public static final int waa_ic_attendance_share = 0x7f0e018f;

  public static final int waa_ic_attendance_white_go = 0x7f0e0190;

  public static final int waa_ic_bg_sjx = 0x7f0e0191;

  public static final int waa_ic_bg_yiji = 0x7f0e0192;

  public static final int waa_ic_black_add = 0x7f0e0193;

  public static final int waa_ic_black_sub = 0x7f0e0194;

  public static final int waa_ic_bzb = 0x7f0e0195;

  public static final int waa_ic_classify = 0x7f0e0196;

  public static final int waa_ic_classify_close = 0x7f0e0197;

  public static final int waa_ic_classify_placeholder = 0x7f0e0198;

  public static final int waa_ic_close_white = 0x7f0e0199;

  public static final int waa_ic_dottedline = 0x7f0e019a;

  public static final int waa_ic_empty_gray = 0x7f0e019b;

  public static final int waa_ic_expand = 0x7f0e019c;

  public static final int waa_ic_expand_down_x = 0x7f0e019d;

  /**
   * The waa_ic_go_ run holds ten entries, 0x19e to 0x1a7. The pairs blue_left/blue_right and
   * down/down_bold each use consecutive indices.
   */
  public static final int waa_ic_go_blue_left = 0x7f0e019e;

  public static final int waa_ic_go_blue_right = 0x7f0e019f;

  public static final int waa_ic_go_bluebg = 0x7f0e01a0;

  public static final int waa_ic_go_down = 0x7f0e01a1;

  public static final int waa_ic_go_down_bold = 0x7f0e01a2;

  public static final int waa_ic_go_gray = 0x7f0e01a3;

  public static final int waa_ic_go_left = 0x7f0e01a4;

  public static final int waa_ic_go_top = 0x7f0e01a5;

  public static final int waa_ic_go_up = 0x7f0e01a6;

  public static final int waa_ic_go_yellowbg = 0x7f0e01a7;

  public static final int waa_ic_gray_update = 0x7f0e01a8;

  public static final int waa_ic_gray_update_new = 0x7f0e01a9;

  public static final int waa_ic_grb = 0x7f0e01aa;

  public static final int waa_ic_guide_income = 0x7f0e01ab;

  public static final int waa_ic_guide_income_new = 0x7f0e01ac;

  public static final int waa_ic_gytj = 0x7f0e01ad;

  public static final int waa_ic_income_gray = 0x7f0e01ae;

  /**
   * The four waa_ic_index_ entries sit at 0x1af to 0x1b2, indices 431 to 434.
   */
  public static final int waa_ic_index_jie = 0x7f0e01af;

  public static final int waa_ic_index_rl = 0x7f0e01b0;

  public static final int waa_ic_index_set = 0x7f0e01b1;

  public static final int waa_ic_index_write = 0x7f0e01b2;

  public static final int waa_ic_jgwt = 0x7f0e01b3;

  public static final int waa_ic_jieqing = 0x7f0e01b4;

  public static final int waa_ic_jieqing2 = 0x7f0e01b5;

  public static final int waa_ic_jig = 0x7f0e01b6;

  public static final int waa_ic_keyboard_del = 0x7f0e01b7;

  public static final int waa_ic_lsmx = 0x7f0e01b8;

  public static final int waa_ic_mianfei = 0x7f0e01b9;

  public static final int waa_ic_nodata_income = 0x7f0e01ba;

  public static final int waa_ic_qbls = 0x7f0e01bb;

  public static final int waa_ic_qbtj = 0x7f0e01bc;

  public static final int waa_ic_rili = 0x7f0e01bd;

  public static final int waa_ic_shape_keys = 0x7f0e01be;

  public static final int waa_ic_shou = 0x7f0e01bf;

  public static final int waa_ic_spend_gray = 0x7f0e01c0;

  public static final int waa_ic_spend_where = 0x7f0e01c1;

  public static final int waa_ic_switch_wage = 0x7f0e01c2;

  public static final int waa_ic_syls = 0x7f0e01c3;

  /**
   * waa_ic_tab_bg_ (0x1c4, 0x1c5) and waa_ic_table_whitegray_ (0x1c6, 0x1c7) form two adjacent
   * pairs of consecutive indices.
   */
  public static final int waa_ic_tab_bg_jigong = 0x7f0e01c4;

  public static final int waa_ic_tab_bg_lius = 0x7f0e01c5;

  public static final int waa_ic_table_whitegray_left = 0x7f0e01c6;

  public static final int waa_ic_table_whitegray_right = 0x7f0e01c7;

  /**
   * The three waa_ic_tj entries (plain, _gray and _work) use 0x1c8 to 0x1ca. workandaccount_ic_tj
   * at 0x2e4 has its own ID.
   */
  public static final int waa_ic_tj = 0x7f0e01c8;

  public static final int waa_ic_tj_gray = 0x7f0e01c9;

  public static final int waa_ic_tj_work = 0x7f0e01ca;

  public static final int waa_ic_top_blue = 0x7f0e01cb;

  public static final int waa_ic_txl = 0x7f0e01cc;

  public static final int waa_ic_update = 0x7f0e01cd;

  public static final int waa_ic_wageincome_bg = 0x7f0e01ce;

  public static final int waa_ic_water_take = 0x7f0e01cf;

  public static final int waa_ic_workers_bg_white = 0x7f0e01d0;

  public static final int waa_ic_worknote_home_topleft_select = 0x7f0e01d1;

  public static final int waa_ic_worknote_listtop_left = 0x7f0e01d2;

  public static final int waa_ic_yjfk = 0x7f0e01d3;

  public static final int waa_ic_zhi = 0x7f0e01d4;

  public static final int waa_pic_home_empty = 0x7f0e01d5;

  public static final int waa_usercenter_ic_default_head = 0x7f0e01d6;

  /**
   * The three web_ constants are 0x1d7 to 0x1d9, indices 471 to 473; web_for is 2131624408 in
   * decimal.
   */
  public static final int web_back = 0x7f0e01d7;

  public static final int web_for = 0x7f0e01d8;

  public static final int web_home = 0x7f0e01d9;

  /**
   * The work_ constants span 0x1da to 0x295, 188 entries from 474 to 661, the largest prefix in
   * the class.
   */
  public static final int work_bg_push_work_type_sure_dialog = 0x7f0e01da;

  public static final int work_bg_shadow = 0x7f0e01db;

  public static final int work_bg_share_find_job_card_info = 0x7f0e01dc;

  public static final int work_bg_share_find_job_card_info_line = 0x7f0e01dd;

  public static final int work_bg_share_find_job_card_info_realname = 0x7f0e01de;

  public static final int work_bg_share_find_job_card_info_tag = 0x7f0e01df;

  public static final int work_bg_share_find_job_pster_fangzi = 0x7f0e01e0;

  public static final int work_dialog_ic_wehther_find_worker_or_find_job_cancel = 0x7f0e01e1;

  public static final int work_div_set_top_hint = 0x7f0e01e2;

  public static final int work_find_worker_view_record_empty = 0x7f0e01e3;

  public static final int work_ic_add_wx_group = 0x7f0e01e4;

  public static final int work_ic_app_hint = 0x7f0e01e5;

  public static final int work_ic_arrow_black = 0x7f0e01e6;

  public static final int work_ic_arrow_down_black = 0x7f0e01e7;

  public static final int work_ic_arrow_gray = 0x7f0e01e8;

  public static final int work_ic_arrow_release_guidance = 0x7f0e01e9;

  public static final int work_ic_arrow_white = 0x7f0e01ea;

  /**
   * The work_ic_auth_ run covers 0x1eb to 0x1f8, 14 entries. In it, work_ic_auth_img0 to img3 map
   * suffix n to 0x1ef + n, so img3 is 0x1f2, index 498.
   */
  public static final int work_ic_auth_close = 0x7f0e01eb;

  public static final int work_ic_auth_company = 0x7f0e01ec;

  public static final int work_ic_auth_company_long = 0x7f0e01ed;

  public static final int work_ic_auth_company_opaque = 0x7f0e01ee;

  public static final int work_ic_auth_img0 = 0x7f0e01ef;

  public static final int work_ic_auth_img1 = 0x7f0e01f0;

  public static final int work_ic_auth_img2 = 0x7f0e01f1;

  public static final int work_ic_auth_img3 = 0x7f0e01f2;

  public static final int work_ic_auth_personal = 0x7f0e01f3;

  public static final int work_ic_auth_personal_long = 0x7f0e01f4;

  public static final int work_ic_auth_personal_opaque = 0x7f0e01f5;

  public static final int work_ic_auth_skill_tag = 0x7f0e01f6;

  public static final int work_ic_auth_skill_tag_gdzh = 0x7f0e01f7;

  public static final int work_ic_auth_tag = 0x7f0e01f8;

  public static final int work_ic_back = 0x7f0e01f9;

  public static final int work_ic_bubble = 0x7f0e01fa;

  public static final int work_ic_bus = 0x7f0e01fb;

  public static final int work_ic_call_phone = 0x7f0e01fc;

  public static final int work_ic_call_phone_hint = 0x7f0e01fd;

  public static final int work_ic_cancel_transparent = 0x7f0e01fe;

  public static final int work_ic_car = 0x7f0e01ff;

  public static final int work_ic_checking_tag = 0x7f0e0200;

  public static final int work_ic_close_s_white = 0x7f0e0201;

  /**
   * The six work_ic_collect_ entries fill 0x202 to 0x207. Each _select_not follows its _select,
   * and _not follows _is.
   */
  public static final int work_ic_collect_find_job_select = 0x7f0e0202;

  public static final int work_ic_collect_find_job_select_not = 0x7f0e0203;

  public static final int work_ic_collect_find_worker_select = 0x7f0e0204;

  public static final int work_ic_collect_find_worker_select_not = 0x7f0e0205;

  public static final int work_ic_collect_is = 0x7f0e0206;

  public static final int work_ic_collect_not = 0x7f0e0207;

  public static final int work_ic_customer_head = 0x7f0e0208;

  public static final int work_ic_default_head = 0x7f0e0209;

  public static final int work_ic_down_arrow = 0x7f0e020a;

  public static final int work_ic_edit_base_info_suecess = 0x7f0e020b;

  public static final int work_ic_empty_my_release_worker_info = 0x7f0e020c;

  /**
   * The work_ic_find_job_ constants span 0x20d to 0x21d, 17 entries. Within them, the home_collect
   * variants use 0x211 to 0x214 and the home_thumb variants use 0x216 to 0x219. In each group, the
   * plain name comes first and the _dark form of that name follows it.
   */
  public static final int work_ic_find_job_base_info_line = 0x7f0e020d;

  public static final int work_ic_find_job_card_refresh_guid = 0x7f0e020e;

  public static final int work_ic_find_job_hide_phone_guide1 = 0x7f0e020f;

  public static final int work_ic_find_job_hide_phone_guide2 = 0x7f0e0210;

  public static final int work_ic_find_job_home_collect = 0x7f0e0211;

  public static final int work_ic_find_job_home_collect_dark = 0x7f0e0212;

  public static final int work_ic_find_job_home_collect_not = 0x7f0e0213;

  public static final int work_ic_find_job_home_collect_not_dark = 0x7f0e0214;

  public static final int work_ic_find_job_home_my_job_status = 0x7f0e0215;

  public static final int work_ic_find_job_home_thumb = 0x7f0e0216;

  public static final int work_ic_find_job_home_thumb_dark = 0x7f0e0217;

  public static final int work_ic_find_job_home_thumb_not = 0x7f0e0218;

  public static final int work_ic_find_job_home_thumb_not_dark = 0x7f0e0219;

  public static final int work_ic_find_job_info_checking_tag = 0x7f0e021a;

  public static final int work_ic_find_job_list_skill_tag = 0x7f0e021b;

  public static final int work_ic_find_job_skill_tag = 0x7f0e021c;

  public static final int work_ic_find_job_yet_tag = 0x7f0e021d;

  /**
   * The nine work_ic_find_work_ entries run from 0x21e to 0x225. They are not interleaved with the
   * find_job_ names before them or the find_worker_ names after them.
   */
  public static final int work_ic_find_work_card_contact = 0x7f0e021e;

  public static final int work_ic_find_work_card_top_bg = 0x7f0e021f;

  public static final int work_ic_find_work_details = 0x7f0e0220;

  public static final int work_ic_find_work_phone = 0x7f0e0221;

  public static final int work_ic_find_work_register_time = 0x7f0e0222;

  public static final int work_ic_find_work_scale = 0x7f0e0223;

  public static final int work_ic_find_work_status = 0x7f0e0224;

  public static final int work_ic_find_work_type_of_worker = 0x7f0e0225;

  /**
   * The work_ic_find_worker_ constants span 0x226 to 0x236, 17 entries. Where a name has a _gdzh
   * form, as with real_name_tag (0x22d/0x22e) and set_top_tag (0x232/0x233), the _gdzh form takes
   * the next index.
   */
  public static final int work_ic_find_worker_complain = 0x7f0e0226;

  public static final int work_ic_find_worker_find_yet_tag = 0x7f0e0227;

  public static final int work_ic_find_worker_full = 0x7f0e0228;

  public static final int work_ic_find_worker_going_tag = 0x7f0e0229;

  public static final int work_ic_find_worker_hide_phone_guide1 = 0x7f0e022a;

  public static final int work_ic_find_worker_hide_phone_guide2 = 0x7f0e022b;

  public static final int work_ic_find_worker_no_pass = 0x7f0e022c;

  public static final int work_ic_find_worker_real_name_tag = 0x7f0e022d;

  public static final int work_ic_find_worker_real_name_tag_gdzh = 0x7f0e022e;

  public static final int work_ic_find_worker_release = 0x7f0e022f;

  public static final int work_ic_find_worker_reviewing = 0x7f0e0230;

  public static final int work_ic_find_worker_right_arrow = 0x7f0e0231;

  public static final int work_ic_find_worker_set_top_tag = 0x7f0e0232;

  public static final int work_ic_find_worker_set_top_tag_gdzh = 0x7f0e0233;

  public static final int work_ic_find_worker_share = 0x7f0e0234;

  public static final int work_ic_find_worker_wanna_set_top = 0x7f0e0235;

  public static final int work_ic_find_worker_who_looked_me = 0x7f0e0236;

  public static final int work_ic_free_to_look_novel = 0x7f0e0237;

  public static final int work_ic_go_to_top = 0x7f0e0238;

  public static final int work_ic_guid_call_phone = 0x7f0e0239;

  public static final int work_ic_has_deal = 0x7f0e023a;

  public static final int work_ic_hot = 0x7f0e023b;

  public static final int work_ic_i_am_boss = 0x7f0e023c;

  public static final int work_ic_i_am_worker = 0x7f0e023d;

  public static final int work_ic_icon_close_dark = 0x7f0e023e;

  public static final int work_ic_info_list_user_center = 0x7f0e023f;

  public static final int work_ic_info_top_time_arrow_down = 0x7f0e0240;

  public static final int work_ic_item_share = 0x7f0e0241;

  public static final int work_ic_item_tender_home_list_location = 0x7f0e0242;

  public static final int work_ic_item_tender_home_list_time = 0x7f0e0243;

  public static final int work_ic_item_tender_home_list_type = 0x7f0e0244;

  public static final int work_ic_know_already = 0x7f0e0245;

  public static final int work_ic_list_back_top = 0x7f0e0246;

  public static final int work_ic_list_contacts = 0x7f0e0247;

  public static final int work_ic_list_location = 0x7f0e0248;

  public static final int work_ic_list_statue = 0x7f0e0249;

  public static final int work_ic_location = 0x7f0e024a;

  public static final int work_ic_location_blue_12dp = 0x7f0e024b;

  public static final int work_ic_location_gdzh = 0x7f0e024c;

  public static final int work_ic_location_new = 0x7f0e024d;

  /**
   * work_ic_main_release_ entries are 0x24e to 0x250. The bare ic_main_release_ constants with the
   * same suffixes are 0x88 to 0x8a, which is 454 indices lower.
   */
  public static final int work_ic_main_release_find_work = 0x7f0e024e;

  public static final int work_ic_main_release_find_work_card = 0x7f0e024f;

  public static final int work_ic_main_release_second_exchange = 0x7f0e0250;

  public static final int work_ic_map_marker = 0x7f0e0251;

  public static final int work_ic_message = 0x7f0e0252;

  public static final int work_ic_my_collect_info_list_go_collect = 0x7f0e0253;

  /**
   * The work_ic_my_find_job_ constants cover 0x254 to 0x25e, 11 entries from 596 to 606.
   */
  public static final int work_ic_my_find_job_base_info = 0x7f0e0254;

  public static final int work_ic_my_find_job_card_check_failed = 0x7f0e0255;

  public static final int work_ic_my_find_job_card_checking = 0x7f0e0256;

  public static final int work_ic_my_find_job_home_set_top = 0x7f0e0257;

  public static final int work_ic_my_find_job_home_share = 0x7f0e0258;

  public static final int work_ic_my_find_job_home_share_dark = 0x7f0e0259;

  public static final int work_ic_my_find_job_preview = 0x7f0e025a;

  public static final int work_ic_my_find_job_project_experience = 0x7f0e025b;

  public static final int work_ic_my_find_job_self_introduce = 0x7f0e025c;

  public static final int work_ic_my_find_job_skill = 0x7f0e025d;

  public static final int work_ic_my_find_job_top_card_empty = 0x7f0e025e;

  public static final int work_ic_my_intro = 0x7f0e025f;

  public static final int work_ic_my_release_find_worker_info_checking_tag = 0x7f0e0260;

  public static final int work_ic_my_release_find_worker_info_go_release = 0x7f0e0261;

  public static final int work_ic_my_release_list_checking = 0x7f0e0262;

  public static final int work_ic_my_release_list_find_end = 0x7f0e0263;

  public static final int work_ic_my_release_list_not_pass = 0x7f0e0264;

  public static final int work_ic_new_register_release_guidance = 0x7f0e0265;

  public static final int work_ic_not_pass_tag = 0x7f0e0266;

  public static final int work_ic_phone = 0x7f0e0267;

  public static final int work_ic_point = 0x7f0e0268;

  public static final int work_ic_preview_find_job_card_tag = 0x7f0e0269;

  public static final int work_ic_quick_release_find_job_r = 0x7f0e026a;

  public static final int work_ic_quick_release_find_job_title = 0x7f0e026b;

  public static final int work_ic_rank_shadow = 0x7f0e026c;

  public static final int work_ic_recruitment_finish_v1 = 0x7f0e026d;

  public static final int work_ic_red_del = 0x7f0e026e;

  public static final int work_ic_red_notice = 0x7f0e026f;

  public static final int work_ic_release_find_worker = 0x7f0e0270;

  public static final int work_ic_release_find_worker_old = 0x7f0e0271;

  public static final int work_ic_release_find_workers_and_jobs_edit_pen = 0x7f0e0272;

  /**
   * The work_ic_release_yet_ run spans 0x273 to 0x27c, ten entries. The set_top and status pairs
   * place _false before _true at 0x278/0x279 and 0x27a/0x27b.
   */
  public static final int work_ic_release_yet_find_worker_select = 0x7f0e0273;

  public static final int work_ic_release_yet_find_worker_select_not = 0x7f0e0274;

  public static final int work_ic_release_yet_modify = 0x7f0e0275;

  public static final int work_ic_release_yet_second_exchange_select = 0x7f0e0276;

  public static final int work_ic_release_yet_second_exchange_select_not = 0x7f0e0277;

  public static final int work_ic_release_yet_second_set_top_false = 0x7f0e0278;

  public static final int work_ic_release_yet_second_set_top_true = 0x7f0e0279;

  public static final int work_ic_release_yet_second_status_false = 0x7f0e027a;

  public static final int work_ic_release_yet_second_status_true = 0x7f0e027b;

  public static final int work_ic_release_yet_time = 0x7f0e027c;

  public static final int work_ic_search_del = 0x7f0e027d;

  public static final int work_ic_search_find = 0x7f0e027e;

  public static final int work_ic_search_history_delete = 0x7f0e027f;

  public static final int work_ic_search_key_del = 0x7f0e0280;

  public static final int work_ic_select_area_back_my_location = 0x7f0e0281;

  public static final int work_ic_select_area_center_point = 0x7f0e0282;

  public static final int work_ic_select_area_tag_location = 0x7f0e0283;

  public static final int work_ic_set_top_area_del = 0x7f0e0284;

  public static final int work_ic_set_top_hint_logo = 0x7f0e0285;

  public static final int work_ic_set_top_hint_thumb = 0x7f0e0286;

  public static final int work_ic_speak = 0x7f0e0287;

  public static final int work_ic_speech_recognition = 0x7f0e0288;

  public static final int work_ic_to_share_my_findjob = 0x7f0e0289;

  public static final int work_ic_triangle_down_black = 0x7f0e028a;

  public static final int work_ic_type_or_worker_new = 0x7f0e028b;

  public static final int work_ic_voice = 0x7f0e028c;

  public static final int work_ic_white_voice = 0x7f0e028d;

  public static final int work_ic_work_manager_add = 0x7f0e028e;

  /**
   * work_ic_work_set_top_retain_head1 to head3 are 0x28f to 0x291, so suffix n maps to 0x28e + n.
   * The _top entry follows at 0x292.
   */
  public static final int work_ic_work_set_top_retain_head1 = 0x7f0e028f;

  public static final int work_ic_work_set_top_retain_head2 = 0x7f0e0290;

  public static final int work_ic_work_set_top_retain_head3 = 0x7f0e0291;

  public static final int work_ic_work_set_top_retain_top = 0x7f0e0292;

  public static final int work_list_contact_boss = 0x7f0e0293;

  public static final int work_recode_blue = 0x7f0e0294;

  public static final int work_set_top_area_history_del = 0x7f0e0295;

  /**
   * The workandaccount_ constants cover 0x296 to 0x2ea, 85 entries from 662 to 746.
   */
  public static final int workandaccount_arrow_right_blue = 0x7f0e0296;

  public static final int workandaccount_bg_blue = 0x7f0e0297;

  public static final int workandaccount_bg_orange = 0x7f0e0298;

  public static final int workandaccount_ic_add = 0x7f0e0299;

  public static final int workandaccount_ic_add_new_group_note = 0x7f0e029a;

  public static final int workandaccount_ic_add_new_personal_note = 0x7f0e029b;

  public static final int workandaccount_ic_arrow_back_black = 0x7f0e029c;

  public static final int workandaccount_ic_arrow_down_blue = 0x7f0e029d;

  public static final int workandaccount_ic_arrow_right = 0x7f0e029e;

  public static final int workandaccount_ic_arrow_right_gray = 0x7f0e029f;

  public static final int workandaccount_ic_arrow_up_blue = 0x7f0e02a0;

  public static final int workandaccount_ic_arrow_up_double = 0x7f0e02a1;

  public static final int workandaccount_ic_bill_delete = 0x7f0e02a2;

  public static final int workandaccount_ic_bill_flow = 0x7f0e02a3;

  public static final int workandaccount_ic_calendar_back = 0x7f0e02a4;

  public static final int workandaccount_ic_calendar_today = 0x7f0e02a5;

  /**
   * workandaccount_ic_calendar_today (0x2a5) and workandaccount_ic_calender_today (0x2a6) are
   * separate constants whose names differ only in spelling. calender_today_v2 takes 0x2a7.
   */
  public static final int workandaccount_ic_calender_today = 0x7f0e02a6;

  public static final int workandaccount_ic_calender_today_v2 = 0x7f0e02a7;

  public static final int workandaccount_ic_camera = 0x7f0e02a8;

  public static final int workandaccount_ic_category = 0x7f0e02a9;

  public static final int workandaccount_ic_checked_false_gray = 0x7f0e02aa;

  public static final int workandaccount_ic_checked_true_orange = 0x7f0e02ab;

  public static final int workandaccount_ic_circle_bottom_right = 0x7f0e02ac;

  public static final int workandaccount_ic_circle_left = 0x7f0e02ad;

  public static final int workandaccount_ic_circle_top_right = 0x7f0e02ae;

  public static final int workandaccount_ic_clean = 0x7f0e02af;

  public static final int workandaccount_ic_close = 0x7f0e02b0;

  public static final int workandaccount_ic_close_rest_page = 0x7f0e02b1;

  public static final int workandaccount_ic_close_tag = 0x7f0e02b2;

  public static final int workandaccount_ic_completed = 0x7f0e02b3;

  public static final int workandaccount_ic_contact_setting = 0x7f0e02b4;

  public static final int workandaccount_ic_date = 0x7f0e02b5;

  public static final int workandaccount_ic_delete_red = 0x7f0e02b6;

  public static final int workandaccount_ic_delete_tag = 0x7f0e02b7;

  public static final int workandaccount_ic_dian_select = 0x7f0e02b8;

  public static final int workandaccount_ic_dian_unselect = 0x7f0e02b9;

  public static final int workandaccount_ic_dir_left = 0x7f0e02ba;

  public static final int workandaccount_ic_dir_right = 0x7f0e02bb;

  public static final int workandaccount_ic_error = 0x7f0e02bc;

  public static final int workandaccount_ic_filter = 0x7f0e02bd;

  public static final int workandaccount_ic_go_calender = 0x7f0e02be;

  /**
   * The three gong_*_statistics entries are consecutive, 0x2bf to 0x2c1. The other *_statistics
   * entries sit elsewhere: jie_zhi at 0x2c5 and zhi_chu at 0x2e9.
   */
  public static final int workandaccount_ic_gong_liang_statistics = 0x7f0e02bf;

  public static final int workandaccount_ic_gong_qian_statistics = 0x7f0e02c0;

  public static final int workandaccount_ic_gong_tian_statistics = 0x7f0e02c1;

  public static final int workandaccount_ic_gou_red = 0x7f0e02c2;

  public static final int workandaccount_ic_home_month = 0x7f0e02c3;

  public static final int workandaccount_ic_image_add = 0x7f0e02c4;

  public static final int workandaccount_ic_jie_zhi_statistics = 0x7f0e02c5;

  public static final int workandaccount_ic_kq = 0x7f0e02c6;

  /**
   * workandaccount_ic_launcher is 0x2c7 and its _round form is 0x2c8. Both differ from ic_launcher
   * (0x7b) and worknew_ic_launcher (0x316).
   */
  public static final int workandaccount_ic_launcher = 0x7f0e02c7;

  public static final int workandaccount_ic_launcher_round = 0x7f0e02c8;

  public static final int workandaccount_ic_leader = 0x7f0e02c9;

  public static final int workandaccount_ic_mark = 0x7f0e02ca;

  public static final int workandaccount_ic_nodata = 0x7f0e02cb;

  public static final int workandaccount_ic_notebook_file = 0x7f0e02cc;

  public static final int workandaccount_ic_picture = 0x7f0e02cd;

  public static final int workandaccount_ic_quick_bj = 0x7f0e02ce;

  public static final int workandaccount_ic_quick_jg = 0x7f0e02cf;

  public static final int workandaccount_ic_record_account = 0x7f0e02d0;

  public static final int workandaccount_ic_record_item_close = 0x7f0e02d1;

  public static final int workandaccount_ic_record_work = 0x7f0e02d2;

  public static final int workandaccount_ic_recover = 0x7f0e02d3;

  public static final int workandaccount_ic_rest_ok = 0x7f0e02d4;

  public static final int workandaccount_ic_rili_dan = 0x7f0e02d5;

  public static final int workandaccount_ic_search = 0x7f0e02d6;

  public static final int workandaccount_ic_search_worker = 0x7f0e02d7;

  public static final int workandaccount_ic_select_black = 0x7f0e02d8;

  public static final int workandaccount_ic_select_white = 0x7f0e02d9;

  /**
   * The three selected_ entries use 0x2da to 0x2dc. enable_false comes first, then false, then
   * true.
   */
  public static final int workandaccount_ic_selected_enable_false = 0x7f0e02da;

  public static final int workandaccount_ic_selected_false = 0x7f0e02db;

  public static final int workandaccount_ic_selected_true = 0x7f0e02dc;

  public static final int workandaccount_ic_single_day = 0x7f0e02dd;

  public static final int workandaccount_ic_star_chosen_false = 0x7f0e02de;

  public static final int workandaccount_ic_star_chosen_true = 0x7f0e02df;

  public static final int workandaccount_ic_su_option = 0x7f0e02e0;

  public static final int workandaccount_ic_sub = 0x7f0e02e1;

  public static final int workandaccount_ic_sub_option_del = 0x7f0e02e2;

  public static final int workandaccount_ic_sub_option_edit = 0x7f0e02e3;

  public static final int workandaccount_ic_tj = 0x7f0e02e4;

  public static final int workandaccount_ic_tj_new = 0x7f0e02e5;

  public static final int workandaccount_ic_unfilter = 0x7f0e02e6;

  public static final int workandaccount_ic_unit = 0x7f0e02e7;

  public static final int workandaccount_ic_xsj = 0x7f0e02e8;

  public static final int workandaccount_ic_zhi_chu_statistics = 0x7f0e02e9;

  public static final int workandaccount_pic_phone = 0x7f0e02ea;

  /**
   * The worknew_ constants cover 0x2eb to 0x331, 71 entries from 747 to 817, the last group in the
   * class.
   */
  public static final int worknew_helper_add_work_type_checking = 0x7f0e02eb;

  public static final int worknew_helper_add_work_type_choose = 0x7f0e02ec;

  public static final int worknew_helper_add_work_type_del = 0x7f0e02ed;

  public static final int worknew_helper_add_worker_type_bg_add = 0x7f0e02ee;

  public static final int worknew_helper_add_worker_type_bg_top = 0x7f0e02ef;

  public static final int worknew_helper_add_worker_type_ic_add = 0x7f0e02f0;

  public static final int worknew_helper_add_worker_type_ic_close = 0x7f0e02f1;

  public static final int worknew_helper_add_worker_type_open_phone_notify = 0x7f0e02f2;

  public static final int worknew_helper_add_worker_type_open_push = 0x7f0e02f3;

  public static final int worknew_helper_home_checking = 0x7f0e02f4;

  public static final int worknew_ic_arrow_gray = 0x7f0e02f5;

  public static final int worknew_ic_auth_company = 0x7f0e02f6;

  public static final int worknew_ic_auth_company_opaque = 0x7f0e02f7;

  public static final int worknew_ic_auth_personal = 0x7f0e02f8;

  public static final int worknew_ic_auth_personal_opaque = 0x7f0e02f9;

  public static final int worknew_ic_black_arrow = 0x7f0e02fa;

  public static final int worknew_ic_black_close = 0x7f0e02fb;

  public static final int worknew_ic_bubbles_bg = 0x7f0e02fc;

  public static final int worknew_ic_default_head = 0x7f0e02fd;

  public static final int worknew_ic_download = 0x7f0e02fe;

  public static final int worknew_ic_find_worker_going_tag = 0x7f0e02ff;

  public static final int worknew_ic_find_worker_set_top_tag = 0x7f0e0300;

  public static final int worknew_ic_find_worker_wanna_set_top = 0x7f0e0301;

  /**
   * The worknew_ic_go_ run holds 15 entries, 0x302 to 0x310. Where both a plain name and a _gdzh
   * name exist, the _gdzh form takes the next index, for example gczg 0x303 and gczg_gdzh 0x304.
   */
  public static final int worknew_ic_go_fpzn_gdzh = 0x7f0e0302;

  public static final int worknew_ic_go_gczg = 0x7f0e0303;

  public static final int worknew_ic_go_gczg_gdzh = 0x7f0e0304;

  public static final int worknew_ic_go_hgzp = 0x7f0e0305;

  public static final int worknew_ic_go_hgzp_gdzh = 0x7f0e0306;

  public static final int worknew_ic_go_jgjz_gdzh = 0x7f0e0307;

  public static final int worknew_ic_go_jxzl_gdzh = 0x7f0e0308;

  public static final int worknew_ic_go_jzzg = 0x7f0e0309;

  public static final int worknew_ic_go_jzzg_gdzh = 0x7f0e030a;

  public static final int worknew_ic_go_sjzp = 0x7f0e030b;

  public static final int worknew_ic_go_sjzp_gdzh = 0x7f0e030c;

  public static final int worknew_ic_go_yqhy_gdzh = 0x7f0e030d;

  public static final int worknew_ic_go_zbcg_gdzh = 0x7f0e030e;

  public static final int worknew_ic_go_zxzg = 0x7f0e030f;

  public static final int worknew_ic_go_zxzg_gdzh = 0x7f0e0310;

  public static final int worknew_ic_hint_open_notify_close = 0x7f0e0311;

  public static final int worknew_ic_hint_open_notify_content = 0x7f0e0312;

  public static final int worknew_ic_keyword_delete = 0x7f0e0313;

  public static final int worknew_ic_know_already = 0x7f0e0314;

  public static final int worknew_ic_laba = 0x7f0e0315;

  public static final int worknew_ic_launcher = 0x7f0e0316;

  public static final int worknew_ic_list_back_top = 0x7f0e0317;

  public static final int worknew_ic_location = 0x7f0e0318;

  public static final int worknew_ic_location_blue_12dp = 0x7f0e0319;

  public static final int worknew_ic_location_red = 0x7f0e031a;

  public static final int worknew_ic_location_white = 0x7f0e031b;

  public static final int worknew_ic_my_release_list_find_end = 0x7f0e031c;

  public static final int worknew_ic_recruitment_finish_v1 = 0x7f0e031d;

  public static final int worknew_ic_red_del = 0x7f0e031e;

  public static final int worknew_ic_right_arrow = 0x7f0e031f;

  public static final int worknew_ic_search_del = 0x7f0e0320;

  public static final int worknew_ic_search_find = 0x7f0e0321;

  public static final int worknew_ic_search_gray = 0x7f0e0322;

  public static final int worknew_ic_search_key_del = 0x7f0e0323;

  public static final int worknew_ic_seatch_empty = 0x7f0e0324;

  public static final int worknew_ic_share_my_findjob_dark_tips_container = 0x7f0e0325;

  public static final int worknew_ic_top_two = 0x7f0e0326;

  public static final int worknew_ic_vertical_line = 0x7f0e0327;

  public static final int worknew_ic_white_switch = 0x7f0e0328;

  public static final int worknew_list_contact_boss = 0x7f0e0329;

  public static final int worknew_pic_findworker_list_bg_top = 0x7f0e032a;

  /**
   * The seven worknew_share_resume_ constants fill 0x32b to 0x331.
   */
  public static final int worknew_share_resume_card1_bg = 0x7f0e032b;

  public static final int worknew_share_resume_card1_bottom = 0x7f0e032c;

  public static final int worknew_share_resume_card1_top = 0x7f0e032d;

  public static final int worknew_share_resume_card2_bg = 0x7f0e032e;

  public static final int worknew_share_resume_card_slogn = 0x7f0e032f;

  public static final int worknew_share_resume_real_name_user = 0x7f0e0330;

  /**
   * This final entry is index 0x331 (817), 2131624753 in decimal, one more than the entry above
   * it. Its name orders before the previous one, so declaration order and name order don't fully
   * agree. Code that needs the range of IDs should use the values, not the names.
   */
  public static final int worknew_share_resume_daltato_logo = 0x7f0e0331;

  /**
   * This is the only constructor and it is private, so no code outside this class can create an
   * instance. Nothing inside the class creates one either, so the constants are only ever reached
   * through the class name.
   */
  private R$mipmap() {
  }
}
