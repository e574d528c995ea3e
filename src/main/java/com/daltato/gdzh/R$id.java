/*
 * Holds 399 int constants, one per view id name, that Android code can pass to view lookups such
 * as findViewById to reach the view declared with that id. The class has no methods and no
 * instance state, and every member is a public static final int, so callers only read these
 * values. Names run in plain ASCII order and the values climb by exactly one from 0x7f090877 to
 * 0x7f090a05. As a result, a constant's distance from the first value equals its position in the
 * list. Each field is a constant variable set from a literal, so the Java compiler copies its
 * number into every class that reads it, and that class keeps the old number until it is
 * recompiled.
 */
package com.daltato.gdzh;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one. An instance would carry nothing, because every member is static. Every value here is a
 * compile-time constant and no two values are equal, so any mix of them can be used as case labels
 * in a single switch without a duplicate-label error. Every value also has the high byte 0x7f,
 * which is below 0x80, so the sign bit is clear and each constant is a positive int between
 * 2131298423 and 2131298821.
 */
public final class R$id {
    /**
     * This first value, 0x7f090877, is 2131298423 in decimal and anchors the sequence. Subtracting
     * it from any later constant gives that constant's position. For example, textView is
     * 0x7f090886, and 0x886 - 0x877 = 15, so it is the sixteenth entry, counting textEnd as
     * position 0.
     */
    public static final int textEnd = 0x7f090877;
    public static final int textFilter = 0x7f090878;
    public static final int textImeMultiLine = 0x7f090879;
    public static final int textLongMessage = 0x7f09087a;
    public static final int textMultiLine = 0x7f09087b;
    public static final int textNoSuggestions = 0x7f09087c;
    public static final int textPassword = 0x7f09087d;
    public static final int textPersonName = 0x7f09087e;
    public static final int textPhonetic = 0x7f09087f;
    public static final int textPostalAddress = 0x7f090880;
    public static final int textShortMessage = 0x7f090881;
    public static final int textSpacerNoButtons = 0x7f090882;
    public static final int textSpacerNoTitle = 0x7f090883;
    public static final int textStart = 0x7f090884;
    public static final int textUri = 0x7f090885;
    /**
     * The numbered textView names skip 3, yet textView2 is 0x7f090887 and textView4 is 0x7f090888,
     * directly after it. Values follow list position, not the digit inside a name, so a missing
     * name leaves no hole in the numbering.
     */
    public static final int textView = 0x7f090886;
    public static final int textView2 = 0x7f090887;
    public static final int textView4 = 0x7f090888;
    public static final int textView5 = 0x7f090889;
    public static final int textView6 = 0x7f09088a;
    public static final int textView7 = 0x7f09088b;
    public static final int textView8 = 0x7f09088c;
    public static final int textView9 = 0x7f09088d;
    public static final int textVisiblePassword = 0x7f09088e;
    /**
     * textWatcher sorts before textWebEditText because the byte after "textW" is 'a' in one and
     * 'e' in the other. The ordering is a plain byte comparison of the names throughout.
     */
    public static final int textWatcher = 0x7f09088f;
    public static final int textWebEditText = 0x7f090890;
    public static final int textWebEmailAddress = 0x7f090891;
    public static final int textWebPassword = 0x7f090892;
    /**
     * This name comes after textWebPassword even though it looks like a separate family. The
     * comparison is case-sensitive ASCII, and '_' (0x5F) sorts after every uppercase letter,
     * including 'W' (0x57). Because values follow this order, putting a new name into the list
     * renumbers every later constant by one. Any class compiled against the old numbers would then
     * hold ids that now belong to different names.
     */
    public static final int text_input_end_icon = 0x7f090893;
    public static final int text_input_start_icon = 0x7f090894;
    public static final int text_size_minus = 0x7f090895;
    public static final int text_size_name = 0x7f090896;
    public static final int text_size_plus = 0x7f090897;
    public static final int text_tip = 0x7f090898;
    public static final int text_view = 0x7f090899;
    public static final int text_view_rotate = 0x7f09089a;
    public static final int text_view_scale = 0x7f09089b;
    /**
     * textinput_counter follows text_view_scale because '_' (0x5F) sorts before the lowercase 'i'
     * (0x69). So the underscore names sit between the camel-case names and the all-lowercase ones.
     */
    public static final int textinput_counter = 0x7f09089c;
    public static final int textinput_error = 0x7f09089d;
    public static final int textinput_helper_text = 0x7f09089e;
    public static final int textinput_placeholder = 0x7f09089f;
    public static final int textinput_prefix_text = 0x7f0908a0;
    public static final int textinput_suffix_text = 0x7f0908a1;
    public static final int texture_view = 0x7f0908a2;
    /**
     * The theme names do not form a single run of colours. theme_group (0x7f0908a6) falls between
     * theme_green (0x7f0908a5) and theme_white (0x7f0908a7) in byte order. Any code that walks the
     * range from theme_black to theme_yellow by value would therefore also meet theme_group.
     */
    public static final int theme_black = 0x7f0908a3;
    public static final int theme_blue = 0x7f0908a4;
    public static final int theme_green = 0x7f0908a5;
    public static final int theme_group = 0x7f0908a6;
    public static final int theme_white = 0x7f0908a7;
    public static final int theme_yellow = 0x7f0908a8;
    public static final int third_app_dl_progress_text = 0x7f0908a9;
    public static final int third_app_dl_progressbar = 0x7f0908aa;
    public static final int third_app_warn_text = 0x7f0908ab;
    public static final int thursday = 0x7f0908ac;
    public static final int time = 0x7f0908ad;
    public static final int timepicker = 0x7f0908ae;
    public static final int tip_error_page = 0x7f0908af;
    /**
     * title (0x7f0908b0) comes before titleDividerNoCustom because a name that is a full prefix of
     * another sorts first. The same holds for top before topCenterTitle and for tv before tv1.
     */
    public static final int title = 0x7f0908b0;
    public static final int titleDividerNoCustom = 0x7f0908b1;
    public static final int titleImg = 0x7f0908b2;
    public static final int titleText = 0x7f0908b3;
    public static final int title_bar = 0x7f0908b4;
    public static final int title_container = 0x7f0908b5;
    public static final int title_layout = 0x7f0908b6;
    public static final int title_template = 0x7f0908b7;
    public static final int title_text = 0x7f0908b8;
    public static final int title_text_container = 0x7f0908b9;
    public static final int toggle = 0x7f0908ba;
    public static final int toolbar = 0x7f0908bb;
    public static final int toolbar_title = 0x7f0908bc;
    /**
     * top is 0x7f0908bd. The names that extend it with uppercase letters follow, and top_to_bottom
     * comes after topPanel because '_' sorts after 'P'. Only then does torch appear, since 'p' <
     * 'r' at the third byte.
     */
    public static final int top = 0x7f0908bd;
    public static final int topCenterTitle = 0x7f0908be;
    public static final int topContent = 0x7f0908bf;
    public static final int topLayout = 0x7f0908c0;
    public static final int topMsgLayout = 0x7f0908c1;
    public static final int topPanel = 0x7f0908c2;
    public static final int top_to_bottom = 0x7f0908c3;
    public static final int torch = 0x7f0908c4;
    public static final int total = 0x7f0908c5;
    public static final int total_chapters = 0x7f0908c6;
    public static final int total_chapters_num = 0x7f0908c7;
    public static final int total_chapters_space = 0x7f0908c8;
    /**
     * touch_outside sorts before transitionToEnd because 'o' (0x6F) is below 'r' (0x72) at the
     * second byte. The transition names then run in order up to 0x7f0908d0 without a break.
     */
    public static final int touch_outside = 0x7f0908c9;
    public static final int transitionToEnd = 0x7f0908ca;
    public static final int transitionToStart = 0x7f0908cb;
    public static final int transition_current_scene = 0x7f0908cc;
    public static final int transition_layout_save = 0x7f0908cd;
    public static final int transition_position = 0x7f0908ce;
    public static final int transition_scene_layoutid_cache = 0x7f0908cf;
    public static final int transition_transform = 0x7f0908d0;
    public static final int triangle = 0x7f0908d1;
    /**
     * The tt_ prefixed names begin here at 0x7f0908d2 and run to tt_video_traffic_tip_tv at
     * 0x7f0909ba. That is 0x9ba - 0x8d2 + 1 = 233 constants in one unbroken block, because no
     * other name shares their leading bytes.
     */
    public static final int tt_ad_container = 0x7f0908d2;
    public static final int tt_ad_content_layout = 0x7f0908d3;
    public static final int tt_ad_logo = 0x7f0908d4;
    public static final int tt_app_detail_back_tv = 0x7f0908d5;
    public static final int tt_app_developer_tv = 0x7f0908d6;
    public static final int tt_app_name_tv = 0x7f0908d7;
    public static final int tt_app_privacy_back_tv = 0x7f0908d8;
    public static final int tt_app_privacy_title = 0x7f0908d9;
    public static final int tt_app_privacy_tv = 0x7f0908da;
    public static final int tt_app_privacy_url_tv = 0x7f0908db;
    public static final int tt_app_version_tv = 0x7f0908dc;
    /**
     * The tt_appdownloader names occupy 0x7f0908dd through 0x7f0908e8, which is twelve consecutive
     * values. tt_appdownloader_download_progress_new directly follows
     * tt_appdownloader_download_progress because a name that is a prefix of another sorts first.
     */
    public static final int tt_appdownloader_action = 0x7f0908dd;
    public static final int tt_appdownloader_desc = 0x7f0908de;
    public static final int tt_appdownloader_download_progress = 0x7f0908df;
    public static final int tt_appdownloader_download_progress_new = 0x7f0908e0;
    public static final int tt_appdownloader_download_size = 0x7f0908e1;
    public static final int tt_appdownloader_download_status = 0x7f0908e2;
    public static final int tt_appdownloader_download_success = 0x7f0908e3;
    public static final int tt_appdownloader_download_success_size = 0x7f0908e4;
    public static final int tt_appdownloader_download_success_status = 0x7f0908e5;
    public static final int tt_appdownloader_download_text = 0x7f0908e6;
    public static final int tt_appdownloader_icon = 0x7f0908e7;
    public static final int tt_appdownloader_root = 0x7f0908e8;
    public static final int tt_backup_draw_bg = 0x7f0908e9;
    public static final int tt_backup_logoLayout = 0x7f0908ea;
    public static final int tt_battery_time_layout = 0x7f0908eb;
    public static final int tt_browser_download_btn = 0x7f0908ec;
    public static final int tt_browser_download_btn_stub = 0x7f0908ed;
    public static final int tt_browser_progress = 0x7f0908ee;
    public static final int tt_browser_titlebar_dark_view_stub = 0x7f0908ef;
    public static final int tt_browser_titlebar_view_stub = 0x7f0908f0;
    public static final int tt_browser_webview = 0x7f0908f1;
    public static final int tt_browser_webview_loading = 0x7f0908f2;
    public static final int tt_bu_close = 0x7f0908f3;
    public static final int tt_bu_desc = 0x7f0908f4;
    public static final int tt_bu_dislike = 0x7f0908f5;
    public static final int tt_bu_download = 0x7f0908f6;
    public static final int tt_bu_icon = 0x7f0908f7;
    public static final int tt_bu_img = 0x7f0908f8;
    /**
     * tt_bu_img, tt_bu_img_1, tt_bu_img_2 and tt_bu_img_3 take the consecutive values 0x7f0908f8
     * through 0x7f0908fb. tt_bu_img_container and tt_bu_img_content follow, since digits (0x31 to
     * 0x33) sort before 'c'.
     */
    public static final int tt_bu_img_1 = 0x7f0908f9;
    public static final int tt_bu_img_2 = 0x7f0908fa;
    public static final int tt_bu_img_3 = 0x7f0908fb;
    public static final int tt_bu_img_container = 0x7f0908fc;
    public static final int tt_bu_img_content = 0x7f0908fd;
    public static final int tt_bu_name = 0x7f0908fe;
    public static final int tt_bu_score = 0x7f0908ff;
    /**
     * At this entry the value passes from 0x7f0908ff to 0x7f090900, the low byte wrapping to 00
     * and carrying into the next byte. The sequence is an ordinary integer count, so the one-step
     * rule still holds across the carry.
     */
    public static final int tt_bu_score_bar = 0x7f090900;
    public static final int tt_bu_title = 0x7f090901;
    public static final int tt_bu_total_title = 0x7f090902;
    public static final int tt_bu_video_container = 0x7f090903;
    public static final int tt_bu_video_container_inner = 0x7f090904;
    public static final int tt_bu_video_icon = 0x7f090905;
    public static final int tt_bu_video_name1 = 0x7f090906;
    public static final int tt_bu_video_name2 = 0x7f090907;
    public static final int tt_bu_video_score = 0x7f090908;
    public static final int tt_bu_video_score_bar = 0x7f090909;
    public static final int tt_button_ok = 0x7f09090a;
    public static final int tt_click_lower_non_content_layout = 0x7f09090b;
    public static final int tt_click_upper_non_content_layout = 0x7f09090c;
    public static final int tt_column_line = 0x7f09090d;
    public static final int tt_comment_backup = 0x7f09090e;
    public static final int tt_comment_close = 0x7f09090f;
    public static final int tt_comment_commit = 0x7f090910;
    public static final int tt_comment_content = 0x7f090911;
    public static final int tt_comment_number = 0x7f090912;
    public static final int tt_comment_vertical = 0x7f090913;
    public static final int tt_dialog_content = 0x7f090914;
    public static final int tt_dislike_comment_layout = 0x7f090915;
    public static final int tt_dislike_layout = 0x7f090916;
    public static final int tt_dislike_line1 = 0x7f090917;
    public static final int tt_download_app_btn = 0x7f090918;
    public static final int tt_download_app_detail = 0x7f090919;
    public static final int tt_download_app_developer = 0x7f09091a;
    public static final int tt_download_app_privacy = 0x7f09091b;
    public static final int tt_download_app_version = 0x7f09091c;
    public static final int tt_download_btn = 0x7f09091d;
    public static final int tt_download_cancel = 0x7f09091e;
    public static final int tt_download_icon = 0x7f09091f;
    public static final int tt_download_layout = 0x7f090920;
    public static final int tt_download_title = 0x7f090921;
    public static final int tt_edit_suggestion = 0x7f090922;
    public static final int tt_filer_words_lv = 0x7f090923;
    public static final int tt_full_ad_app_name = 0x7f090924;
    /**
     * tt_full_ad_app_name and tt_full_ad_appname are two distinct names with adjacent values,
     * 0x7f090924 and 0x7f090925. '_' (0x5F) sorts before 'n' (0x6E), so the underscored spelling
     * comes first. Both must be kept as written, because each resolves to its own id.
     */
    public static final int tt_full_ad_appname = 0x7f090925;
    public static final int tt_full_ad_desc = 0x7f090926;
    public static final int tt_full_ad_download = 0x7f090927;
    public static final int tt_full_ad_icon = 0x7f090928;
    public static final int tt_full_comment = 0x7f090929;
    public static final int tt_full_desc = 0x7f09092a;
    public static final int tt_full_image_full_bar = 0x7f09092b;
    public static final int tt_full_image_layout = 0x7f09092c;
    public static final int tt_full_image_reward_bar = 0x7f09092d;
    public static final int tt_full_img = 0x7f09092e;
    public static final int tt_full_rb_score = 0x7f09092f;
    public static final int tt_full_root = 0x7f090930;
    public static final int tt_full_splash_bar_layout = 0x7f090931;
    public static final int tt_image = 0x7f090932;
    public static final int tt_image_full_bar = 0x7f090933;
    public static final int tt_image_group_layout = 0x7f090934;
    public static final int tt_insert_ad_img = 0x7f090935;
    public static final int tt_insert_ad_logo = 0x7f090936;
    public static final int tt_insert_ad_text = 0x7f090937;
    public static final int tt_insert_dislike_icon_img = 0x7f090938;
    public static final int tt_insert_express_ad_fl = 0x7f090939;
    public static final int tt_install_btn_no = 0x7f09093a;
    public static final int tt_install_btn_yes = 0x7f09093b;
    public static final int tt_install_content = 0x7f09093c;
    public static final int tt_install_title = 0x7f09093d;
    public static final int tt_item_desc_tv = 0x7f09093e;
    public static final int tt_item_select_img = 0x7f09093f;
    public static final int tt_item_title_tv = 0x7f090940;
    public static final int tt_item_tv = 0x7f090941;
    public static final int tt_item_tv_son = 0x7f090942;
    public static final int tt_lite_web_back = 0x7f090943;
    public static final int tt_lite_web_title = 0x7f090944;
    public static final int tt_lite_web_view = 0x7f090945;
    public static final int tt_message = 0x7f090946;
    public static final int tt_middle_page_layout = 0x7f090947;
    public static final int tt_native_video_container = 0x7f090948;
    public static final int tt_native_video_frame = 0x7f090949;
    public static final int tt_native_video_img_cover = 0x7f09094a;
    public static final int tt_native_video_img_cover_viewStub = 0x7f09094b;
    public static final int tt_native_video_img_id = 0x7f09094c;
    public static final int tt_native_video_layout = 0x7f09094d;
    public static final int tt_native_video_play = 0x7f09094e;
    public static final int tt_native_video_titlebar = 0x7f09094f;
    /**
     * The spelling tt_negtive is the name as declared, and code that refers to it has to use this
     * exact spelling. It sits between tt_native_video_titlebar and tt_open_app_detail_layout at
     * 0x7f090950.
     */
    public static final int tt_negtive = 0x7f090950;
    public static final int tt_open_app_detail_layout = 0x7f090951;
    public static final int tt_personalization_layout = 0x7f090952;
    public static final int tt_personalization_name = 0x7f090953;
    public static final int tt_playable_ad_close = 0x7f090954;
    public static final int tt_playable_ad_close_layout = 0x7f090955;
    public static final int tt_playable_ad_dislike = 0x7f090956;
    public static final int tt_playable_ad_mute = 0x7f090957;
    public static final int tt_playable_loading = 0x7f090958;
    public static final int tt_playable_pb_view = 0x7f090959;
    public static final int tt_playable_play = 0x7f09095a;
    public static final int tt_playable_progress_tip = 0x7f09095b;
    public static final int tt_positive = 0x7f09095c;
    public static final int tt_privacy_layout = 0x7f09095d;
    public static final int tt_privacy_list = 0x7f09095e;
    public static final int tt_privacy_webview = 0x7f09095f;
    public static final int tt_ratio_image_view = 0x7f090960;
    /**
     * tt_rb_score (0x7f090961) and tt_rb_score_backup (0x7f090962) are separate values. Many
     * tt_reward names also come in pairs where the _backup form directly follows the plain one.
     * Using the wrong one of a pair would point at a different id that is only one apart.
     */
    public static final int tt_rb_score = 0x7f090961;
    public static final int tt_rb_score_backup = 0x7f090962;
    public static final int tt_reward_ad_appname = 0x7f090963;
    public static final int tt_reward_ad_appname_backup = 0x7f090964;
    public static final int tt_reward_ad_download = 0x7f090965;
    public static final int tt_reward_ad_download_backup = 0x7f090966;
    public static final int tt_reward_ad_download_layout = 0x7f090967;
    public static final int tt_reward_ad_icon = 0x7f090968;
    public static final int tt_reward_ad_icon_backup = 0x7f090969;
    public static final int tt_reward_browser_webview = 0x7f09096a;
    public static final int tt_reward_browser_webview_playable = 0x7f09096b;
    public static final int tt_reward_full_endcard_backup = 0x7f09096c;
    public static final int tt_reward_playable_loading = 0x7f09096d;
    public static final int tt_reward_root = 0x7f09096e;
    public static final int tt_rl_download = 0x7f09096f;
    public static final int tt_root_view = 0x7f090970;
    public static final int tt_scroll_view = 0x7f090971;
    public static final int tt_splash_ad_gif = 0x7f090972;
    public static final int tt_splash_backup_desc = 0x7f090973;
    public static final int tt_splash_backup_img = 0x7f090974;
    public static final int tt_splash_backup_text = 0x7f090975;
    public static final int tt_splash_backup_video_container = 0x7f090976;
    public static final int tt_splash_bar_text = 0x7f090977;
    public static final int tt_splash_close_btn = 0x7f090978;
    public static final int tt_splash_express_container = 0x7f090979;
    public static final int tt_splash_icon_close = 0x7f09097a;
    public static final int tt_splash_icon_image = 0x7f09097b;
    public static final int tt_splash_icon_video_container = 0x7f09097c;
    /**
     * The tt_splash names run from 0x7f090972 to 0x7f09097f. Here tt_splash_skip_btn (0x7f09097d)
     * and tt_splash_video_ad_mute (0x7f09097e) differ by one, so an off-by-one in any code that
     * does arithmetic on these ids would silently select the neighbouring name.
     */
    public static final int tt_splash_skip_btn = 0x7f09097d;
    public static final int tt_splash_video_ad_mute = 0x7f09097e;
    public static final int tt_splash_video_container = 0x7f09097f;
    public static final int tt_title = 0x7f090980;
    public static final int tt_titlebar_app_detail = 0x7f090981;
    public static final int tt_titlebar_app_name = 0x7f090982;
    public static final int tt_titlebar_app_privacy = 0x7f090983;
    public static final int tt_titlebar_back = 0x7f090984;
    public static final int tt_titlebar_close = 0x7f090985;
    public static final int tt_titlebar_detail_layout = 0x7f090986;
    public static final int tt_titlebar_developer = 0x7f090987;
    public static final int tt_titlebar_dislike = 0x7f090988;
    public static final int tt_titlebar_title = 0x7f090989;
    public static final int tt_top_dislike = 0x7f09098a;
    public static final int tt_top_layout_proxy = 0x7f09098b;
    public static final int tt_top_mute = 0x7f09098c;
    public static final int tt_top_skip = 0x7f09098d;
    public static final int tt_video_ad_bottom_layout = 0x7f09098e;
    public static final int tt_video_ad_button = 0x7f09098f;
    public static final int tt_video_ad_button_draw = 0x7f090990;
    public static final int tt_video_ad_close_layout = 0x7f090991;
    public static final int tt_video_ad_cover = 0x7f090992;
    public static final int tt_video_ad_cover_center_layout = 0x7f090993;
    public static final int tt_video_ad_cover_center_layout_draw = 0x7f090994;
    public static final int tt_video_ad_covers = 0x7f090995;
    public static final int tt_video_ad_finish_cover_image = 0x7f090996;
    public static final int tt_video_ad_full_screen = 0x7f090997;
    public static final int tt_video_ad_logo_image = 0x7f090998;
    public static final int tt_video_ad_name = 0x7f090999;
    public static final int tt_video_ad_replay = 0x7f09099a;
    public static final int tt_video_app_detail = 0x7f09099b;
    public static final int tt_video_app_detail_layout = 0x7f09099c;
    public static final int tt_video_app_name = 0x7f09099d;
    public static final int tt_video_app_privacy = 0x7f09099e;
    public static final int tt_video_back = 0x7f09099f;
    public static final int tt_video_btn_ad_image_tv = 0x7f0909a0;
    public static final int tt_video_close = 0x7f0909a1;
    public static final int tt_video_current_time = 0x7f0909a2;
    public static final int tt_video_developer = 0x7f0909a3;
    public static final int tt_video_draw_layout_viewStub = 0x7f0909a4;
    public static final int tt_video_fullscreen_back = 0x7f0909a5;
    public static final int tt_video_loading_cover_image = 0x7f0909a6;
    public static final int tt_video_loading_progress = 0x7f0909a7;
    public static final int tt_video_loading_retry = 0x7f0909a8;
    public static final int tt_video_loading_retry_layout = 0x7f0909a9;
    public static final int tt_video_play = 0x7f0909aa;
    public static final int tt_video_progress = 0x7f0909ab;
    public static final int tt_video_retry = 0x7f0909ac;
    public static final int tt_video_retry_des = 0x7f0909ad;
    public static final int tt_video_reward_bar = 0x7f0909ae;
    public static final int tt_video_reward_container = 0x7f0909af;
    public static final int tt_video_seekbar = 0x7f0909b0;
    public static final int tt_video_time_left_time = 0x7f0909b1;
    public static final int tt_video_time_play = 0x7f0909b2;
    public static final int tt_video_title = 0x7f0909b3;
    public static final int tt_video_top_layout = 0x7f0909b4;
    public static final int tt_video_top_title = 0x7f0909b5;
    public static final int tt_video_traffic_continue_play_btn = 0x7f0909b6;
    public static final int tt_video_traffic_continue_play_tv = 0x7f0909b7;
    public static final int tt_video_traffic_tip_layout = 0x7f0909b8;
    public static final int tt_video_traffic_tip_layout_viewStub = 0x7f0909b9;
    /**
     * This is the last tt_ entry, at 0x7f0909ba. ttvPreview comes right after it because '_'
     * (0x5F) sorts before 'v' (0x76), so the tt_ block ends before any tv or ttv name.
     */
    public static final int tt_video_traffic_tip_tv = 0x7f0909ba;
    public static final int ttvPreview = 0x7f0909bb;
    public static final int tuesday = 0x7f0909bc;
    /**
     * tv is 0x7f0909bd, and the digit-suffixed names follow. tv111 (0x7f0909bf) comes before tv1P
     * (0x7f0909c0) because '1' (0x31) is below 'P' (0x50), and tv1W comes before tv2 because the
     * comparison stops at the first differing byte.
     */
    public static final int tv = 0x7f0909bd;
    public static final int tv1 = 0x7f0909be;
    public static final int tv111 = 0x7f0909bf;
    public static final int tv1P = 0x7f0909c0;
    public static final int tv1T = 0x7f0909c1;
    public static final int tv1W = 0x7f0909c2;
    public static final int tv2 = 0x7f0909c3;
    public static final int tv222 = 0x7f0909c4;
    public static final int tv3 = 0x7f0909c5;
    public static final int tv4 = 0x7f0909c6;
    public static final int tv5 = 0x7f0909c7;
    public static final int tv6 = 0x7f0909c8;
    /**
     * tvAdd (0x7f0909c9) follows tv6 because every digit (0x30 to 0x39) sorts before every
     * uppercase letter. Within the add names, tvAdd2 comes before tvAddExperience for the same
     * reason.
     */
    public static final int tvAdd = 0x7f0909c9;
    public static final int tvAdd2 = 0x7f0909ca;
    public static final int tvAddExperience = 0x7f0909cb;
    public static final int tvAddGroup = 0x7f0909cc;
    public static final int tvAddNew = 0x7f0909cd;
    public static final int tvAddNewGroup = 0x7f0909ce;
    /**
     * tvAddNewGroupEmp directly follows tvAddNewGroup and is one value higher (0x7f0909cf after
     * 0x7f0909ce). The same pattern pairs tvAddNewPerson with tvAddNewPersonEmp and tvAlreadyFiled
     * with tvAlreadyFiledEmp.
     */
    public static final int tvAddNewGroupEmp = 0x7f0909cf;
    public static final int tvAddNewPerson = 0x7f0909d0;
    public static final int tvAddNewPersonEmp = 0x7f0909d1;
    public static final int tvAddSkill = 0x7f0909d2;
    public static final int tvAddWorker = 0x7f0909d3;
    public static final int tvAddress = 0x7f0909d4;
    public static final int tvAge = 0x7f0909d5;
    public static final int tvAlbumReturn = 0x7f0909d6;
    public static final int tvAlbumTime = 0x7f0909d7;
    public static final int tvAll = 0x7f0909d8;
    public static final int tvAllBill = 0x7f0909d9;
    public static final int tvAllWorkers = 0x7f0909da;
    public static final int tvAlreadyChosenCount = 0x7f0909db;
    public static final int tvAlreadyFiled = 0x7f0909dc;
    public static final int tvAlreadyFiledEmp = 0x7f0909dd;
    public static final int tvAnewWage = 0x7f0909de;
    public static final int tvAnswer = 0x7f0909df;
    public static final int tvAnswerContent = 0x7f0909e0;
    public static final int tvAppHint1 = 0x7f0909e1;
    public static final int tvAppHint2 = 0x7f0909e2;
    public static final int tvArea = 0x7f0909e3;
    public static final int tvAreaInfo = 0x7f0909e4;
    public static final int tvAskContent = 0x7f0909e5;
    public static final int tvAttendanceTable = 0x7f0909e6;
    public static final int tvAuthCode = 0x7f0909e7;
    public static final int tvAuthor = 0x7f0909e8;
    public static final int tvAvatarName = 0x7f0909e9;
    public static final int tvBack = 0x7f0909ea;
    public static final int tvBackLogin = 0x7f0909eb;
    public static final int tvBackScore = 0x7f0909ec;
    public static final int tvBannerNewUserLook = 0x7f0909ed;
    public static final int tvBaseInfoReason = 0x7f0909ee;
    /**
     * The five tvBaseUrl names take the consecutive values 0x7f0909ef through 0x7f0909f3. The bare
     * name comes first as the shortest, and the suffixed forms follow in order: Formal, Pre,
     * Refactor, Test.
     */
    public static final int tvBaseUrl = 0x7f0909ef;
    public static final int tvBaseUrlFormal = 0x7f0909f0;
    public static final int tvBaseUrlPre = 0x7f0909f1;
    public static final int tvBaseUrlRefactor = 0x7f0909f2;
    public static final int tvBaseUrlTest = 0x7f0909f3;
    public static final int tvBookCount = 0x7f0909f4;
    public static final int tvBorrow = 0x7f0909f5;
    public static final int tvBorrowMoney = 0x7f0909f6;
    public static final int tvBorrowTable = 0x7f0909f7;
    public static final int tvBorrowTableTitle = 0x7f0909f8;
    public static final int tvBottomCall = 0x7f0909f9;
    public static final int tvBottomFindYet = 0x7f0909fa;
    public static final int tvBottomLookPhoneNumber = 0x7f0909fb;
    public static final int tvBottomTips = 0x7f0909fc;
    public static final int tvBtn = 0x7f0909fd;
    public static final int tvBtn1 = 0x7f0909fe;
    public static final int tvBtn2 = 0x7f0909ff;
    /**
     * tvBtn3 is 0x7f090a00, where the count carries a second time, from 0x7f0909ff at tvBtn2. The
     * gap between tvBtn2 and tvBtn3 is still exactly one.
     */
    public static final int tvBtn3 = 0x7f090a00;
    public static final int tvBtnCancel = 0x7f090a01;
    public static final int tvBtnDel = 0x7f090a02;
    public static final int tvBuildContentText = 0x7f090a03;
    public static final int tvBus = 0x7f090a04;
    /**
     * This last value, 0x7f090a05, is 2131298821 in decimal, which is 398 above textEnd's
     * 2131298423. That confirms 399 entries with no gaps and no repeated values. Adding a name
     * that sorts after this one would take 0x7f090a06 without moving any existing value.
     */
    public static final int tvBusinessMoneyType = 0x7f090a05;
}
