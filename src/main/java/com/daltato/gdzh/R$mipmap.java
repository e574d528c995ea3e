/*
 * Holds a flat table of 818 public int constants, one per name, that other code reads by field
 * name. No methods act on them; each field is fixed at compile time, so the class has no state, no
 * required call order and nothing to set up. Values start at 2131623936 on the first field and
 * rise by exactly one per field to 2131624753 on the last, so no two names share a value. Names
 * run in prefix groups (app_, common_, core_, ic_, icon_, machine_, quickly_zg_, user_center_,
 * usercenter_, usercenternew_, waa_, web_, work_, workandaccount_, worknew_), and each group is
 * one unbroken run of values.
 */
package com.daltato.gdzh;

/**
 * Being final with only static members, the class is a namespace and nothing else. Each field is a
 * compile-time constant variable, so javac copies its literal value into any class that reads it,
 * and such reads do not initialize this class. Editing a value here therefore changes nothing in
 * callers that are already compiled until they are rebuilt. The constants also qualify as switch
 * case labels, and because every value is distinct no two labels can collide.
 */
public final class R$mipmap {
    /**
     * The private constructor is the only constructor, so no instance can be created from outside.
     * Nothing inside calls it either, and every member is static.
     */
    private R$mipmap() {
    }

    /**
     * The app_ group spans 38 fields, 2131623936 through 2131623973. Most of it is made of
     * _select_false and _select_true twins where the _true field is always the _false field plus
     * one. For example, app_gdzh_ic_find_job_select_false is 2131623936 and its _true twin is
     * 2131623937. Code that picks one of the pair by a boolean must still name the field. Adding
     * one to the other only works while the two stay next to each other.
     */
    public static final int app_gdzh_ic_find_job_select_false = 2131623936;

    public static final int app_gdzh_ic_find_job_select_true = 2131623937;

    public static final int app_gdzh_ic_find_worker_select_false = 2131623938;

    public static final int app_gdzh_ic_find_worker_select_true = 2131623939;

    public static final int app_gdzh_ic_msg_select_false = 2131623940;

    public static final int app_gdzh_ic_msg_select_true = 2131623941;

    /**
     * This pair, 2131623942 and 2131623943, differs from app_gdzh_ic_find_worker_select_false/true
     * (2131623938 and 2131623939) only by the user_center_ infix. It is a separate pair with its
     * own values, not an alias.
     */
    public static final int app_gdzh_ic_user_center_find_worker_select_false = 2131623942;

    public static final int app_gdzh_ic_user_center_find_worker_select_true = 2131623943;

    public static final int app_gdzh_ic_waa_select_false = 2131623944;

    public static final int app_gdzh_ic_waa_select_true = 2131623945;

    /**
     * This single field (2131623946) ends the app_gdzh_ and app_home_ names. The app_ic_ run that
     * follows starts at 2131623947.
     */
    public static final int app_home_ic_arrow_right_more = 2131623946;

    public static final int app_ic_arrow_bottom_black = 2131623947;

    /**
     * The app_ic_find_job_select_false/true pair (2131623948 and 2131623949) has the same suffix
     * as app_gdzh_ic_find_job_select_false/true (2131623936 and 2131623937). Names that differ
     * only by gdzh_ are distinct constants, and using one for the other yields a different value.
     */
    public static final int app_ic_find_job_select_false = 2131623948;

    public static final int app_ic_find_job_select_true = 2131623949;

    public static final int app_ic_find_worker_select_false = 2131623950;

    public static final int app_ic_find_worker_select_true = 2131623951;

    /**
     * app_ic_holder (2131623952) and common_ic_holder (2131623987) look alike but sit in different
     * groups with different values.
     */
    public static final int app_ic_holder = 2131623952;

    public static final int app_ic_home_invite = 2131623953;

    public static final int app_ic_home_select_false = 2131623954;

    public static final int app_ic_home_select_true = 2131623955;

    /**
     * The two numbered variants _one and _two are adjacent, 2131623956 and 2131623957.
     */
    public static final int app_ic_home_share_one = 2131623956;

    public static final int app_ic_home_share_two = 2131623957;

    public static final int app_ic_home_top_bar = 2131623958;

    public static final int app_ic_play_game_get_score = 2131623959;

    public static final int app_ic_search_gray = 2131623960;

    public static final int app_ic_share_game_hint = 2131623961;

    public static final int app_ic_share_get_score = 2131623962;

    public static final int app_ic_user_select_false = 2131623963;

    public static final int app_ic_user_select_true = 2131623964;

    /**
     * The last select pair in app_, 2131623965 and 2131623966, follows the same _false then _true
     * order as every other app_ pair.
     */
    public static final int app_ic_waa_select_false = 2131623965;

    public static final int app_ic_waa_select_true = 2131623966;

    public static final int app_ic_welfare_formal_bg = 2131623967;

    public static final int app_ic_welfare_temp_bg = 2131623968;

    public static final int app_ic_welfare_temp_new_bg = 2131623969;

    public static final int app_ic_yp_toutiao = 2131623970;

    /**
     * app_launch_bg_bg (2131623971) and app_launch_logo (2131623972) sit just before
     * app_pic_home_bg_top, the last app_ field at 2131623973.
     */
    public static final int app_launch_bg_bg = 2131623971;

    public static final int app_launch_logo = 2131623972;

    public static final int app_pic_home_bg_top = 2131623973;

    /**
     * The only bg_ field, 2131623974, sits alone between the app_ and common_ runs.
     */
    public static final int bg_jgjz_create_img_rq = 2131623974;

    /**
     * The common_ group spans 20 fields, 2131623975 through 2131623994.
     */
    public static final int common_gray_close = 2131623975;

    public static final int common_ic_add_wx_group = 2131623976;

    public static final int common_ic_bg_update_app = 2131623977;

    public static final int common_ic_customer_service = 2131623978;

    /**
     * The eight common_ic_float_ fields run without a gap from 2131623979 (cancel) to 2131623986
     * (share_to_group).
     */
    public static final int common_ic_float_cancel = 2131623979;

    public static final int common_ic_float_free_points_to_give = 2131623980;

    public static final int common_ic_float_free_to_get_present = 2131623981;

    public static final int common_ic_float_invite_to_gain_points = 2131623982;

    public static final int common_ic_float_play_game_to_gain_points = 2131623983;

    public static final int common_ic_float_points_recharge = 2131623984;

    public static final int common_ic_float_share_to_gain_points = 2131623985;

    public static final int common_ic_float_share_to_group = 2131623986;

    public static final int common_ic_holder = 2131623987;

    public static final int common_ic_qr_frame = 2131623988;

    /**
     * common_ic_share_head (2131623989) precedes five share targets. qq, qq_zone, qr_code, wx and
     * wx_zone take 2131623990 through 2131623994, so _qq_zone lands one above _qq.
     */
    public static final int common_ic_share_head = 2131623989;

    public static final int common_ic_share_qq = 2131623990;

    public static final int common_ic_share_qq_zone = 2131623991;

    public static final int common_ic_share_qr_code = 2131623992;

    public static final int common_ic_share_wx = 2131623993;

    public static final int common_ic_share_wx_zone = 2131623994;

    /**
     * The core_ group holds four fields, 2131623995 through 2131623998. core_gray_close and
     * common_gray_close (2131623975) are separate constants.
     */
    public static final int core_add_img = 2131623995;

    public static final int core_gray_close = 2131623996;

    /**
     * core_ic_add_wx_group (2131623997) has siblings with the same suffix in common_ (2131623976)
     * and work_ (2131624420). All three differ, so the prefix decides which value is used.
     */
    public static final int core_ic_add_wx_group = 2131623997;

    public static final int core_ic_close_dark = 2131623998;

    /**
     * The ic_ group starts here and spans 137 fields, 2131623999 through 2131624135. This name has
     * a double underscore, and it lands before ic_album_no_data (2131624000) because the
     * underscore character sorts ahead of lowercase letters.
     */
    public static final int ic__jgjz_create_img_close = 2131623999;

    public static final int ic_album_no_data = 2131624000;

    public static final int ic_arrow_down_black = 2131624001;

    public static final int ic_back_dark_with_words = 2131624002;

    public static final int ic_back_white_with_words = 2131624003;

    /**
     * ic_building_home_1 through _6 take six consecutive values, 2131624004 to 2131624009. So _n
     * equals 2131624003 + n for n from 1 to 6, for example _4 is 2131624007.
     */
    public static final int ic_building_home_1 = 2131624004;

    public static final int ic_building_home_2 = 2131624005;

    public static final int ic_building_home_3 = 2131624006;

    public static final int ic_building_home_4 = 2131624007;

    public static final int ic_building_home_5 = 2131624008;

    public static final int ic_building_home_6 = 2131624009;

    public static final int ic_close = 2131624010;

    public static final int ic_core_dialog_net_error = 2131624011;

    public static final int ic_create_img_return = 2131624012;

    public static final int ic_create_img_save = 2131624013;

    public static final int ic_create_img_wechat = 2131624014;

    public static final int ic_find_work_phone = 2131624015;

    public static final int ic_go_time_keeping_organization = 2131624016;

    public static final int ic_go_time_keeping_person = 2131624017;

    /**
     * ic_guide_1 to _3 are consecutive, 2131624018 to 2131624020. That is 2131624017 + n for n
     * from 1 to 3.
     */
    public static final int ic_guide_1 = 2131624018;

    public static final int ic_guide_2 = 2131624019;

    public static final int ic_guide_3 = 2131624020;

    public static final int ic_help_and_feedback_callback = 2131624021;

    public static final int ic_help_and_feedback_more = 2131624022;

    public static final int ic_help_and_feedback_use = 2131624023;

    public static final int ic_history_item_del = 2131624024;

    public static final int ic_home_app_notice = 2131624025;

    public static final int ic_home_building_project = 2131624026;

    public static final int ic_home_factory_find_worker = 2131624027;

    public static final int ic_home_find_building_worker = 2131624028;

    public static final int ic_home_find_decoration_worker = 2131624029;

    public static final int ic_home_find_driver = 2131624030;

    public static final int ic_home_find_welders = 2131624031;

    public static final int ic_home_finishing_project = 2131624032;

    public static final int ic_home_invite_friend = 2131624033;

    public static final int ic_home_location = 2131624034;

    public static final int ic_home_logo = 2131624035;

    public static final int ic_home_machie_rent = 2131624036;

    public static final int ic_home_real_name_find = 2131624037;

    public static final int ic_home_release_find_worker = 2131624038;

    public static final int ic_home_second_hand_transactions = 2131624039;

    public static final int ic_home_sign = 2131624040;

    public static final int ic_home_tab_present_exp = 2131624041;

    public static final int ic_home_tender_and_shopping = 2131624042;

    public static final int ic_home_tools_mall = 2131624043;

    /**
     * ic_item_group_borrowing, _other and _payoff (2131624044 to 2131624046) are three adjacent
     * single entries, not a pair.
     */
    public static final int ic_item_group_borrowing = 2131624044;

    public static final int ic_item_group_other = 2131624045;

    public static final int ic_item_group_payoff = 2131624046;

    /**
     * The four ic_item_watermark_ fields (edit, gcsy, sjsy, wsy) take 2131624047 to 2131624050.
     */
    public static final int ic_item_watermark_edit = 2131624047;

    public static final int ic_item_watermark_gcsy = 2131624048;

    public static final int ic_item_watermark_sjsy = 2131624049;

    public static final int ic_item_watermark_wsy = 2131624050;

    public static final int ic_jg_dialog_tip_01 = 2131624051;

    public static final int ic_jg_dialog_tip_02 = 2131624052;

    /**
     * The four ic_jgjz_ fields (kqb, sctp, wxdz, xiaz) run from 2131624053 to 2131624056. They are
     * distinct from bg_jgjz_create_img_rq and ic__jgjz_create_img_close elsewhere.
     */
    public static final int ic_jgjz_kqb = 2131624053;

    public static final int ic_jgjz_sctp = 2131624054;

    public static final int ic_jgjz_wxdz = 2131624055;

    public static final int ic_jgjz_xiaz = 2131624056;

    public static final int ic_jigong_present_exp = 2131624057;

    public static final int ic_launch_bg = 2131624058;

    public static final int ic_launcher = 2131624059;

    public static final int ic_list_contacts = 2131624060;

    public static final int ic_list_location = 2131624061;

    public static final int ic_list_statue = 2131624062;

    public static final int ic_login_close = 2131624063;

    public static final int ic_mac_home_release = 2131624064;

    public static final int ic_main_add = 2131624065;

    /**
     * The ic_main_ tab names come in _select and _select_not twins, with _not one higher.
     * find_work is 2131624066 and 2131624067, find_worker 2131624068 and 2131624069, home
     * 2131624070 and 2131624071, and user_center 2131624075 and 2131624076. Three release entries
     * sit between home and user_center, so the pairs are not evenly spaced.
     */
    public static final int ic_main_find_work_select = 2131624066;

    public static final int ic_main_find_work_select_not = 2131624067;

    public static final int ic_main_find_worker_select = 2131624068;

    public static final int ic_main_find_worker_select_not = 2131624069;

    public static final int ic_main_home_select = 2131624070;

    public static final int ic_main_home_select_not = 2131624071;

    public static final int ic_main_release_find_work = 2131624072;

    public static final int ic_main_release_find_work_card = 2131624073;

    public static final int ic_main_release_second_exchange = 2131624074;

    public static final int ic_main_user_center_select = 2131624075;

    public static final int ic_main_user_center_select_not = 2131624076;

    public static final int ic_mark_address_icon = 2131624077;

    public static final int ic_mark_address_search = 2131624078;

    public static final int ic_mark_address_select = 2131624079;

    public static final int ic_mark_edit_alpha = 2131624080;

    /**
     * The three ic_mark_kg_ states take consecutive values: disables 2131624081, off 2131624082,
     * on 2131624083.
     */
    public static final int ic_mark_kg_disables = 2131624081;

    public static final int ic_mark_kg_off = 2131624082;

    public static final int ic_mark_kg_on = 2131624083;

    public static final int ic_mark_project_check_in = 2131624084;

    public static final int ic_mark_select_address_city = 2131624085;

    public static final int ic_mark_select_address_down = 2131624086;

    public static final int ic_mark_select_address_refresh = 2131624087;

    public static final int ic_mark_time_tip = 2131624088;

    /**
     * ic_mb (2131624089) and ic_mb_yc (2131624090) are adjacent because the shorter name comes
     * first.
     */
    public static final int ic_mb = 2131624089;

    public static final int ic_mb_yc = 2131624090;

    public static final int ic_node_name_edit = 2131624091;

    public static final int ic_notification_hint_top = 2131624092;

    /**
     * The name is spelled persent, and it sits at 2131624093, apart from the present_ names two
     * slots later (2131624095 and 2131624096).
     */
    public static final int ic_persent_exp_calendar_item = 2131624093;

    public static final int ic_placeholder_4x3 = 2131624094;

    public static final int ic_present_exp_dialog_close = 2131624095;

    public static final int ic_present_exp_finish_top = 2131624096;

    /**
     * The name ends in a trailing underscore and must be referenced exactly as written. It holds
     * 2131624097.
     */
    public static final int ic_shape_share_bottom_ = 2131624097;

    /**
     * ic_share_qq through ic_share_wx_zone (2131624098 to 2131624102) add _sms between qq_zone and
     * wx. They are separate from the common_ic_share_ and machine_ic_share_ constants.
     */
    public static final int ic_share_qq = 2131624098;

    public static final int ic_share_qq_zone = 2131624099;

    public static final int ic_share_sms = 2131624100;

    public static final int ic_share_wx = 2131624101;

    public static final int ic_share_wx_zone = 2131624102;

    public static final int ic_shour_item_borrowing = 2131624103;

    public static final int ic_shour_item_mingle = 2131624104;

    public static final int ic_shour_item_other_p = 2131624105;

    public static final int ic_shour_item_project_funds = 2131624106;

    public static final int ic_shour_item_wage = 2131624107;

    /**
     * The perview and preview spellings are distinct names with distinct values.
     * ic_single_perview_return is 2131624108 and ic_single_preview_return is 2131624112.
     */
    public static final int ic_single_perview_return = 2131624108;

    public static final int ic_single_perview_use = 2131624109;

    public static final int ic_single_preview_qjg = 2131624110;

    public static final int ic_single_preview_qjg_white = 2131624111;

    public static final int ic_single_preview_return = 2131624112;

    public static final int ic_take_perview_delete = 2131624113;

    public static final int ic_take_perview_use = 2131624114;

    public static final int ic_triangle_down_black = 2131624115;

    public static final int ic_wage_rules_on = 2131624116;

    /**
     * The ic_watermar_ names (10 fields, 2131624117 to 2131624126) and the ic_watermark_ names (8
     * fields, 2131624127 to 2131624134) form two separate runs. A missing or extra k selects a
     * different constant.
     */
    public static final int ic_watermar_16x9 = 2131624117;

    public static final int ic_watermar_4x3 = 2131624118;

    public static final int ic_watermar_change_camera = 2131624119;

    public static final int ic_watermar_lists = 2131624120;

    public static final int ic_watermar_lists_white = 2131624121;

    public static final int ic_watermar_location = 2131624122;

    public static final int ic_watermar_no_img = 2131624123;

    /**
     * The _off and _on twins here take 2131624124 and 2131624125, with _on one higher.
     */
    public static final int ic_watermar_sgd_off = 2131624124;

    public static final int ic_watermar_sgd_on = 2131624125;

    public static final int ic_watermar_take_btn = 2131624126;

    public static final int ic_watermark_camera_qjg = 2131624127;

    public static final int ic_watermark_camera_tip = 2131624128;

    public static final int ic_watermark_checking_info = 2131624129;

    public static final int ic_watermark_logo = 2131624130;

    public static final int ic_watermark_preview_delete = 2131624131;

    public static final int ic_watermark_preview_qjg = 2131624132;

    public static final int ic_watermark_preview_wechat = 2131624133;

    public static final int ic_watermark_return = 2131624134;

    /**
     * This is the last ic_ field, 2131624135. The icon_ run starts right after it because the
     * underscore in ic_ sorts ahead of the o in icon.
     */
    public static final int ic_wechat_checking_img = 2131624135;

    /**
     * The icon_ group holds five fields, 2131624136 through 2131624140.
     */
    public static final int icon_web_share = 2131624136;

    public static final int icon_web_share_dialog_close = 2131624137;

    public static final int icon_web_share_pyq = 2131624138;

    public static final int icon_web_share_qq = 2131624139;

    public static final int icon_web_share_wechat = 2131624140;

    /**
     * The machine_ group spans 48 fields, 2131624141 through 2131624188.
     */
    public static final int machine_ic_arrow_down_black = 2131624141;

    public static final int machine_ic_bg_mac_contact_us = 2131624142;

    public static final int machine_ic_bg_my_company_top = 2131624143;

    /**
     * Default-head constants exist under several prefixes, each with its own value. machine_ is
     * 2131624144, user_center_ 2131624233, usercenter_ 2131624285, waa_usercenter_ 2131624406,
     * work_ 2131624457 and worknew_ 2131624701. The prefix, not the suffix, picks the value.
     */
    public static final int machine_ic_default_head = 2131624144;

    public static final int machine_ic_find_work_phone = 2131624145;

    public static final int machine_ic_home_location = 2131624146;

    public static final int machine_ic_invite = 2131624147;

    /**
     * The machine_ic_mac_home_ run covers 13 fields, 2131624148 through 2131624160 minus one,
     * ending with wanted_buy at 2131624159.
     */
    public static final int machine_ic_mac_home_back_findwork = 2131624148;

    public static final int machine_ic_mac_home_banner = 2131624149;

    public static final int machine_ic_mac_home_invite_friend = 2131624150;

    public static final int machine_ic_mac_home_logo = 2131624151;

    public static final int machine_ic_mac_home_mac_info = 2131624152;

    public static final int machine_ic_mac_home_mac_mac_transfer = 2131624153;

    public static final int machine_ic_mac_home_provider_busniess = 2131624154;

    public static final int machine_ic_mac_home_release = 2131624155;

    public static final int machine_ic_mac_home_release_mac = 2131624156;

    public static final int machine_ic_mac_home_release_rent = 2131624157;

    public static final int machine_ic_mac_home_rent_info = 2131624158;

    public static final int machine_ic_mac_home_wanted_buy = 2131624159;

    /**
     * The machine mac_main pairs follow the select-then-_not order, each _not one higher. find_mac
     * is 2131624160 and 2131624161, and mac_find_worker is 2131624162 and 2131624163.
     */
    public static final int machine_ic_mac_main_find_mac_select = 2131624160;

    public static final int machine_ic_mac_main_find_mac_select_not = 2131624161;

    public static final int machine_ic_mac_main_mac_find_worker_select = 2131624162;

    public static final int machine_ic_mac_main_mac_find_worker_select_not = 2131624163;

    public static final int machine_ic_mac_user_collect = 2131624164;

    public static final int machine_ic_mac_user_contacts_us = 2131624165;

    public static final int machine_ic_mac_user_enterprise = 2131624166;

    public static final int machine_ic_mac_user_feedback = 2131624167;

    public static final int machine_ic_mac_user_my_release = 2131624168;

    public static final int machine_ic_mac_user_my_score = 2131624169;

    public static final int machine_ic_mac_user_service = 2131624170;

    /**
     * The machine_ic_main_ pairs are home at 2131624171 and 2131624172 and user_center at
     * 2131624173 and 2131624174. They are separate from the ic_main_ pairs at 2131624070 and
     * 2131624075.
     */
    public static final int machine_ic_main_home_select = 2131624171;

    public static final int machine_ic_main_home_select_not = 2131624172;

    public static final int machine_ic_main_user_center_select = 2131624173;

    public static final int machine_ic_main_user_center_select_not = 2131624174;

    public static final int machine_ic_my_mac_release_look = 2131624175;

    /**
     * Each release state has a _blue and a _gray twin. modify is 2131624176 and 2131624177, and
     * status is 2131624178 and 2131624179, so _gray is always _blue plus one.
     */
    public static final int machine_ic_my_mac_release_modify_blue = 2131624176;

    public static final int machine_ic_my_mac_release_modify_gray = 2131624177;

    public static final int machine_ic_my_mac_release_status_blue = 2131624178;

    public static final int machine_ic_my_mac_release_status_gray = 2131624179;

    public static final int machine_ic_my_mac_score_top_bg = 2131624180;

    public static final int machine_ic_notification_hint_top = 2131624181;

    public static final int machine_ic_provider_v = 2131624182;

    public static final int machine_ic_release_find_worker = 2131624183;

    /**
     * The four machine share constants (2131624184 to 2131624187) mirror the ic_share_ names
     * without _sms.
     */
    public static final int machine_ic_share_qq = 2131624184;

    public static final int machine_ic_share_qq_zone = 2131624185;

    public static final int machine_ic_share_wx = 2131624186;

    public static final int machine_ic_share_wx_zone = 2131624187;

    public static final int machine_ic_triangle_down_black = 2131624188;

    /**
     * The quickly_zg_ group spans 34 fields, 2131624189 through 2131624222. It opens with four
     * select and _not pairs, 2131624189 to 2131624196, each _not one higher.
     */
    public static final int quickly_zg_ic_main_find_work_select = 2131624189;

    public static final int quickly_zg_ic_main_find_work_select_not = 2131624190;

    public static final int quickly_zg_ic_main_find_worker_select = 2131624191;

    public static final int quickly_zg_ic_main_find_worker_select_not = 2131624192;

    public static final int quickly_zg_ic_main_home_select = 2131624193;

    public static final int quickly_zg_ic_main_home_select_not = 2131624194;

    public static final int quickly_zg_ic_main_user_center_select = 2131624195;

    public static final int quickly_zg_ic_main_user_center_select_not = 2131624196;

    public static final int quickly_zg_ic_release_find_bg = 2131624197;

    public static final int quickly_zg_user_center_bg_top_yuan = 2131624198;

    public static final int quickly_zg_user_center_ic_deal = 2131624199;

    public static final int quickly_zg_user_center_ic_gr_sz = 2131624200;

    public static final int quickly_zg_user_center_ic_help = 2131624201;

    public static final int quickly_zg_user_center_ic_invited = 2131624202;

    public static final int quickly_zg_user_center_ic_lxkf = 2131624203;

    public static final int quickly_zg_user_center_ic_message = 2131624204;

    public static final int quickly_zg_user_center_ic_mnzb = 2131624205;

    public static final int quickly_zg_user_center_ic_notice_white = 2131624206;

    public static final int quickly_zg_user_center_ic_real_name = 2131624207;

    public static final int quickly_zg_user_center_ic_score = 2131624208;

    public static final int quickly_zg_user_center_ic_score_log = 2131624209;

    public static final int quickly_zg_user_center_ic_setting = 2131624210;

    public static final int quickly_zg_user_center_ic_wdsc = 2131624211;

    public static final int quickly_zg_user_center_ic_zhaogong = 2131624212;

    public static final int quickly_zg_user_center_ic_zhaohuo = 2131624213;

    public static final int quickly_zg_user_center_ic_zhaohuo_lljl = 2131624214;

    /**
     * The numbered pic sets run _0 to _2. zhaogong takes 2131624215 to 2131624217 and zhaohuo
     * 2131624218 to 2131624220, so zhaogong_n is 2131624215 + n.
     */
    public static final int quickly_zg_user_center_pic_zhaogong_0 = 2131624215;

    public static final int quickly_zg_user_center_pic_zhaogong_1 = 2131624216;

    public static final int quickly_zg_user_center_pic_zhaogong_2 = 2131624217;

    public static final int quickly_zg_user_center_pic_zhaohuo_0 = 2131624218;

    public static final int quickly_zg_user_center_pic_zhaohuo_1 = 2131624219;

    public static final int quickly_zg_user_center_pic_zhaohuo_2 = 2131624220;

    public static final int quickly_zg_user_center_zhaogong_ic_liulanjl = 2131624221;

    public static final int quickly_zg_work_ic_jizhao = 2131624222;

    /**
     * The user_center_ group, with an underscore, spans 48 fields, 2131624223 through 2131624270.
     * It sorts before usercenter_ because the underscore precedes c.
     */
    public static final int user_center_get_score = 2131624223;

    public static final int user_center_get_score_hot_hint = 2131624224;

    public static final int user_center_give_us_advice = 2131624225;

    public static final int user_center_ic_account = 2131624226;

    public static final int user_center_ic_ad = 2131624227;

    public static final int user_center_ic_ali_pay = 2131624228;

    public static final int user_center_ic_alipay_log = 2131624229;

    public static final int user_center_ic_bianji = 2131624230;

    public static final int user_center_ic_bookkeeping = 2131624231;

    public static final int user_center_ic_deal = 2131624232;

    public static final int user_center_ic_default_head = 2131624233;

    public static final int user_center_ic_feedback = 2131624234;

    public static final int user_center_ic_find_job = 2131624235;

    public static final int user_center_ic_game_center = 2131624236;

    public static final int user_center_ic_gift = 2131624237;

    public static final int user_center_ic_help = 2131624238;

    public static final int user_center_ic_invited = 2131624239;

    /**
     * user_center_ic_kefu (2131624240) and user_center_ic_kf (2131624241) are two separate
     * constants, not spellings of one.
     */
    public static final int user_center_ic_kefu = 2131624240;

    public static final int user_center_ic_kf = 2131624241;

    public static final int user_center_ic_location = 2131624242;

    public static final int user_center_ic_message = 2131624243;

    public static final int user_center_ic_my_collection = 2131624244;

    public static final int user_center_ic_my_find_worker = 2131624245;

    public static final int user_center_ic_new_tag = 2131624246;

    public static final int user_center_ic_notification = 2131624247;

    public static final int user_center_ic_qipao = 2131624248;

    public static final int user_center_ic_real_check = 2131624249;

    public static final int user_center_ic_real_name = 2131624250;

    public static final int user_center_ic_score = 2131624251;

    public static final int user_center_ic_score_log = 2131624252;

    public static final int user_center_ic_select_normal = 2131624253;

    public static final int user_center_ic_selected = 2131624254;

    public static final int user_center_ic_setting = 2131624255;

    public static final int user_center_ic_share_game = 2131624256;

    public static final int user_center_ic_wechat_pay = 2131624257;

    public static final int user_center_ic_wx_log = 2131624258;

    public static final int user_center_ic_xiaoxi = 2131624259;

    public static final int user_center_ic_xiazai = 2131624260;

    public static final int user_center_ic_zhaogong = 2131624261;

    public static final int user_center_ic_zhaohuo = 2131624262;

    public static final int user_center_ic_zhaohuo_lljl = 2131624263;

    /**
     * The recharge names sit in one block of six values, 2131624264 to 2131624269, ending with
     * user_center_score_recharge.
     */
    public static final int user_center_recharge_pay_cancel = 2131624264;

    public static final int user_center_recharge_pay_select = 2131624265;

    public static final int user_center_recharge_scrore_ic_selected = 2131624266;

    public static final int user_center_recharge_success_prompt = 2131624267;

    public static final int user_center_recharge_tag = 2131624268;

    public static final int user_center_score_recharge = 2131624269;

    public static final int user_center_zhaogong_ic_liulanjl = 2131624270;

    /**
     * The usercenter_ group, with no underscore, spans 43 fields, 2131624271 through 2131624313.
     */
    public static final int usercenter_bg_recharge_top = 2131624271;

    public static final int usercenter_bg_top = 2131624272;

    public static final int usercenter_find_work_card = 2131624273;

    public static final int usercenter_ic_add_white_list = 2131624274;

    public static final int usercenter_ic_ali_logo = 2131624275;

    public static final int usercenter_ic_arrow_down_black = 2131624276;

    public static final int usercenter_ic_auth_personal_long = 2131624277;

    public static final int usercenter_ic_bg_sign_hint = 2131624278;

    public static final int usercenter_ic_bg_update_app = 2131624279;

    public static final int usercenter_ic_check_gray = 2131624280;

    public static final int usercenter_ic_close_s_white = 2131624281;

    public static final int usercenter_ic_company_photo = 2131624282;

    public static final int usercenter_ic_customer_service = 2131624283;

    public static final int usercenter_ic_customer_service_arrow = 2131624284;

    public static final int usercenter_ic_default_head = 2131624285;

    public static final int usercenter_ic_del_account_hint = 2131624286;

    public static final int usercenter_ic_free_to_look_novel = 2131624287;

    public static final int usercenter_ic_get_score_score_expand_recored = 2131624288;

    public static final int usercenter_ic_get_score_score_source = 2131624289;

    public static final int usercenter_ic_give_away = 2131624290;

    public static final int usercenter_ic_have_notice_msg = 2131624291;

    public static final int usercenter_ic_help_feed_back_question = 2131624292;

    public static final int usercenter_ic_invite = 2131624293;

    public static final int usercenter_ic_invite_workmate = 2131624294;

    public static final int usercenter_ic_my_collect = 2131624295;

    public static final int usercenter_ic_obtain_points_tips = 2131624296;

    public static final int usercenter_ic_play_game = 2131624297;

    public static final int usercenter_ic_real_name_auth = 2131624298;

    public static final int usercenter_ic_real_name_auth_upload_identity_card = 2131624299;

    public static final int usercenter_ic_real_name_auth_upload_person_photo = 2131624300;

    public static final int usercenter_ic_recharge_points = 2131624301;

    public static final int usercenter_ic_recharge_score_hoke = 2131624302;

    public static final int usercenter_ic_recharge_select = 2131624303;

    public static final int usercenter_ic_release_yet_exchange = 2131624304;

    public static final int usercenter_ic_release_yet_find_worker = 2131624305;

    public static final int usercenter_ic_score_source = 2131624306;

    /**
     * The four usercenter_ic_setting_ names (about_us, clean_cache, quit, update) take 2131624308
     * to 2131624311. They follow usercenter_ic_setting at 2131624307 because the bare name is a
     * prefix of the others.
     */
    public static final int usercenter_ic_setting = 2131624307;

    public static final int usercenter_ic_setting_about_us = 2131624308;

    public static final int usercenter_ic_setting_clean_cache = 2131624309;

    public static final int usercenter_ic_setting_quit = 2131624310;

    public static final int usercenter_ic_setting_update = 2131624311;

    public static final int usercenter_ic_share_game = 2131624312;

    public static final int usercenter_ic_user_score_record = 2131624313;

    /**
     * The usercenternew_ group holds 13 fields, 2131624314 through 2131624326. It follows the
     * usercenter_ run because the underscore sorts before n.
     */
    public static final int usercenternew_ic_banner = 2131624314;

    public static final int usercenternew_ic_bell = 2131624315;

    public static final int usercenternew_ic_candy = 2131624316;

    public static final int usercenternew_ic_edit = 2131624317;

    public static final int usercenternew_ic_full = 2131624318;

    public static final int usercenternew_ic_look = 2131624319;

    public static final int usercenternew_ic_manage = 2131624320;

    public static final int usercenternew_ic_refresh = 2131624321;

    public static final int usercenternew_ic_release = 2131624322;

    public static final int usercenternew_ic_score = 2131624323;

    public static final int usercenternew_ic_set_top = 2131624324;

    public static final int usercenternew_ic_share = 2131624325;

    public static final int usercenternew_ic_smrz = 2131624326;

    /**
     * The waa_ group spans 80 fields, 2131624327 through 2131624406. Its first name has a double
     * underscore, so it precedes waa_calendar_bg_gray (2131624328).
     */
    public static final int waa__ic_holder = 2131624327;

    public static final int waa_calendar_bg_gray = 2131624328;

    public static final int waa_go_more_gray = 2131624329;

    public static final int waa_ic_account_bg = 2131624330;

    public static final int waa_ic_arrow_down = 2131624331;

    public static final int waa_ic_attendance_download = 2131624332;

    public static final int waa_ic_attendance_icon = 2131624333;

    public static final int waa_ic_attendance_icon_new = 2131624334;

    public static final int waa_ic_attendance_share = 2131624335;

    public static final int waa_ic_attendance_white_go = 2131624336;

    public static final int waa_ic_bg_sjx = 2131624337;

    public static final int waa_ic_bg_yiji = 2131624338;

    public static final int waa_ic_black_add = 2131624339;

    public static final int waa_ic_black_sub = 2131624340;

    public static final int waa_ic_bzb = 2131624341;

    public static final int waa_ic_classify = 2131624342;

    public static final int waa_ic_classify_close = 2131624343;

    public static final int waa_ic_classify_placeholder = 2131624344;

    public static final int waa_ic_close_white = 2131624345;

    public static final int waa_ic_dottedline = 2131624346;

    public static final int waa_ic_empty_gray = 2131624347;

    public static final int waa_ic_expand = 2131624348;

    public static final int waa_ic_expand_down_x = 2131624349;

    /**
     * The waa_ic_go_ arrow names take 11 consecutive values, from blue_left at 2131624350 to
     * yellowbg at 2131624359.
     */
    public static final int waa_ic_go_blue_left = 2131624350;

    public static final int waa_ic_go_blue_right = 2131624351;

    public static final int waa_ic_go_bluebg = 2131624352;

    public static final int waa_ic_go_down = 2131624353;

    public static final int waa_ic_go_down_bold = 2131624354;

    public static final int waa_ic_go_gray = 2131624355;

    public static final int waa_ic_go_left = 2131624356;

    public static final int waa_ic_go_top = 2131624357;

    public static final int waa_ic_go_up = 2131624358;

    public static final int waa_ic_go_yellowbg = 2131624359;

    /**
     * Each _new variant follows its base name by one: waa_ic_gray_update is 2131624360 and _new is
     * 2131624361, and waa_ic_guide_income is 2131624363 and _new is 2131624364.
     */
    public static final int waa_ic_gray_update = 2131624360;

    public static final int waa_ic_gray_update_new = 2131624361;

    public static final int waa_ic_grb = 2131624362;

    public static final int waa_ic_guide_income = 2131624363;

    public static final int waa_ic_guide_income_new = 2131624364;

    public static final int waa_ic_gytj = 2131624365;

    public static final int waa_ic_income_gray = 2131624366;

    public static final int waa_ic_index_jie = 2131624367;

    public static final int waa_ic_index_rl = 2131624368;

    public static final int waa_ic_index_set = 2131624369;

    public static final int waa_ic_index_write = 2131624370;

    public static final int waa_ic_jgwt = 2131624371;

    /**
     * waa_ic_jieqing (2131624372) precedes waa_ic_jieqing2 (2131624373) because the shorter name
     * comes first.
     */
    public static final int waa_ic_jieqing = 2131624372;

    public static final int waa_ic_jieqing2 = 2131624373;

    public static final int waa_ic_jig = 2131624374;

    public static final int waa_ic_keyboard_del = 2131624375;

    public static final int waa_ic_lsmx = 2131624376;

    public static final int waa_ic_mianfei = 2131624377;

    public static final int waa_ic_nodata_income = 2131624378;

    public static final int waa_ic_qbls = 2131624379;

    public static final int waa_ic_qbtj = 2131624380;

    public static final int waa_ic_rili = 2131624381;

    public static final int waa_ic_shape_keys = 2131624382;

    public static final int waa_ic_shou = 2131624383;

    public static final int waa_ic_spend_gray = 2131624384;

    public static final int waa_ic_spend_where = 2131624385;

    public static final int waa_ic_switch_wage = 2131624386;

    public static final int waa_ic_syls = 2131624387;

    /**
     * The waa tab and table side pairs are adjacent: tab_bg_jigong and tab_bg_lius take 2131624388
     * and 2131624389, and table_whitegray_left and _right take 2131624390 and 2131624391.
     */
    public static final int waa_ic_tab_bg_jigong = 2131624388;

    public static final int waa_ic_tab_bg_lius = 2131624389;

    public static final int waa_ic_table_whitegray_left = 2131624390;

    public static final int waa_ic_table_whitegray_right = 2131624391;

    /**
     * waa_ic_tj, _tj_gray and _tj_work are consecutive, 2131624392 to 2131624394. They differ from
     * workandaccount_ic_tj (2131624676).
     */
    public static final int waa_ic_tj = 2131624392;

    public static final int waa_ic_tj_gray = 2131624393;

    public static final int waa_ic_tj_work = 2131624394;

    public static final int waa_ic_top_blue = 2131624395;

    public static final int waa_ic_txl = 2131624396;

    public static final int waa_ic_update = 2131624397;

    public static final int waa_ic_wageincome_bg = 2131624398;

    public static final int waa_ic_water_take = 2131624399;

    public static final int waa_ic_workers_bg_white = 2131624400;

    public static final int waa_ic_worknote_home_topleft_select = 2131624401;

    public static final int waa_ic_worknote_listtop_left = 2131624402;

    public static final int waa_ic_yjfk = 2131624403;

    public static final int waa_ic_zhi = 2131624404;

    public static final int waa_pic_home_empty = 2131624405;

    /**
     * This name starts with waa_, so it closes the waa_ run at 2131624406 rather than joining the
     * usercenter_ group.
     */
    public static final int waa_usercenter_ic_default_head = 2131624406;

    /**
     * The web_ group holds three fields, back 2131624407, for 2131624408 and home 2131624409.
     */
    public static final int web_back = 2131624407;

    public static final int web_for = 2131624408;

    public static final int web_home = 2131624409;

    /**
     * The work_ group is the largest, with 188 fields from 2131624410 through 2131624597.
     */
    public static final int work_bg_push_work_type_sure_dialog = 2131624410;

    public static final int work_bg_shadow = 2131624411;

    public static final int work_bg_share_find_job_card_info = 2131624412;

    public static final int work_bg_share_find_job_card_info_line = 2131624413;

    public static final int work_bg_share_find_job_card_info_realname = 2131624414;

    public static final int work_bg_share_find_job_card_info_tag = 2131624415;

    public static final int work_bg_share_find_job_pster_fangzi = 2131624416;

    public static final int work_dialog_ic_wehther_find_worker_or_find_job_cancel = 2131624417;

    public static final int work_div_set_top_hint = 2131624418;

    public static final int work_find_worker_view_record_empty = 2131624419;

    public static final int work_ic_add_wx_group = 2131624420;

    public static final int work_ic_app_hint = 2131624421;

    public static final int work_ic_arrow_black = 2131624422;

    public static final int work_ic_arrow_down_black = 2131624423;

    public static final int work_ic_arrow_gray = 2131624424;

    public static final int work_ic_arrow_release_guidance = 2131624425;

    public static final int work_ic_arrow_white = 2131624426;

    /**
     * The work_ic_auth_ names cover 14 fields, 2131624427 through 2131624440. The company and
     * personal triples (plain, _long, _opaque) take 2131624428 to 2131624430 and 2131624435 to
     * 2131624437.
     */
    public static final int work_ic_auth_close = 2131624427;

    public static final int work_ic_auth_company = 2131624428;

    public static final int work_ic_auth_company_long = 2131624429;

    public static final int work_ic_auth_company_opaque = 2131624430;

    /**
     * work_ic_auth_img0 to img3 are consecutive, 2131624431 to 2131624434, so imgN is 2131624431 +
     * N.
     */
    public static final int work_ic_auth_img0 = 2131624431;

    public static final int work_ic_auth_img1 = 2131624432;

    public static final int work_ic_auth_img2 = 2131624433;

    public static final int work_ic_auth_img3 = 2131624434;

    public static final int work_ic_auth_personal = 2131624435;

    public static final int work_ic_auth_personal_long = 2131624436;

    public static final int work_ic_auth_personal_opaque = 2131624437;

    /**
     * The _gdzh twins sit one above their plain names: auth_skill_tag 2131624438 and 2131624439,
     * find_worker_real_name_tag 2131624493 and 2131624494, and find_worker_set_top_tag 2131624498
     * and 2131624499.
     */
    public static final int work_ic_auth_skill_tag = 2131624438;

    public static final int work_ic_auth_skill_tag_gdzh = 2131624439;

    public static final int work_ic_auth_tag = 2131624440;

    public static final int work_ic_back = 2131624441;

    public static final int work_ic_bubble = 2131624442;

    public static final int work_ic_bus = 2131624443;

    public static final int work_ic_call_phone = 2131624444;

    public static final int work_ic_call_phone_hint = 2131624445;

    public static final int work_ic_cancel_transparent = 2131624446;

    public static final int work_ic_car = 2131624447;

    public static final int work_ic_checking_tag = 2131624448;

    public static final int work_ic_close_s_white = 2131624449;

    /**
     * The collect twins use select then _not, one apart: find_job is 2131624450 and 2131624451,
     * and find_worker 2131624452 and 2131624453. collect_is (2131624454) and collect_not
     * (2131624455) follow.
     */
    public static final int work_ic_collect_find_job_select = 2131624450;

    public static final int work_ic_collect_find_job_select_not = 2131624451;

    public static final int work_ic_collect_find_worker_select = 2131624452;

    public static final int work_ic_collect_find_worker_select_not = 2131624453;

    public static final int work_ic_collect_is = 2131624454;

    public static final int work_ic_collect_not = 2131624455;

    public static final int work_ic_customer_head = 2131624456;

    public static final int work_ic_default_head = 2131624457;

    public static final int work_ic_down_arrow = 2131624458;

    public static final int work_ic_edit_base_info_suecess = 2131624459;

    public static final int work_ic_empty_my_release_worker_info = 2131624460;

    public static final int work_ic_find_job_base_info_line = 2131624461;

    public static final int work_ic_find_job_card_refresh_guid = 2131624462;

    public static final int work_ic_find_job_hide_phone_guide1 = 2131624463;

    public static final int work_ic_find_job_hide_phone_guide2 = 2131624464;

    /**
     * collect and thumb each come as four names in the order plain, _dark, _not, _not_dark.
     * collect takes 2131624465 to 2131624468 and thumb 2131624470 to 2131624473, so for both the
     * _dark form is one above its base.
     */
    public static final int work_ic_find_job_home_collect = 2131624465;

    public static final int work_ic_find_job_home_collect_dark = 2131624466;

    public static final int work_ic_find_job_home_collect_not = 2131624467;

    public static final int work_ic_find_job_home_collect_not_dark = 2131624468;

    public static final int work_ic_find_job_home_my_job_status = 2131624469;

    public static final int work_ic_find_job_home_thumb = 2131624470;

    public static final int work_ic_find_job_home_thumb_dark = 2131624471;

    public static final int work_ic_find_job_home_thumb_not = 2131624472;

    public static final int work_ic_find_job_home_thumb_not_dark = 2131624473;

    public static final int work_ic_find_job_info_checking_tag = 2131624474;

    public static final int work_ic_find_job_list_skill_tag = 2131624475;

    public static final int work_ic_find_job_skill_tag = 2131624476;

    public static final int work_ic_find_job_yet_tag = 2131624477;

    public static final int work_ic_find_work_card_contact = 2131624478;

    public static final int work_ic_find_work_card_top_bg = 2131624479;

    public static final int work_ic_find_work_details = 2131624480;

    public static final int work_ic_find_work_phone = 2131624481;

    public static final int work_ic_find_work_register_time = 2131624482;

    public static final int work_ic_find_work_scale = 2131624483;

    public static final int work_ic_find_work_status = 2131624484;

    public static final int work_ic_find_work_type_of_worker = 2131624485;

    public static final int work_ic_find_worker_complain = 2131624486;

    public static final int work_ic_find_worker_find_yet_tag = 2131624487;

    public static final int work_ic_find_worker_full = 2131624488;

    public static final int work_ic_find_worker_going_tag = 2131624489;

    /**
     * The two hide_phone_guide runs each have a 1 and a 2, adjacent: find_job at 2131624463 and
     * 2131624464, find_worker at 2131624490 and 2131624491.
     */
    public static final int work_ic_find_worker_hide_phone_guide1 = 2131624490;

    public static final int work_ic_find_worker_hide_phone_guide2 = 2131624491;

    public static final int work_ic_find_worker_no_pass = 2131624492;

    public static final int work_ic_find_worker_real_name_tag = 2131624493;

    public static final int work_ic_find_worker_real_name_tag_gdzh = 2131624494;

    public static final int work_ic_find_worker_release = 2131624495;

    public static final int work_ic_find_worker_reviewing = 2131624496;

    public static final int work_ic_find_worker_right_arrow = 2131624497;

    public static final int work_ic_find_worker_set_top_tag = 2131624498;

    public static final int work_ic_find_worker_set_top_tag_gdzh = 2131624499;

    public static final int work_ic_find_worker_share = 2131624500;

    public static final int work_ic_find_worker_wanna_set_top = 2131624501;

    public static final int work_ic_find_worker_who_looked_me = 2131624502;

    public static final int work_ic_free_to_look_novel = 2131624503;

    public static final int work_ic_go_to_top = 2131624504;

    public static final int work_ic_guid_call_phone = 2131624505;

    public static final int work_ic_has_deal = 2131624506;

    public static final int work_ic_hot = 2131624507;

    public static final int work_ic_i_am_boss = 2131624508;

    public static final int work_ic_i_am_worker = 2131624509;

    public static final int work_ic_icon_close_dark = 2131624510;

    public static final int work_ic_info_list_user_center = 2131624511;

    public static final int work_ic_info_top_time_arrow_down = 2131624512;

    public static final int work_ic_item_share = 2131624513;

    public static final int work_ic_item_tender_home_list_location = 2131624514;

    public static final int work_ic_item_tender_home_list_time = 2131624515;

    public static final int work_ic_item_tender_home_list_type = 2131624516;

    public static final int work_ic_know_already = 2131624517;

    public static final int work_ic_list_back_top = 2131624518;

    public static final int work_ic_list_contacts = 2131624519;

    public static final int work_ic_list_location = 2131624520;

    public static final int work_ic_list_statue = 2131624521;

    public static final int work_ic_location = 2131624522;

    public static final int work_ic_location_blue_12dp = 2131624523;

    public static final int work_ic_location_gdzh = 2131624524;

    public static final int work_ic_location_new = 2131624525;

    public static final int work_ic_main_release_find_work = 2131624526;

    public static final int work_ic_main_release_find_work_card = 2131624527;

    public static final int work_ic_main_release_second_exchange = 2131624528;

    public static final int work_ic_map_marker = 2131624529;

    public static final int work_ic_message = 2131624530;

    public static final int work_ic_my_collect_info_list_go_collect = 2131624531;

    public static final int work_ic_my_find_job_base_info = 2131624532;

    public static final int work_ic_my_find_job_card_check_failed = 2131624533;

    public static final int work_ic_my_find_job_card_checking = 2131624534;

    public static final int work_ic_my_find_job_home_set_top = 2131624535;

    public static final int work_ic_my_find_job_home_share = 2131624536;

    public static final int work_ic_my_find_job_home_share_dark = 2131624537;

    /**
     * The work_ic_my_find_job_ names span 2131624532 through 2131624542, eleven values with no
     * gap.
     */
    public static final int work_ic_my_find_job_preview = 2131624538;

    public static final int work_ic_my_find_job_project_experience = 2131624539;

    public static final int work_ic_my_find_job_self_introduce = 2131624540;

    public static final int work_ic_my_find_job_skill = 2131624541;

    public static final int work_ic_my_find_job_top_card_empty = 2131624542;

    public static final int work_ic_my_intro = 2131624543;

    public static final int work_ic_my_release_find_worker_info_checking_tag = 2131624544;

    public static final int work_ic_my_release_find_worker_info_go_release = 2131624545;

    public static final int work_ic_my_release_list_checking = 2131624546;

    public static final int work_ic_my_release_list_find_end = 2131624547;

    public static final int work_ic_my_release_list_not_pass = 2131624548;

    public static final int work_ic_new_register_release_guidance = 2131624549;

    public static final int work_ic_not_pass_tag = 2131624550;

    public static final int work_ic_phone = 2131624551;

    public static final int work_ic_point = 2131624552;

    public static final int work_ic_preview_find_job_card_tag = 2131624553;

    public static final int work_ic_quick_release_find_job_r = 2131624554;

    public static final int work_ic_quick_release_find_job_title = 2131624555;

    public static final int work_ic_rank_shadow = 2131624556;

    /**
     * work_ic_recruitment_finish_v1 (2131624557) has a worknew_ twin at 2131624733, and the two
     * are not interchangeable.
     */
    public static final int work_ic_recruitment_finish_v1 = 2131624557;

    public static final int work_ic_red_del = 2131624558;

    public static final int work_ic_red_notice = 2131624559;

    public static final int work_ic_release_find_worker = 2131624560;

    public static final int work_ic_release_find_worker_old = 2131624561;

    public static final int work_ic_release_find_workers_and_jobs_edit_pen = 2131624562;

    /**
     * The release_yet twins keep a fixed order. find_worker_select is 2131624563 and its _not
     * 2131624564, second_exchange_select 2131624566 and 2131624567, set_top _false and _true
     * 2131624568 and 2131624569, and status _false and _true 2131624570 and 2131624571.
     */
    public static final int work_ic_release_yet_find_worker_select = 2131624563;

    public static final int work_ic_release_yet_find_worker_select_not = 2131624564;

    public static final int work_ic_release_yet_modify = 2131624565;

    public static final int work_ic_release_yet_second_exchange_select = 2131624566;

    public static final int work_ic_release_yet_second_exchange_select_not = 2131624567;

    public static final int work_ic_release_yet_second_set_top_false = 2131624568;

    public static final int work_ic_release_yet_second_set_top_true = 2131624569;

    public static final int work_ic_release_yet_second_status_false = 2131624570;

    public static final int work_ic_release_yet_second_status_true = 2131624571;

    public static final int work_ic_release_yet_time = 2131624572;

    public static final int work_ic_search_del = 2131624573;

    public static final int work_ic_search_find = 2131624574;

    /**
     * work_ic_search_history_delete (2131624575) and work_set_top_area_history_del (2131624597)
     * are unrelated constants despite the shared history wording.
     */
    public static final int work_ic_search_history_delete = 2131624575;

    public static final int work_ic_search_key_del = 2131624576;

    public static final int work_ic_select_area_back_my_location = 2131624577;

    public static final int work_ic_select_area_center_point = 2131624578;

    public static final int work_ic_select_area_tag_location = 2131624579;

    public static final int work_ic_set_top_area_del = 2131624580;

    public static final int work_ic_set_top_hint_logo = 2131624581;

    public static final int work_ic_set_top_hint_thumb = 2131624582;

    public static final int work_ic_speak = 2131624583;

    public static final int work_ic_speech_recognition = 2131624584;

    public static final int work_ic_to_share_my_findjob = 2131624585;

    public static final int work_ic_triangle_down_black = 2131624586;

    public static final int work_ic_type_or_worker_new = 2131624587;

    public static final int work_ic_voice = 2131624588;

    public static final int work_ic_white_voice = 2131624589;

    public static final int work_ic_work_manager_add = 2131624590;

    /**
     * retain_head1 to 3 take 2131624591 to 2131624593, and retain_top follows at 2131624594.
     */
    public static final int work_ic_work_set_top_retain_head1 = 2131624591;

    public static final int work_ic_work_set_top_retain_head2 = 2131624592;

    public static final int work_ic_work_set_top_retain_head3 = 2131624593;

    public static final int work_ic_work_set_top_retain_top = 2131624594;

    public static final int work_list_contact_boss = 2131624595;

    public static final int work_recode_blue = 2131624596;

    public static final int work_set_top_area_history_del = 2131624597;

    /**
     * The workandaccount_ group spans 85 fields, 2131624598 through 2131624682. It starts after
     * the last work_ field (2131624597) because the underscore in work_ sorts ahead of the a in
     * workandaccount.
     */
    public static final int workandaccount_arrow_right_blue = 2131624598;

    public static final int workandaccount_bg_blue = 2131624599;

    public static final int workandaccount_bg_orange = 2131624600;

    public static final int workandaccount_ic_add = 2131624601;

    public static final int workandaccount_ic_add_new_group_note = 2131624602;

    public static final int workandaccount_ic_add_new_personal_note = 2131624603;

    public static final int workandaccount_ic_arrow_back_black = 2131624604;

    public static final int workandaccount_ic_arrow_down_blue = 2131624605;

    public static final int workandaccount_ic_arrow_right = 2131624606;

    public static final int workandaccount_ic_arrow_right_gray = 2131624607;

    public static final int workandaccount_ic_arrow_up_blue = 2131624608;

    public static final int workandaccount_ic_arrow_up_double = 2131624609;

    public static final int workandaccount_ic_bill_delete = 2131624610;

    public static final int workandaccount_ic_bill_flow = 2131624611;

    public static final int workandaccount_ic_calendar_back = 2131624612;

    /**
     * calendar_today (2131624613), calender_today (2131624614) and calender_today_v2 (2131624615)
     * are three different constants. The a and e spellings are not aliases.
     */
    public static final int workandaccount_ic_calendar_today = 2131624613;

    public static final int workandaccount_ic_calender_today = 2131624614;

    public static final int workandaccount_ic_calender_today_v2 = 2131624615;

    public static final int workandaccount_ic_camera = 2131624616;

    public static final int workandaccount_ic_category = 2131624617;

    /**
     * The checked pair differs in more than the flag. _false_gray is 2131624618 and _true_orange
     * 2131624619, so code must name each in full.
     */
    public static final int workandaccount_ic_checked_false_gray = 2131624618;

    public static final int workandaccount_ic_checked_true_orange = 2131624619;

    /**
     * The three circle position names (bottom_right, left, top_right) take 2131624620 to
     * 2131624622.
     */
    public static final int workandaccount_ic_circle_bottom_right = 2131624620;

    public static final int workandaccount_ic_circle_left = 2131624621;

    public static final int workandaccount_ic_circle_top_right = 2131624622;

    public static final int workandaccount_ic_clean = 2131624623;

    public static final int workandaccount_ic_close = 2131624624;

    public static final int workandaccount_ic_close_rest_page = 2131624625;

    public static final int workandaccount_ic_close_tag = 2131624626;

    public static final int workandaccount_ic_completed = 2131624627;

    public static final int workandaccount_ic_contact_setting = 2131624628;

    public static final int workandaccount_ic_date = 2131624629;

    public static final int workandaccount_ic_delete_red = 2131624630;

    public static final int workandaccount_ic_delete_tag = 2131624631;

    public static final int workandaccount_ic_dian_select = 2131624632;

    public static final int workandaccount_ic_dian_unselect = 2131624633;

    public static final int workandaccount_ic_dir_left = 2131624634;

    public static final int workandaccount_ic_dir_right = 2131624635;

    public static final int workandaccount_ic_error = 2131624636;

    public static final int workandaccount_ic_filter = 2131624637;

    public static final int workandaccount_ic_go_calender = 2131624638;

    /**
     * The four gong_ statistics names and the later jie_zhi and zhi_chu ones (2131624645 and
     * 2131624681) are not contiguous. Only gong_liang, gong_qian and gong_tian, at 2131624639 to
     * 2131624641, form one block.
     */
    public static final int workandaccount_ic_gong_liang_statistics = 2131624639;

    public static final int workandaccount_ic_gong_qian_statistics = 2131624640;

    public static final int workandaccount_ic_gong_tian_statistics = 2131624641;

    public static final int workandaccount_ic_gou_red = 2131624642;

    public static final int workandaccount_ic_home_month = 2131624643;

    public static final int workandaccount_ic_image_add = 2131624644;

    public static final int workandaccount_ic_jie_zhi_statistics = 2131624645;

    public static final int workandaccount_ic_kq = 2131624646;

    public static final int workandaccount_ic_launcher = 2131624647;

    public static final int workandaccount_ic_launcher_round = 2131624648;

    public static final int workandaccount_ic_leader = 2131624649;

    public static final int workandaccount_ic_mark = 2131624650;

    public static final int workandaccount_ic_nodata = 2131624651;

    public static final int workandaccount_ic_notebook_file = 2131624652;

    public static final int workandaccount_ic_picture = 2131624653;

    public static final int workandaccount_ic_quick_bj = 2131624654;

    public static final int workandaccount_ic_quick_jg = 2131624655;

    public static final int workandaccount_ic_record_account = 2131624656;

    public static final int workandaccount_ic_record_item_close = 2131624657;

    public static final int workandaccount_ic_record_work = 2131624658;

    public static final int workandaccount_ic_recover = 2131624659;

    public static final int workandaccount_ic_rest_ok = 2131624660;

    public static final int workandaccount_ic_rili_dan = 2131624661;

    public static final int workandaccount_ic_search = 2131624662;

    public static final int workandaccount_ic_search_worker = 2131624663;

    public static final int workandaccount_ic_select_black = 2131624664;

    public static final int workandaccount_ic_select_white = 2131624665;

    /**
     * The selected names run enable_false (2131624666), false (2131624667), true (2131624668).
     * enable_false sorts first because e precedes f.
     */
    public static final int workandaccount_ic_selected_enable_false = 2131624666;

    public static final int workandaccount_ic_selected_false = 2131624667;

    public static final int workandaccount_ic_selected_true = 2131624668;

    public static final int workandaccount_ic_single_day = 2131624669;

    /**
     * star_chosen_false and _true are 2131624670 and 2131624671, keeping the _true-is-one-higher
     * order.
     */
    public static final int workandaccount_ic_star_chosen_false = 2131624670;

    public static final int workandaccount_ic_star_chosen_true = 2131624671;

    public static final int workandaccount_ic_su_option = 2131624672;

    public static final int workandaccount_ic_sub = 2131624673;

    public static final int workandaccount_ic_sub_option_del = 2131624674;

    public static final int workandaccount_ic_sub_option_edit = 2131624675;

    public static final int workandaccount_ic_tj = 2131624676;

    public static final int workandaccount_ic_tj_new = 2131624677;

    public static final int workandaccount_ic_unfilter = 2131624678;

    public static final int workandaccount_ic_unit = 2131624679;

    public static final int workandaccount_ic_xsj = 2131624680;

    public static final int workandaccount_ic_zhi_chu_statistics = 2131624681;

    public static final int workandaccount_pic_phone = 2131624682;

    /**
     * The worknew_ group spans 71 fields, 2131624683 through 2131624753, and closes the table.
     */
    public static final int worknew_helper_add_work_type_checking = 2131624683;

    public static final int worknew_helper_add_work_type_choose = 2131624684;

    public static final int worknew_helper_add_work_type_del = 2131624685;

    public static final int worknew_helper_add_worker_type_bg_add = 2131624686;

    public static final int worknew_helper_add_worker_type_bg_top = 2131624687;

    public static final int worknew_helper_add_worker_type_ic_add = 2131624688;

    public static final int worknew_helper_add_worker_type_ic_close = 2131624689;

    public static final int worknew_helper_add_worker_type_open_phone_notify = 2131624690;

    public static final int worknew_helper_add_worker_type_open_push = 2131624691;

    public static final int worknew_helper_home_checking = 2131624692;

    public static final int worknew_ic_arrow_gray = 2131624693;

    /**
     * The worknew_ auth set has no _long forms: company 2131624694, company_opaque 2131624695,
     * personal 2131624696, personal_opaque 2131624697.
     */
    public static final int worknew_ic_auth_company = 2131624694;

    public static final int worknew_ic_auth_company_opaque = 2131624695;

    public static final int worknew_ic_auth_personal = 2131624696;

    public static final int worknew_ic_auth_personal_opaque = 2131624697;

    public static final int worknew_ic_black_arrow = 2131624698;

    public static final int worknew_ic_black_close = 2131624699;

    public static final int worknew_ic_bubbles_bg = 2131624700;

    public static final int worknew_ic_default_head = 2131624701;

    public static final int worknew_ic_download = 2131624702;

    public static final int worknew_ic_find_worker_going_tag = 2131624703;

    public static final int worknew_ic_find_worker_set_top_tag = 2131624704;

    public static final int worknew_ic_find_worker_wanna_set_top = 2131624705;

    /**
     * The worknew_ic_go_ run holds 15 fields, 2131624706 to 2131624720. Five base names (gczg,
     * hgzp, jzzg, sjzp, zxzg) each have a _gdzh twin one value higher. Five names (fpzn, jgjz,
     * jxzl, yqhy, zbcg) exist only in _gdzh form.
     */
    public static final int worknew_ic_go_fpzn_gdzh = 2131624706;

    public static final int worknew_ic_go_gczg = 2131624707;

    public static final int worknew_ic_go_gczg_gdzh = 2131624708;

    public static final int worknew_ic_go_hgzp = 2131624709;

    public static final int worknew_ic_go_hgzp_gdzh = 2131624710;

    public static final int worknew_ic_go_jgjz_gdzh = 2131624711;

    public static final int worknew_ic_go_jxzl_gdzh = 2131624712;

    public static final int worknew_ic_go_jzzg = 2131624713;

    public static final int worknew_ic_go_jzzg_gdzh = 2131624714;

    public static final int worknew_ic_go_sjzp = 2131624715;

    public static final int worknew_ic_go_sjzp_gdzh = 2131624716;

    public static final int worknew_ic_go_yqhy_gdzh = 2131624717;

    public static final int worknew_ic_go_zbcg_gdzh = 2131624718;

    public static final int worknew_ic_go_zxzg = 2131624719;

    public static final int worknew_ic_go_zxzg_gdzh = 2131624720;

    public static final int worknew_ic_hint_open_notify_close = 2131624721;

    public static final int worknew_ic_hint_open_notify_content = 2131624722;

    public static final int worknew_ic_keyword_delete = 2131624723;

    public static final int worknew_ic_know_already = 2131624724;

    public static final int worknew_ic_laba = 2131624725;

    public static final int worknew_ic_launcher = 2131624726;

    public static final int worknew_ic_list_back_top = 2131624727;

    public static final int worknew_ic_location = 2131624728;

    /**
     * worknew_ic_location_blue_12dp (2131624729) and work_ic_location_blue_12dp (2131624523) hold
     * different values.
     */
    public static final int worknew_ic_location_blue_12dp = 2131624729;

    public static final int worknew_ic_location_red = 2131624730;

    public static final int worknew_ic_location_white = 2131624731;

    public static final int worknew_ic_my_release_list_find_end = 2131624732;

    public static final int worknew_ic_recruitment_finish_v1 = 2131624733;

    public static final int worknew_ic_red_del = 2131624734;

    public static final int worknew_ic_right_arrow = 2131624735;

    public static final int worknew_ic_search_del = 2131624736;

    public static final int worknew_ic_search_find = 2131624737;

    public static final int worknew_ic_search_gray = 2131624738;

    public static final int worknew_ic_search_key_del = 2131624739;

    public static final int worknew_ic_seatch_empty = 2131624740;

    public static final int worknew_ic_share_my_findjob_dark_tips_container = 2131624741;

    public static final int worknew_ic_top_two = 2131624742;

    public static final int worknew_ic_vertical_line = 2131624743;

    public static final int worknew_ic_white_switch = 2131624744;

    public static final int worknew_list_contact_boss = 2131624745;

    public static final int worknew_pic_findworker_list_bg_top = 2131624746;

    /**
     * The share_resume names take seven consecutive values from card1_bg at 2131624747.
     * card1_bottom and card1_top follow in that order because bo sorts ahead of to.
     */
    public static final int worknew_share_resume_card1_bg = 2131624747;

    public static final int worknew_share_resume_card1_bottom = 2131624748;

    public static final int worknew_share_resume_card1_top = 2131624749;

    public static final int worknew_share_resume_card2_bg = 2131624750;

    public static final int worknew_share_resume_card_slogn = 2131624751;

    public static final int worknew_share_resume_real_name_user = 2131624752;

    /**
     * The last field holds 2131624753, which is the first value 2131623936 plus 817. That matches
     * 818 fields with no gaps and no repeats.
     */
    public static final int worknew_share_resume_daltato_logo = 2131624753;
}
