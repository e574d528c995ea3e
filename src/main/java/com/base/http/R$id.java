/*
 * Maps view and tag names to fixed int ids, one public static final int field per name, in a final
 * class that can never be instantiated. A caller reads a field such as R$id.title and passes the
 * number wherever an Android view API takes an id, so the table's one duty is to keep a distinct
 * value for each name. Values rise strictly in the same order as the names sorted by character
 * code, and all of them share the upper half 0x7f09. Many numbers inside the range belong to no
 * name. The class holds no state beyond the constants and needs no call order.
 */
package com.base.http;

/**
 * Final with only a private constructor, so the class has no instances and no subclasses, and
 * every member is reached statically as R$id.name. The '$' is a legal character in a Java
 * identifier, so imports and qualified references spell the class name exactly as written here.
 */
public final class R$id {
  /**
   * BOTTOM_END holds the smallest value in the table, 0x7f090001, and zero_corner_chip at the end
   * holds the largest, 0x7f090d57. That span covers 0xd57, or 3415, possible values, while the
   * class declares 1262 fields, so fewer than half of the numbers in the range are assigned to any
   * name here.
   */
  public static final int BOTTOM_END = 0x7f090001;

  /**
   * Each field is a constant variable under Java rules, an initialized static final int. Code that
   * reads BOTTOM_START compiles the number 0x7f090002 directly into its own class file, so editing
   * a value here changes nothing in callers until they are recompiled too. Because the fields are
   * constant expressions, they can also serve as case labels in a switch.
   */
  public static final int BOTTOM_START = 0x7f090002;

  /**
   * A field's value is not its position in the class. This is the third field and has low part 3
   * only because nothing is skipped this early. FixedBehind is the seventh field but has low part
   * 0x0b, or 11.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  /**
   * This field is 0x7f090006 and the next one, FixedBehind, jumps to 0x7f09000b, a step of 5. The
   * four values between them belong to no name in this table, so walking ids by adding 1 reaches
   * numbers that no field holds.
   */
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  public static final int FixedBehind = 0x7f09000b;

  public static final int FixedFront = 0x7f09000c;

  /**
   * FixedFront is 0x0c and MatchLayout is 0x0f, skipping two values. NO_DEBUG then follows at 0x10
   * and SHOW_ALL at 0x12. Steps of 1, 2, 3 and 5 all occur within the first dozen fields, so no
   * fixed stride holds anywhere in the table.
   */
  public static final int MatchLayout = 0x7f09000f;

  public static final int NO_DEBUG = 0x7f090010;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive at 0x12, 0x13 and 0x14, but they are
   * plain ids, not bit flags. OR-ing all three gives 0x7f090017, which is TOP_END's value, so
   * combining them with | produces another field's id rather than a set.
   */
  public static final int SHOW_ALL = 0x7f090012;

  public static final int SHOW_PATH = 0x7f090013;

  public static final int SHOW_PROGRESS = 0x7f090014;

  /**
   * Scale here is 0x7f090016, and scale further down is 0x7f0907a3. Java names are case-sensitive,
   * so these are two separate ids, and a lookup with one never finds a view tagged with the other.
   */
  public static final int Scale = 0x7f090016;

  public static final int TOP_END = 0x7f090017;

  public static final int TOP_START = 0x7f090018;

  /**
   * Uppercase letters have codes 65 to 90, '_' has 95 and lowercase letters 97 to 122. That order
   * is why every capitalised name such as Translate comes first, _bridge_view_tag_ comes next, and
   * accelerate and the rest of the lowercase names follow.
   */
  public static final int Translate = 0x7f090019;

  /**
   * When a value from this class is used as a key for View.setTag(int, Object), the platform
   * accepts it because the key's top byte is at least 2. Here 0x7f09001a >>> 24 is 0x7f, or 127,
   * and every field in the table shares that top byte.
   */
  public static final int _bridge_view_tag_ = 0x7f09001a;

  public static final int accelerate = 0x7f09001c;

  public static final int accessibility_action_clickable_span = 0x7f09001d;

  /**
   * The 32 accessibility_custom_action_ fields are numbered in string order, not numeric order. _0
   * is 0x1e and _1 is 0x1f, then _10 through _19 take 0x20 to 0x29, and only after that does _2
   * appear at 0x2a. So adding N to _0 does not give _N: _0 + 2 is 0x7f090020, which is _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f09001e;

  public static final int accessibility_custom_action_1 = 0x7f09001f;

  public static final int accessibility_custom_action_10 = 0x7f090020;

  public static final int accessibility_custom_action_11 = 0x7f090021;

  public static final int accessibility_custom_action_12 = 0x7f090022;

  public static final int accessibility_custom_action_13 = 0x7f090023;

  public static final int accessibility_custom_action_14 = 0x7f090024;

  public static final int accessibility_custom_action_15 = 0x7f090025;

  public static final int accessibility_custom_action_16 = 0x7f090026;

  public static final int accessibility_custom_action_17 = 0x7f090027;

  public static final int accessibility_custom_action_18 = 0x7f090028;

  public static final int accessibility_custom_action_19 = 0x7f090029;

  /**
   * _2 sits here at 0x7f09002a because its name sorts after _19. Another trace: _0 + 10 is
   * 0x7f090028, which is the value of _18, not _10.
   */
  public static final int accessibility_custom_action_2 = 0x7f09002a;

  public static final int accessibility_custom_action_20 = 0x7f09002b;

  public static final int accessibility_custom_action_21 = 0x7f09002c;

  public static final int accessibility_custom_action_22 = 0x7f09002d;

  public static final int accessibility_custom_action_23 = 0x7f09002e;

  public static final int accessibility_custom_action_24 = 0x7f09002f;

  public static final int accessibility_custom_action_25 = 0x7f090030;

  public static final int accessibility_custom_action_26 = 0x7f090031;

  public static final int accessibility_custom_action_27 = 0x7f090032;

  public static final int accessibility_custom_action_28 = 0x7f090033;

  public static final int accessibility_custom_action_29 = 0x7f090034;

  /**
   * _3 is 0x35 and _30 follows at 0x36. The block runs from 0x1e to 0x3d with no holes, which
   * gives exactly 32 consecutive values for 32 names, even though the order inside the block is
   * lexical.
   */
  public static final int accessibility_custom_action_3 = 0x7f090035;

  public static final int accessibility_custom_action_30 = 0x7f090036;

  public static final int accessibility_custom_action_31 = 0x7f090037;

  public static final int accessibility_custom_action_4 = 0x7f090038;

  public static final int accessibility_custom_action_5 = 0x7f090039;

  public static final int accessibility_custom_action_6 = 0x7f09003a;

  public static final int accessibility_custom_action_7 = 0x7f09003b;

  public static final int accessibility_custom_action_8 = 0x7f09003c;

  /**
   * _9 closes the block at 0x3d. The next field, action0, is 0x3f, so 0x3e belongs to no name, and
   * a loop that runs one past _9 reaches an unassigned value.
   */
  public static final int accessibility_custom_action_9 = 0x7f09003d;

  /**
   * action0 sorts before action_bar because '0' (48) is below '_' (95). That puts the
   * digit-suffixed name first in the action family.
   */
  public static final int action0 = 0x7f09003f;

  public static final int action_bar = 0x7f090040;

  public static final int action_bar_activity_content = 0x7f090041;

  public static final int action_bar_container = 0x7f090042;

  public static final int action_bar_root = 0x7f090043;

  public static final int action_bar_spinner = 0x7f090044;

  public static final int action_bar_subtitle = 0x7f090045;

  public static final int action_bar_title = 0x7f090046;

  public static final int action_container = 0x7f090047;

  public static final int action_context_bar = 0x7f090048;

  public static final int action_divider = 0x7f090049;

  public static final int action_image = 0x7f09004a;

  public static final int action_menu_divider = 0x7f09004b;

  public static final int action_menu_presenter = 0x7f09004c;

  public static final int action_mode_bar = 0x7f09004d;

  public static final int action_mode_bar_stub = 0x7f09004e;

  public static final int action_mode_close_button = 0x7f09004f;

  public static final int action_text = 0x7f090050;

  /**
   * actions at 0x52 comes after action_text at 0x50 because 's' (115) sorts above '_' (95), so
   * every action_ name is placed first. 0x51, between the two, is unused.
   */
  public static final int actions = 0x7f090052;

  public static final int activity_chooser_view_content = 0x7f090053;

  public static final int activity_play = 0x7f090054;

  /**
   * add (0x56) is directly followed by add_bookshelf (0x57). A name that is a prefix of another
   * always sorts before it, and the same rule places chip before chip1 and line before line1.
   */
  public static final int add = 0x7f090056;

  public static final int add_bookshelf = 0x7f090057;

  /**
   * alertTitle jumps from add_bookshelf's 0x57 to 0x5a, leaving two values unused. Its place is
   * set by the whole character sequence, so the capital T inside the name has no effect on where
   * it sorts among the lowercase a-names.
   */
  public static final int alertTitle = 0x7f09005a;

  public static final int aligned = 0x7f09005b;

  /**
   * aligned is 0x5b and always is 0x61, a step of 6 with five unused values between them.
   */
  public static final int always = 0x7f090061;

  public static final int amap_map3d_city_header = 0x7f090062;

  public static final int amap_map3d_city_header_image = 0x7f090063;

  public static final int amap_map3d_city_listview = 0x7f090064;

  public static final int amap_map3d_dialog_cancle = 0x7f090065;

  public static final int amap_map3d_dialog_delete = 0x7f090066;

  public static final int amap_map3d_dialog_status = 0x7f090067;

  public static final int amap_map3d_dialog_title = 0x7f090068;

  public static final int amap_map3d_divider1 = 0x7f090069;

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

  public static final int amap_map3d_search_input = 0x7f09007b;

  public static final int amap_map3d_search_input_clean = 0x7f09007c;

  public static final int amap_map3d_search_input_searchimg = 0x7f09007d;

  public static final int amap_map3d_search_listview = 0x7f09007e;

  public static final int animateToEnd = 0x7f09007f;

  public static final int animateToStart = 0x7f090080;

  public static final int appbar = 0x7f090082;

  /**
   * appbar is 0x82 and asConfigured is 0x85, so 0x83 and 0x84 are unused. 0x81, between
   * animateToStart and appbar, is unused as well.
   */
  public static final int asConfigured = 0x7f090085;

  public static final int async = 0x7f090086;

  /**
   * atvLeft sorts after async because, at the second letter, 't' (116) is above 's' (115). Its
   * value 0x88 is therefore above async's 0x86.
   */
  public static final int atvLeft = 0x7f090088;

  public static final int audio_layout = 0x7f090089;

  public static final int auto = 0x7f09008a;

  public static final int autoComplete = 0x7f09008b;

  public static final int autoCompleteToEnd = 0x7f09008c;

  public static final int autoCompleteToStart = 0x7f09008d;

  public static final int auto_center = 0x7f09008e;

  /**
   * back, back_button and back_container are 0x90, 0x91 and 0x92. They are three unrelated ids
   * that happen to be adjacent, and a layout that declares one cannot be found through either of
   * the others.
   */
  public static final int back = 0x7f090090;

  public static final int back_button = 0x7f090091;

  public static final int back_container = 0x7f090092;

  public static final int background = 0x7f090094;

  /**
   * background and its three background_style_ variants fill 0x94 to 0x97 without holes. Each
   * variant is still its own id rather than an offset meant to be added to background.
   */
  public static final int background_style_default = 0x7f090095;

  public static final int background_style_ripple = 0x7f090096;

  public static final int background_style_static = 0x7f090097;

  /**
   * banner_indicator_container is 0x9d, six above background_style_static's 0x97, so five values
   * are unused. barrier follows at 0xa1, skipping three more.
   */
  public static final int banner_indicator_container = 0x7f09009d;

  public static final int barrier = 0x7f0900a1;

  public static final int baseline = 0x7f0900a2;

  public static final int beginning = 0x7f0900a6;

  public static final int blocking = 0x7f0900ad;

  public static final int bold = 0x7f0900ae;

  public static final int book_author = 0x7f0900af;

  public static final int book_cover = 0x7f0900b0;

  public static final int book_name = 0x7f0900b1;

  public static final int bottom = 0x7f0900b2;

  public static final int bottom_audio_play = 0x7f0900b8;

  public static final int bottom_audio_play_tr = 0x7f0900b9;

  public static final int bottom_audio_toast_close = 0x7f0900ba;

  public static final int bottom_audio_toast_divider = 0x7f0900bb;

  public static final int bottom_audio_toast_tip = 0x7f0900bc;

  public static final int bottom_auto_buy_switch = 0x7f0900bd;

  public static final int bottom_close_search_parse = 0x7f0900be;

  public static final int bottom_container = 0x7f0900bf;

  public static final int bottom_container_inner = 0x7f0900c0;

  public static final int bottom_debug_setting = 0x7f0900c1;

  public static final int bottom_menu_layout = 0x7f0900c2;

  public static final int bottom_navigation_bar_container = 0x7f0900c3;

  public static final int bottom_navigation_bar_item_container = 0x7f0900c4;

  public static final int bottom_navigation_bar_overLay = 0x7f0900c5;

  public static final int bottom_sheet = 0x7f0900c8;

  public static final int bottom_to_top = 0x7f0900c9;

  public static final int bounce = 0x7f0900ca;

  public static final int btn = 0x7f0900cc;

  public static final int btnBack = 0x7f0900cd;

  public static final int btnCancel = 0x7f0900ce;

  /**
   * btnNetUrl is 0x7f0900d5, seven above btnCancel's 0xce, and btnSubmit is 0x7f0900e5, sixteen
   * above btnNetUrl. Fifteen unused values lie between those two.
   */
  public static final int btnNetUrl = 0x7f0900d5;

  public static final int btnSubmit = 0x7f0900e5;

  public static final int btn_action = 0x7f0900e6;

  /**
   * btn_cancel (0xe7), btnCancel (0xce), cancel_button (0xfb), cancel_tv (0xfd) and tvCancel
   * (0xa12) are five different ids. findViewById returns null when no view in the hierarchy
   * carries the id it is given, so the field must match the exact name the layout declares.
   */
  public static final int btn_cancel = 0x7f0900e7;

  public static final int btn_code = 0x7f0900e8;

  public static final int btn_commit = 0x7f0900e9;

  public static final int btn_download = 0x7f0900ea;

  public static final int btn_empty = 0x7f0900eb;

  public static final int btn_left = 0x7f0900ec;

  public static final int btn_right = 0x7f0900ed;

  /**
   * btnclose, with a lowercase c, sorts after btn_right because 'c' (99) is above '_' (95).
   * btnCancel, with an uppercase C, sorts before btn_action for the same reason in reverse.
   */
  public static final int btnclose = 0x7f0900ee;

  public static final int btndo = 0x7f0900ef;

  public static final int buttonPanel = 0x7f0900f0;

  public static final int camera = 0x7f0900f5;

  public static final int cancel_action = 0x7f0900f9;

  public static final int cancel_button = 0x7f0900fb;

  public static final int cancel_tv = 0x7f0900fd;

  public static final int catalog = 0x7f090104;

  public static final int catalog_item_divider = 0x7f090105;

  public static final int catalog_list_view = 0x7f090106;

  public static final int center = 0x7f090108;

  public static final int chain = 0x7f09010b;

  public static final int chains = 0x7f09010c;

  public static final int chapter_sort = 0x7f09010d;

  public static final int check = 0x7f09010e;

  public static final int checkbox = 0x7f09010f;

  public static final int checked = 0x7f090113;

  /**
   * chip through chip3 are 0x114 to 0x117 with no holes, so here chipN equals chip + N for N from
   * 1 to 3. That relation holds only for these four numbers; tv1 to tv3 and line1 to line3 do not
   * follow it.
   */
  public static final int chip = 0x7f090114;

  public static final int chip1 = 0x7f090115;

  public static final int chip2 = 0x7f090116;

  public static final int chip3 = 0x7f090117;

  public static final int chip_group = 0x7f090118;

  public static final int chronometer = 0x7f090119;

  /**
   * clContent, clHaveWx and cl_window are 0x11f, 0x123 and 0x133. The camel-case names come first
   * because 'C' (67) and 'H' (72) sort below '_'.
   */
  public static final int clContent = 0x7f09011f;

  public static final int clHaveWx = 0x7f090123;

  public static final int cl_window = 0x7f090133;

  public static final int clear_text = 0x7f090136;

  public static final int collapseActionView = 0x7f09013a;

  public static final int column = 0x7f09013b;

  public static final int column_reverse = 0x7f09013c;

  public static final int component_novel_shelf_choose_wording = 0x7f09013e;

  public static final int component_novel_shelf_close = 0x7f09013f;

  public static final int component_novel_shelf_tip = 0x7f090140;

  public static final int component_shelf_add_icon = 0x7f090141;

  public static final int component_shelf_container = 0x7f090142;

  public static final int confirm_button = 0x7f090143;

  public static final int confirm_tv = 0x7f090144;

  public static final int connectBox = 0x7f090145;

  public static final int container = 0x7f09014a;

  /**
   * content is 0x14b, and contentPanel at 0x14c comes before content_container at 0x14d because
   * 'P' sorts below '_'. content_text is 0x150 and content_view is 0x152, so 0x151 is unused.
   */
  public static final int content = 0x7f09014b;

  public static final int contentPanel = 0x7f09014c;

  public static final int content_container = 0x7f09014d;

  public static final int content_layout = 0x7f09014e;

  public static final int content_status = 0x7f09014f;

  public static final int content_text = 0x7f090150;

  public static final int content_view = 0x7f090152;

  public static final int coordinator = 0x7f090154;

  public static final int cos = 0x7f090155;

  /**
   * cos is 0x155 and custom is 0x15d, a step of 8 with seven unused values between them.
   */
  public static final int custom = 0x7f09015d;

  public static final int customPanel = 0x7f09015e;

  public static final int custom_image = 0x7f09015f;

  public static final int custom_text = 0x7f090160;

  public static final int custom_view_container = 0x7f090161;

  public static final int cut = 0x7f090162;

  public static final int cvBtn = 0x7f090165;

  /**
   * cvBtn is 0x165 and dash_line is 0x16f, a step of 10.
   */
  public static final int dash_line = 0x7f09016f;

  /**
   * dataBinding (0x172), BaseQuickAdapter_databinding_support (0x003) and
   * widget_BaseQuickAdapter_databinding_support (0xd37) are three separate ids despite the overlap
   * in their names.
   */
  public static final int dataBinding = 0x7f090172;

  public static final int date_picker_actions = 0x7f090175;

  public static final int day = 0x7f090177;

  public static final int day_mode = 0x7f090178;

  public static final int decelerate = 0x7f090179;

  public static final int decelerateAndComplete = 0x7f09017a;

  public static final int decor_content_parent = 0x7f09017b;

  public static final int default_activity_button = 0x7f09017d;

  public static final int deltaRelative = 0x7f09017f;

  public static final int design_bottom_sheet = 0x7f090181;

  public static final int design_menu_item_action_area = 0x7f090182;

  public static final int design_menu_item_action_area_stub = 0x7f090183;

  public static final int design_menu_item_text = 0x7f090184;

  public static final int design_navigation_view = 0x7f090185;

  public static final int dialog_button = 0x7f090186;

  public static final int dimensions = 0x7f090187;

  public static final int direct = 0x7f090188;

  public static final int disableHome = 0x7f090189;

  public static final int divider_line = 0x7f09018f;

  /**
   * The six drag fields occupy 0x192 to 0x198, except 0x196, which lies between dragRight and
   * dragStart. A range check from dragDown to dragUp would therefore also accept that unused
   * value.
   */
  public static final int dragDown = 0x7f090192;

  public static final int dragEnd = 0x7f090193;

  public static final int dragLeft = 0x7f090194;

  public static final int dragRight = 0x7f090195;

  public static final int dragStart = 0x7f090197;

  public static final int dragUp = 0x7f090198;

  public static final int drawer_click_area = 0x7f090199;

  public static final int drawer_content = 0x7f09019a;

  public static final int drawer_content_top = 0x7f09019b;

  public static final int drawer_layout = 0x7f09019c;

  public static final int drawer_title_container = 0x7f09019d;

  public static final int dropdown_menu = 0x7f09019e;

  public static final int easeIn = 0x7f0901a1;

  public static final int easeInOut = 0x7f0901a2;

  public static final int easeOut = 0x7f0901a3;

  /**
   * edNetUrl (0x1b4), btnNetUrl (0xd5), llNetUrl (0x475) and llCustomNetUrl (0x413) are unrelated
   * numbers. edNetUrl also sits 17 above easeOut's 0x1a3.
   */
  public static final int edNetUrl = 0x7f0901b4;

  public static final int edRight = 0x7f0901bb;

  public static final int edSearch = 0x7f0901bc;

  public static final int edSearchTv = 0x7f0901bd;

  public static final int edit_query = 0x7f0901c2;

  /**
   * emptyview (0x1c5), llEmpty (0x420), btn_empty (0xeb) and tv_empty (0xc84) are four distinct
   * ids. Each one resolves only to a view declared under that exact name.
   */
  public static final int emptyview = 0x7f0901c5;

  public static final int end = 0x7f0901c7;

  public static final int end_padder = 0x7f0901c8;

  public static final int enter_more_settings = 0x7f0901cb;

  public static final int error_back_button = 0x7f0901cc;

  public static final int error_frame = 0x7f0901cd;

  public static final int error_page = 0x7f0901ce;

  public static final int error_x = 0x7f0901cf;

  public static final int expand_activities_button = 0x7f0901e1;

  public static final int expanded_menu = 0x7f0901e2;

  public static final int fade = 0x7f0901e4;

  public static final int fake_action_bar = 0x7f0901e5;

  public static final int fake_status_bar = 0x7f0901e6;

  /**
   * fill is 0x1e7 and filled is 0x1ea, so two unused values sit between a name and its own prefix
   * extension.
   */
  public static final int fill = 0x7f0901e7;

  public static final int filled = 0x7f0901ea;

  public static final int first_image = 0x7f0901ef;

  public static final int fixed = 0x7f0901f1;

  /**
   * The five fixed_bottom_navigation_ ids run 0x1f2 to 0x1f6, and the five
   * shifting_bottom_navigation_ ids with the same suffixes run 0x7ee to 0x7f2. In this table each
   * shifting id is its fixed twin plus 0x5fc (1532); for example 0x1f2 + 0x5fc = 0x7ee. The offset
   * follows only from these exact numbers.
   */
  public static final int fixed_bottom_navigation_badge = 0x7f0901f2;

  public static final int fixed_bottom_navigation_container = 0x7f0901f3;

  public static final int fixed_bottom_navigation_icon = 0x7f0901f4;

  public static final int fixed_bottom_navigation_icon_container = 0x7f0901f5;

  public static final int fixed_bottom_navigation_title = 0x7f0901f6;

  /**
   * flContent is 0x1fd and fl_content is 0x207, ten apart. Only the underscore separates the
   * names, but they are separate ids.
   */
  public static final int flContent = 0x7f0901fd;

  public static final int flImgContainer = 0x7f0901fe;

  public static final int flNegative = 0x7f090200;

  public static final int flPositive = 0x7f090201;

  public static final int fl_ad_container = 0x7f090206;

  public static final int fl_content = 0x7f090207;

  public static final int fl_logo = 0x7f090208;

  public static final int flex_end = 0x7f09020f;

  public static final int flex_start = 0x7f090210;

  public static final int flip = 0x7f090211;

  public static final int floating = 0x7f090212;

  public static final int folder_list = 0x7f090215;

  public static final int font_adjust = 0x7f090216;

  public static final int forever = 0x7f090218;

  public static final int fragment_container = 0x7f090219;

  public static final int frame = 0x7f09021a;

  public static final int frame_holder = 0x7f09021b;

  public static final int frame_pager = 0x7f09021c;

  public static final int frame_pager_container = 0x7f09021d;

  /**
   * The weekday names fall where the alphabet puts them: friday is 0x21e, monday 0x5a6, saturday
   * 0x79a, sunday 0x851, thursday 0x8ac, tuesday 0x9bc and wednesday 0xd32. Comparing these ids
   * says nothing about weekday order.
   */
  public static final int friday = 0x7f09021e;

  public static final int ghost_view = 0x7f090223;

  public static final int ghost_view_holder = 0x7f090224;

  /**
   * glBottom is 0x227 and glTop is 0x235, fourteen apart, even though they sort next to each other
   * here.
   */
  public static final int glBottom = 0x7f090227;

  public static final int glTop = 0x7f090235;

  public static final int glide_custom_view_target_tag = 0x7f090236;

  public static final int gone = 0x7f090237;

  public static final int goto_settings = 0x7f090238;

  public static final int group_divider = 0x7f09023b;

  public static final int gvPermission = 0x7f090240;

  /**
   * height (0x245) and width (0xd3b) are ordinary ids. They carry no size in pixels or any other
   * unit.
   */
  public static final int height = 0x7f090245;

  public static final int home = 0x7f09024b;

  public static final int homeAsUp = 0x7f09024c;

  public static final int honorRequest = 0x7f09024d;

  public static final int horizontal = 0x7f09024e;

  public static final int hour = 0x7f09024f;

  /**
   * icon (0x254), ivIcon (0x339), iv_icon (0x3b0) and imgIcon (0x28f) are four distinct ids. A
   * view found under one is never returned for another.
   */
  public static final int icon = 0x7f090254;

  public static final int icon_group = 0x7f090255;

  public static final int icon_tomato_loading = 0x7f090256;

  public static final int id_ll_ok = 0x7f09025a;

  public static final int id_ll_root = 0x7f09025b;

  public static final int id_titleBar = 0x7f09025d;

  public static final int ifRoom = 0x7f09025f;

  public static final int ignore = 0x7f090260;

  public static final int ignoreRequest = 0x7f090261;

  public static final int image = 0x7f090262;

  public static final int image_num = 0x7f090267;

  public static final int image_view_crop = 0x7f090268;

  public static final int image_view_logo = 0x7f090269;

  public static final int image_view_state_aspect_ratio = 0x7f09026a;

  public static final int image_view_state_rotate = 0x7f09026b;

  public static final int image_view_state_scale = 0x7f09026c;

  public static final int img = 0x7f09026d;

  /**
   * img4 is 0x272 and has no img1 to img3 fields beside it, so the digit gives no position. It
   * follows img at 0x26d with four unused values between them.
   */
  public static final int img4 = 0x7f090272;

  public static final int imgAdd = 0x7f090275;

  public static final int imgAddM = 0x7f090276;

  public static final int imgBack = 0x7f09027c;

  /**
   * imgClose (0x285), ivClose (0x31b), iv_close (0x3a9), btnclose (0xee) and imgCloseIv (0x286)
   * all differ. imgCloseIv comes right after imgClose because a prefix sorts first.
   */
  public static final int imgClose = 0x7f090285;

  public static final int imgCloseIv = 0x7f090286;

  public static final int imgDel = 0x7f090288;

  public static final int imgHead = 0x7f09028e;

  public static final int imgIcon = 0x7f09028f;

  public static final int imgLeft = 0x7f090295;

  public static final int imgPhoneD = 0x7f0902a2;

  public static final int imgRight = 0x7f0902b1;

  public static final int imgTitle = 0x7f0902bc;

  /**
   * imgTitle is 0x2bc and inList is 0x2d5, a step of 25.
   */
  public static final int inList = 0x7f0902d5;

  public static final int indicator = 0x7f0902d8;

  public static final int indicator_container = 0x7f0902d9;

  public static final int info = 0x7f0902da;

  public static final int invisible = 0x7f0902e1;

  public static final int italic = 0x7f0902e2;

  public static final int italic_bold = 0x7f0902e3;

  public static final int item_touch_helper_previous_elevation = 0x7f0902e5;

  /**
   * item_touch_helper_previous_elevation is 0x2e5 and ivAdLogo is 0x304, a step of 31.
   */
  public static final int ivAdLogo = 0x7f090304;

  public static final int ivArrowRight = 0x7f090309;

  public static final int ivClose = 0x7f09031b;

  public static final int ivContent = 0x7f09031e;

  public static final int ivCover = 0x7f09031f;

  public static final int ivIcon = 0x7f090339;

  public static final int ivImg = 0x7f09033b;

  public static final int ivLogo = 0x7f09034c;

  public static final int ivQr = 0x7f09036f;

  public static final int ivTips = 0x7f090392;

  /**
   * ivTips is 0x392 and iv_app_icon is 0x3a7, a step of 21. Every ivX camel-case name precedes
   * every iv_ name because 'T' (84) and the other capitals sort below '_' (95).
   */
  public static final int iv_app_icon = 0x7f0903a7;

  public static final int iv_close = 0x7f0903a9;

  public static final int iv_delete = 0x7f0903aa;

  public static final int iv_detail_back = 0x7f0903ab;

  public static final int iv_dot = 0x7f0903ac;

  public static final int iv_eye_protection = 0x7f0903ad;

  public static final int iv_icon = 0x7f0903b0;

  public static final int iv_logo = 0x7f0903b1;

  public static final int iv_pangolin = 0x7f0903b2;

  public static final int iv_photo = 0x7f0903b3;

  public static final int iv_picture = 0x7f0903b4;

  public static final int iv_play = 0x7f0903b5;

  public static final int iv_privacy_back = 0x7f0903b6;

  /**
   * jumpToEnd is 0x3bd and jumpToStart is 0x3bf, so 0x3be between them is unused.
   */
  public static final int jumpToEnd = 0x7f0903bd;

  public static final int jumpToStart = 0x7f0903bf;

  public static final int labeled = 0x7f0903c2;

  public static final int largeLabel = 0x7f0903c3;

  public static final int layDown = 0x7f0903c4;

  public static final int layout = 0x7f0903c5;

  /**
   * layout is 0x3c5 and layout_aspect_ratio is 0x3c7, which leaves 0x3c6 unused before the layout_
   * family starts.
   */
  public static final int layout_aspect_ratio = 0x7f0903c7;

  public static final int layout_eye_protection = 0x7f0903c9;

  public static final int layout_rotate_wheel = 0x7f0903ca;

  public static final int layout_scale_wheel = 0x7f0903cb;

  public static final int left = 0x7f0903d0;

  public static final int left_back = 0x7f0903d1;

  public static final int left_icon = 0x7f0903d2;

  public static final int left_to_right = 0x7f0903d3;

  public static final int line = 0x7f0903d4;

  public static final int line1 = 0x7f0903d5;

  /**
   * line1 is 0x3d5 and line3 is 0x3d6, and there is no line2 field, so the digit is not an offset.
   * line1 + 2 is 0x7f0903d7, which is line_eye_protection.
   */
  public static final int line3 = 0x7f0903d6;

  public static final int line_eye_protection = 0x7f0903d7;

  public static final int line_more_settings = 0x7f0903d8;

  public static final int linear = 0x7f0903d9;

  public static final int list = 0x7f0903da;

  public static final int listMode = 0x7f0903db;

  public static final int list_item = 0x7f0903dc;

  /**
   * ll1 (0x3dd) comes before llAdd (0x3e0) because '1' (49) is below 'A' (65). The same rule puts
   * rl1 before rlImg and tv1 before tvAddGroup.
   */
  public static final int ll1 = 0x7f0903dd;

  public static final int llAdd = 0x7f0903e0;

  public static final int llBottomBtn = 0x7f0903fc;

  public static final int llContent = 0x7f090410;

  public static final int llCustomNetUrl = 0x7f090413;

  public static final int llEmpty = 0x7f090420;

  public static final int llFormalRoot = 0x7f09042e;

  public static final int llNetUrl = 0x7f090475;

  public static final int llNoWx = 0x7f09047c;

  public static final int llPro = 0x7f09049b;

  /**
   * llRoot (0x4b0), ll_root (0x527), id_ll_root (0x25b), rlRoot (0x721), root_view (0x74b) and
   * rv_root (0x798) are six separate root ids. The one used in code must match the name in the
   * layout it searches.
   */
  public static final int llRoot = 0x7f0904b0;

  public static final int llSearchRoot = 0x7f0904b4;

  /**
   * llShare4 to llShareWXZone fill 0x4c8 to 0x4cc. llShareQQ comes before llShareQrCode because
   * uppercase 'Q' (81) is below lowercase 'r' (114), and llShareWX comes before llShareWXZone
   * because it is a prefix.
   */
  public static final int llShare4 = 0x7f0904c8;

  public static final int llShareQQ = 0x7f0904c9;

  public static final int llShareQrCode = 0x7f0904ca;

  public static final int llShareWX = 0x7f0904cb;

  public static final int llShareWXZone = 0x7f0904cc;

  public static final int llTabViews = 0x7f0904d6;

  public static final int llTempRoot = 0x7f0904d8;

  public static final int llTitles = 0x7f0904e2;

  public static final int ll_check = 0x7f09050e;

  public static final int ll_dialog = 0x7f090511;

  public static final int ll_download = 0x7f090512;

  public static final int ll_root = 0x7f090527;

  /**
   * The four load_more_ ids are contiguous from 0x52f to 0x532, in the order complete, end, fail,
   * loading. The order is alphabetical, not the order of any loading sequence.
   */
  public static final int load_more_load_complete_view = 0x7f09052f;

  public static final int load_more_load_end_view = 0x7f090530;

  public static final int load_more_load_fail_view = 0x7f090531;

  public static final int load_more_loading_view = 0x7f090532;

  public static final int loading = 0x7f090533;

  public static final int loading_progress = 0x7f090534;

  public static final int loading_text = 0x7f090535;

  public static final int loading_view = 0x7f090536;

  /**
   * loading_view is 0x536 and magic_indicator3 is 0x569, a step of 51.
   */
  public static final int magic_indicator3 = 0x7f090569;

  public static final int map = 0x7f09056a;

  public static final int mask_left = 0x7f09056c;

  public static final int mask_right = 0x7f09056d;

  public static final int masked = 0x7f09056e;

  /**
   * match_parent here is the id 0x7f09056f. It is not equal to
   * ViewGroup.LayoutParams.MATCH_PARENT, which is -1, so it cannot stand in for a layout size.
   */
  public static final int match_parent = 0x7f09056f;

  /**
   * The 30 mdtp_ fields fill 0x575 through 0x592 with no holes. A range test from mdtp_am_label to
   * mdtp_time_picker_header inclusive therefore matches exactly these fields and no other field in
   * the table.
   */
  public static final int mdtp_am_label = 0x7f090575;

  public static final int mdtp_ampm_layout = 0x7f090576;

  public static final int mdtp_animator = 0x7f090577;

  public static final int mdtp_cancel = 0x7f090578;

  public static final int mdtp_center_view = 0x7f090579;

  public static final int mdtp_date_picker_day = 0x7f09057a;

  public static final int mdtp_date_picker_header = 0x7f09057b;

  public static final int mdtp_date_picker_month = 0x7f09057c;

  public static final int mdtp_date_picker_month_and_day = 0x7f09057d;

  public static final int mdtp_date_picker_year = 0x7f09057e;

  public static final int mdtp_day_picker_selected_date_layout = 0x7f09057f;

  public static final int mdtp_done_background = 0x7f090580;

  public static final int mdtp_hour_space = 0x7f090581;

  public static final int mdtp_hours = 0x7f090582;

  public static final int mdtp_minutes = 0x7f090583;

  public static final int mdtp_minutes_space = 0x7f090584;

  public static final int mdtp_month_text_view = 0x7f090585;

  public static final int mdtp_ok = 0x7f090586;

  public static final int mdtp_pager = 0x7f090587;

  public static final int mdtp_pm_label = 0x7f090588;

  public static final int mdtp_seconds = 0x7f090589;

  public static final int mdtp_seconds_space = 0x7f09058a;

  public static final int mdtp_separator = 0x7f09058b;

  public static final int mdtp_separator_seconds = 0x7f09058c;

  public static final int mdtp_tabs = 0x7f09058d;

  public static final int mdtp_time_display = 0x7f09058e;

  public static final int mdtp_time_display_background = 0x7f09058f;

  public static final int mdtp_time_picker = 0x7f090590;

  public static final int mdtp_time_picker_dialog = 0x7f090591;

  public static final int mdtp_time_picker_header = 0x7f090592;

  /**
   * media_actions is 0x593, directly after mdtp_time_picker_header's 0x592, so widening that mdtp_
   * range by one would take in this unrelated id.
   */
  public static final int media_actions = 0x7f090593;

  public static final int medium = 0x7f090594;

  public static final int menu_crop = 0x7f090595;

  public static final int menu_dialog_content = 0x7f090596;

  public static final int menu_layout = 0x7f090597;

  public static final int menu_loader = 0x7f090598;

  public static final int menu_nav_bottom_layout = 0x7f090599;

  public static final int menu_nav_top_layout = 0x7f09059a;

  /**
   * message (0x59b), messageText (0x59c) and message_tv (0x59d) are adjacent but distinct.
   * messageText sorts before message_tv because 'T' is below '_'.
   */
  public static final int message = 0x7f09059b;

  public static final int messageText = 0x7f09059c;

  public static final int message_tv = 0x7f09059d;

  public static final int middle = 0x7f09059e;

  public static final int min = 0x7f09059f;

  public static final int mini = 0x7f0905a0;

  public static final int mode_default = 0x7f0905a1;

  public static final int mode_fixed = 0x7f0905a2;

  public static final int mode_fixed_no_title = 0x7f0905a3;

  public static final int mode_shifting = 0x7f0905a4;

  public static final int mode_shifting_no_title = 0x7f0905a5;

  public static final int monday = 0x7f0905a6;

  /**
   * month is 0x5a7 and month_grid is 0x5a9, which leaves 0x5a8 unused. The remaining month_ ids
   * follow without gaps up to month_title at 0x5ae.
   */
  public static final int month = 0x7f0905a7;

  public static final int month_grid = 0x7f0905a9;

  public static final int month_navigation_bar = 0x7f0905aa;

  public static final int month_navigation_fragment_toggle = 0x7f0905ab;

  public static final int month_navigation_next = 0x7f0905ac;

  public static final int month_navigation_previous = 0x7f0905ad;

  public static final int month_title = 0x7f0905ae;

  public static final int more_button = 0x7f0905b2;

  public static final int more_button_layout = 0x7f0905b3;

  public static final int more_progress = 0x7f0905b4;

  public static final int motion_base = 0x7f0905b5;

  /**
   * The 21 mtrl_ fields occupy 0x5b9 to 0x5cd without holes. They follow motion_base at 0x5b5,
   * three values lower, and are followed by multiply at 0x5d0.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f0905b9;

  public static final int mtrl_calendar_days_of_week = 0x7f0905ba;

  public static final int mtrl_calendar_frame = 0x7f0905bb;

  public static final int mtrl_calendar_main_pane = 0x7f0905bc;

  public static final int mtrl_calendar_months = 0x7f0905bd;

  public static final int mtrl_calendar_selection_frame = 0x7f0905be;

  public static final int mtrl_calendar_text_input_frame = 0x7f0905bf;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0905c0;

  public static final int mtrl_card_checked_layer_id = 0x7f0905c1;

  public static final int mtrl_child_content_container = 0x7f0905c2;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0905c3;

  public static final int mtrl_motion_snapshot_view = 0x7f0905c4;

  public static final int mtrl_picker_fullscreen = 0x7f0905c5;

  public static final int mtrl_picker_header = 0x7f0905c6;

  public static final int mtrl_picker_header_selection_text = 0x7f0905c7;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0905c8;

  public static final int mtrl_picker_header_toggle = 0x7f0905c9;

  public static final int mtrl_picker_text_input_date = 0x7f0905ca;

  public static final int mtrl_picker_text_input_range_end = 0x7f0905cb;

  public static final int mtrl_picker_text_input_range_start = 0x7f0905cc;

  public static final int mtrl_picker_title_text = 0x7f0905cd;

  public static final int multiply = 0x7f0905d0;

  public static final int mzbanner_vp = 0x7f0905d1;

  public static final int name = 0x7f0905d2;

  public static final int native_novel_cover_view = 0x7f0905d7;

  public static final int nav_bottom_divider = 0x7f0905d8;

  public static final int nav_bottom_divider_2 = 0x7f0905d9;

  public static final int nav_bottom_divider_3 = 0x7f0905da;

  public static final int nav_top_divider = 0x7f0905db;

  public static final int navigation_header_container = 0x7f0905dc;

  /**
   * negativeBtn and negativeLayout (0x5dd, 0x5de) and positiveBtn and positiveLayout (0x652,
   * 0x653) are far apart. No fixed offset turns a negative id into its positive partner.
   */
  public static final int negativeBtn = 0x7f0905dd;

  public static final int negativeLayout = 0x7f0905de;

  public static final int neutral_button = 0x7f0905df;

  public static final int never = 0x7f0905e0;

  public static final int new_user_guide_container = 0x7f0905e1;

  public static final int new_user_guide_v_bottom_icon = 0x7f0905e2;

  public static final int new_user_guide_v_container = 0x7f0905e3;

  public static final int new_user_guide_v_middle_icon = 0x7f0905e4;

  public static final int new_user_guide_v_top_icon = 0x7f0905e5;

  public static final int next_one = 0x7f0905e6;

  public static final int night_mode_overlay = 0x7f0905e7;

  public static final int none = 0x7f0905e9;

  public static final int normal = 0x7f0905ea;

  public static final int notification_background = 0x7f0905ec;

  public static final int notification_container = 0x7f0905ed;

  public static final int notification_main_column = 0x7f0905ee;

  public static final int notification_main_column_container = 0x7f0905ef;

  public static final int notification_title = 0x7f0905f0;

  /**
   * The 30 novel_ fields fill 0x5f1 to 0x60e without holes. They sit directly between
   * notification_title at 0x5f0 and nowrap at 0x60f, so the block has no spare values on either
   * side.
   */
  public static final int novel_banner_ad_container = 0x7f0905f1;

  public static final int novel_banner_ad_tip = 0x7f0905f2;

  public static final int novel_banner_img = 0x7f0905f3;

  public static final int novel_bottom_dialog_cancel_purchase = 0x7f0905f4;

  public static final int novel_bottom_dialog_close_icon = 0x7f0905f5;

  public static final int novel_bottom_dialog_tip = 0x7f0905f6;

  public static final int novel_custom_container = 0x7f0905f7;

  public static final int novel_debug_item_title = 0x7f0905f8;

  public static final int novel_inspire_ad_arrow = 0x7f0905f9;

  public static final int novel_inspire_ad_bg = 0x7f0905fa;

  public static final int novel_inspire_ad_container = 0x7f0905fb;

  public static final int novel_inspire_ad_tip = 0x7f0905fc;

  public static final int novel_page_ad = 0x7f0905fd;

  public static final int novel_page_ad_arrow = 0x7f0905fe;

  public static final int novel_page_ad_btn_container = 0x7f0905ff;

  public static final int novel_page_ad_tip = 0x7f090600;

  public static final int novel_reader_audio_auto_play_container = 0x7f090601;

  public static final int novel_reader_catalog_item_lock = 0x7f090602;

  public static final int novel_reader_catalog_item_remark = 0x7f090603;

  public static final int novel_reader_catalog_item_title = 0x7f090604;

  public static final int novel_reader_container = 0x7f090605;

  public static final int novel_reader_play_icon = 0x7f090606;

  public static final int novel_reader_progress_container = 0x7f090607;

  public static final int novel_reader_view_container = 0x7f090608;

  public static final int novel_tip_shelf_container = 0x7f090609;

  public static final int novel_tips_add_shelf = 0x7f09060a;

  public static final int novel_tips_bg = 0x7f09060b;

  public static final int novel_tips_first_chapter = 0x7f09060c;

  public static final int novel_top_container = 0x7f09060d;

  public static final int novel_web_container = 0x7f09060e;

  public static final int nowrap = 0x7f09060f;

  public static final int numberPassword = 0x7f090613;

  public static final int off = 0x7f090615;

  public static final int on = 0x7f090616;

  public static final int onAttachStateChangeListener = 0x7f090617;

  public static final int onDateChanged = 0x7f090618;

  /**
   * options is 0x619, and options1 to options3 follow at 0x61a to 0x61c. optionspicker comes after
   * them at 0x61d because the digits sort below 'p'.
   */
  public static final int options = 0x7f090619;

  public static final int options1 = 0x7f09061a;

  public static final int options2 = 0x7f09061b;

  public static final int options3 = 0x7f09061c;

  public static final int optionspicker = 0x7f09061d;

  public static final int original_url = 0x7f09061e;

  public static final int outline = 0x7f090621;

  public static final int outmost_container = 0x7f090622;

  public static final int packed = 0x7f090626;

  /**
   * The six page_turning_ ids run 0x627 to 0x62c with no holes. page_turning_group and
   * page_turning_mode precede the four mode variants because a prefix sorts first.
   */
  public static final int page_turning_group = 0x7f090627;

  public static final int page_turning_mode = 0x7f090628;

  public static final int page_turning_mode_simulation = 0x7f090629;

  public static final int page_turning_mode_sliding = 0x7f09062a;

  public static final int page_turning_mode_translation = 0x7f09062b;

  public static final int page_turning_mode_up_down = 0x7f09062c;

  public static final int parallax = 0x7f09062d;

  /**
   * parent (0x62e), parentPanel (0x62f), parentRelative (0x630) and parent_matrix (0x631) are
   * consecutive. Camel-case extensions sort before the underscore one.
   */
  public static final int parent = 0x7f09062e;

  public static final int parentPanel = 0x7f09062f;

  public static final int parentRelative = 0x7f090630;

  public static final int parent_matrix = 0x7f090631;

  /**
   * password (0x632), password_toggle (0x633), numberPassword (0x613), textPassword (0x87d),
   * textVisiblePassword (0x88e) and textWebPassword (0x892) are six separate ids. Sharing a word
   * in the name gives them no shared value range.
   */
  public static final int password = 0x7f090632;

  public static final int password_toggle = 0x7f090633;

  public static final int path = 0x7f090634;

  public static final int pathRelative = 0x7f090635;

  public static final int pb_progressbar = 0x7f090637;

  public static final int percent = 0x7f090639;

  public static final int permissionIcon = 0x7f09063a;

  public static final int permissionText = 0x7f09063b;

  public static final int permission_list = 0x7f09063c;

  public static final int permissionsLayout = 0x7f09063d;

  /**
   * The ten picture_ ids fill 0x645 to 0x64e contiguously. permissionsLayout sits just below at
   * 0x63d, and pin follows at 0x64f.
   */
  public static final int picture_id_preview = 0x7f090645;

  public static final int picture_left_back = 0x7f090646;

  public static final int picture_recycler = 0x7f090647;

  public static final int picture_right = 0x7f090648;

  public static final int picture_title = 0x7f090649;

  public static final int picture_tv_cancel = 0x7f09064a;

  public static final int picture_tv_img_num = 0x7f09064b;

  public static final int picture_tv_ok = 0x7f09064c;

  public static final int picture_tv_photo = 0x7f09064d;

  public static final int picture_tv_video = 0x7f09064e;

  public static final int pin = 0x7f09064f;

  public static final int position = 0x7f090651;

  public static final int positiveBtn = 0x7f090652;

  public static final int positiveLayout = 0x7f090653;

  public static final int postLayout = 0x7f090654;

  public static final int preview_image = 0x7f090656;

  public static final int preview_pager = 0x7f090657;

  public static final int previous_one = 0x7f090658;

  public static final int privacy_webview = 0x7f090659;

  /**
   * proBar is 0x65a and progress is 0x65b, but progressWheel is 0x65d, so 0x65c is unused inside
   * the progress family.
   */
  public static final int proBar = 0x7f09065a;

  public static final int progress = 0x7f09065b;

  public static final int progressWheel = 0x7f09065d;

  public static final int progress_bar = 0x7f09065e;

  public static final int progress_circular = 0x7f09065f;

  public static final int progress_dialog = 0x7f090660;

  public static final int progress_horizontal = 0x7f090661;

  public static final int progress_layout = 0x7f090662;

  public static final int ptr_layout = 0x7f090664;

  public static final int pullOut = 0x7f09066b;

  /**
   * pullOut is 0x66b and questionTv is 0x69b, a step of 0x30, or 48.
   */
  public static final int questionTv = 0x7f09069b;

  public static final int radio = 0x7f09069d;

  /**
   * The nine reader_ ids fill 0x6ae to 0x6b6 without holes. radio sits sixteen unused values below
   * at 0x69d, and 0x6b7 is unused before recommend_book_header_book_info.
   */
  public static final int reader_content_layout = 0x7f0906ae;

  public static final int reader_drawer_header = 0x7f0906af;

  public static final int reader_eye_protection_view = 0x7f0906b0;

  public static final int reader_lib_error_layout = 0x7f0906b1;

  public static final int reader_lib_more_settings = 0x7f0906b2;

  public static final int reader_lib_pageview = 0x7f0906b3;

  public static final int reader_lib_progress_layout = 0x7f0906b4;

  public static final int reader_lib_tag_bitmap = 0x7f0906b5;

  public static final int reader_lib_tag_bitmap_from_view = 0x7f0906b6;

  public static final int recommend_book_header_book_info = 0x7f0906b8;

  public static final int recommend_book_header_book_name = 0x7f0906b9;

  public static final int recommend_book_header_cover = 0x7f0906ba;

  public static final int recommend_book_header_line = 0x7f0906bb;

  public static final int rectangles = 0x7f0906bd;

  public static final int recyclerView = 0x7f0906c0;

  public static final int regular = 0x7f0906c4;

  public static final int reverseSawtooth = 0x7f0906c8;

  public static final int right = 0x7f0906cc;

  public static final int right_icon = 0x7f0906cd;

  public static final int right_progress = 0x7f0906ce;

  public static final int right_side = 0x7f0906cf;

  public static final int right_text = 0x7f0906d0;

  public static final int right_to_left = 0x7f0906d1;

  /**
   * rl1 is 0x6d2 and rlImg is 0x701, a step of 0x2f, or 47.
   */
  public static final int rl1 = 0x7f0906d2;

  public static final int rlImg = 0x7f090701;

  public static final int rlRoot = 0x7f090721;

  public static final int rlSearch = 0x7f090722;

  /**
   * rlSearch is 0x722 and rl_bottom is 0x744, a step of 34.
   */
  public static final int rl_bottom = 0x7f090744;

  public static final int rl_first_image = 0x7f090745;

  public static final int rl_picture_title = 0x7f090747;

  public static final int rl_title = 0x7f09074a;

  public static final int root_view = 0x7f09074b;

  public static final int rotate_scroll_wheel = 0x7f09074d;

  public static final int rounded = 0x7f09074e;

  public static final int row = 0x7f09074f;

  public static final int row_index_key = 0x7f090750;

  public static final int row_reverse = 0x7f090751;

  /**
   * rvOne is 0x775 and rvTwo is 0x786, seventeen apart, with rvSelect and rvSelectType between
   * them. Number words in these names sort alphabetically, not by count.
   */
  public static final int rvOne = 0x7f090775;

  public static final int rvSelect = 0x7f09077d;

  public static final int rvSelectType = 0x7f090780;

  public static final int rvTwo = 0x7f090786;

  /**
   * rv_1 to rv_3 are contiguous at 0x794 to 0x796. They are unrelated to rvOne and rvTwo despite
   * the similar naming.
   */
  public static final int rv_1 = 0x7f090794;

  public static final int rv_2 = 0x7f090795;

  public static final int rv_3 = 0x7f090796;

  public static final int rv_root = 0x7f090798;

  public static final int rv_topbar = 0x7f090799;

  public static final int saturday = 0x7f09079a;

  public static final int save_non_transition_alpha = 0x7f09079c;

  public static final int save_overlay_view = 0x7f09079d;

  public static final int sawtooth = 0x7f09079e;

  /**
   * This lowercase scale is 0x7a3, far from the capitalised Scale at 0x016. Each resolves only to
   * views declared with its exact spelling.
   */
  public static final int scale = 0x7f0907a3;

  public static final int scale_scroll_wheel = 0x7f0907a4;

  public static final int screen = 0x7f0907a5;

  public static final int screen_brightness = 0x7f0907a6;

  public static final int scrollIndicatorDown = 0x7f0907a8;

  public static final int scrollIndicatorUp = 0x7f0907a9;

  /**
   * scrollView is 0x7aa and scroll_view is 0x7ac, two apart, with scroll_view's neighbour 0x7ab
   * unused. Choosing the wrong spelling makes a lookup miss the view.
   */
  public static final int scrollView = 0x7f0907aa;

  public static final int scroll_view = 0x7f0907ac;

  public static final int scrollable = 0x7f0907ad;

  public static final int searchImg = 0x7f0907ae;

  /**
   * The eleven search_ ids run 0x7b0 to 0x7ba. searchImg is 0x7ae, so 0x7af is unused between the
   * camel-case name and the underscore family.
   */
  public static final int search_badge = 0x7f0907b0;

  public static final int search_bar = 0x7f0907b1;

  public static final int search_button = 0x7f0907b2;

  public static final int search_close_btn = 0x7f0907b3;

  public static final int search_edit_frame = 0x7f0907b4;

  public static final int search_edittext = 0x7f0907b5;

  public static final int search_go_btn = 0x7f0907b6;

  public static final int search_mag_icon = 0x7f0907b7;

  public static final int search_plate = 0x7f0907b8;

  public static final int search_src_text = 0x7f0907b9;

  public static final int search_voice_btn = 0x7f0907ba;

  public static final int second = 0x7f0907bb;

  public static final int seek_bar = 0x7f0907be;

  /**
   * seek_divider_1 to seek_divider_6 run 0x7bf to 0x7c4. Because every suffix is a single digit,
   * string order matches numeric order here, and seek_divider_1 + 5 is 0x7f0907c4, seek_divider_6.
   * A suffix of 10 or more would break this, as it does in the accessibility_custom_action_ block.
   */
  public static final int seek_divider_1 = 0x7f0907bf;

  public static final int seek_divider_2 = 0x7f0907c0;

  public static final int seek_divider_3 = 0x7f0907c1;

  public static final int seek_divider_4 = 0x7f0907c2;

  public static final int seek_divider_5 = 0x7f0907c3;

  public static final int seek_divider_6 = 0x7f0907c4;

  public static final int seek_hint_layout = 0x7f0907c5;

  public static final int seek_hint_progress = 0x7f0907c6;

  public static final int seek_hint_text = 0x7f0907c7;

  public static final int seekbar_brightness = 0x7f0907c8;

  public static final int select_bar_layout = 0x7f0907cb;

  public static final int select_dialog_listview = 0x7f0907cc;

  public static final int selected = 0x7f0907cd;

  public static final int send_gift = 0x7f0907ce;

  public static final int setting = 0x7f0907cf;

  public static final int setting_layout = 0x7f0907d0;

  public static final int shifting_bottom_navigation_badge = 0x7f0907ee;

  public static final int shifting_bottom_navigation_container = 0x7f0907ef;

  public static final int shifting_bottom_navigation_icon = 0x7f0907f0;

  public static final int shifting_bottom_navigation_icon_container = 0x7f0907f1;

  public static final int shifting_bottom_navigation_title = 0x7f0907f2;

  public static final int shortcut = 0x7f0907f3;

  public static final int showCustom = 0x7f0907f4;

  public static final int showHome = 0x7f0907f5;

  public static final int showTitle = 0x7f0907f6;

  /**
   * simple1 to simple4 fill 0x7f7 to 0x7fa. simpleTvFindWorkCard follows at 0x805, eleven above
   * simple4.
   */
  public static final int simple1 = 0x7f0907f7;

  public static final int simple2 = 0x7f0907f8;

  public static final int simple3 = 0x7f0907f9;

  public static final int simple4 = 0x7f0907fa;

  public static final int simpleTvFindWorkCard = 0x7f090805;

  public static final int simpleTvFindWorker = 0x7f090806;

  public static final int simpleTvSecondExChange = 0x7f090807;

  public static final int sin = 0x7f090808;

  public static final int singleBox = 0x7f090809;

  public static final int singleIndex = 0x7f09080a;

  public static final int slide = 0x7f090812;

  public static final int smallLabel = 0x7f090813;

  public static final int smart = 0x7f090814;

  public static final int snackbar_action = 0x7f090818;

  public static final int snackbar_text = 0x7f090819;

  public static final int sort_icon = 0x7f09081c;

  public static final int source_page = 0x7f09081d;

  /**
   * space_around, space_between and space_evenly are contiguous at 0x81e to 0x820, and spacer
   * follows at 0x821 because 'r' sorts above '_'.
   */
  public static final int space_around = 0x7f09081e;

  public static final int space_between = 0x7f09081f;

  public static final int space_evenly = 0x7f090820;

  public static final int spacer = 0x7f090821;

  public static final int speed_seek_bar = 0x7f090823;

  public static final int spline = 0x7f090825;

  public static final int split_action_bar = 0x7f090826;

  public static final int spread = 0x7f090827;

  public static final int spread_inside = 0x7f090828;

  public static final int square = 0x7f090829;

  /**
   * src_atop, src_in and src_over are contiguous at 0x82a to 0x82c. Their order is alphabetical.
   */
  public static final int src_atop = 0x7f09082a;

  public static final int src_in = 0x7f09082b;

  public static final int src_over = 0x7f09082c;

  public static final int srl_classics_arrow = 0x7f090833;

  public static final int srl_classics_center = 0x7f090834;

  public static final int srl_classics_progress = 0x7f090835;

  public static final int srl_classics_title = 0x7f090836;

  public static final int srl_classics_update = 0x7f090837;

  /**
   * srl_tag is 0x838, the last of six srl_ ids running from 0x833. Like every field here, its top
   * byte is 0x7f, so View.setTag(int, Object) accepts it as a key.
   */
  public static final int srl_tag = 0x7f090838;

  public static final int standard = 0x7f090839;

  public static final int start = 0x7f09083a;

  public static final int startHorizontal = 0x7f09083b;

  public static final int startVertical = 0x7f09083c;

  public static final int stateBar = 0x7f09083e;

  /**
   * state_aspect_ratio (0x83f) and image_view_state_aspect_ratio (0x26a) are different ids. The
   * same split applies to state_rotate and state_scale against their image_view_ versions.
   */
  public static final int state_aspect_ratio = 0x7f09083f;

  public static final int state_rotate = 0x7f090840;

  public static final int state_scale = 0x7f090841;

  public static final int staticLayout = 0x7f090842;

  public static final int staticPostLayout = 0x7f090843;

  public static final int status_bar_latest_event_content = 0x7f090845;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090846;

  public static final int statusbarutil_translucent_view = 0x7f090847;

  public static final int stop = 0x7f090849;

  public static final int stretch = 0x7f09084a;

  public static final int strike = 0x7f09084c;

  public static final int submenuarrow = 0x7f09084d;

  public static final int submit_area = 0x7f09084e;

  public static final int success_frame = 0x7f09084f;

  public static final int success_tick = 0x7f090850;

  public static final int sunday = 0x7f090851;

  public static final int surfaceview = 0x7f090856;

  public static final int switch_dialog_list = 0x7f09085a;

  public static final int tabMode = 0x7f09085c;

  /**
   * The eight tag_ ids fill 0x85d to 0x864 with no holes.
   */
  public static final int tag_accessibility_actions = 0x7f09085d;

  public static final int tag_accessibility_clickable_spans = 0x7f09085e;

  public static final int tag_accessibility_heading = 0x7f09085f;

  public static final int tag_accessibility_pane_title = 0x7f090860;

  public static final int tag_screen_reader_focusable = 0x7f090861;

  public static final int tag_transition_group = 0x7f090862;

  public static final int tag_unhandled_key_event_manager = 0x7f090863;

  public static final int tag_unhandled_key_listeners = 0x7f090864;

  public static final int take = 0x7f090865;

  public static final int test_checkbox_android_button_tint = 0x7f09086a;

  public static final int test_checkbox_app_button_tint = 0x7f09086b;

  public static final int test_radiobutton_android_button_tint = 0x7f09086c;

  public static final int test_radiobutton_app_button_tint = 0x7f09086d;

  /**
   * text is 0x86e and text2 is 0x86f, but textPassword is 0x87d, fourteen above text2. The text
   * family is not one contiguous run.
   */
  public static final int text = 0x7f09086e;

  public static final int text2 = 0x7f09086f;

  public static final int textPassword = 0x7f09087d;

  public static final int textSpacerNoButtons = 0x7f090882;

  public static final int textSpacerNoTitle = 0x7f090883;

  public static final int textVisiblePassword = 0x7f09088e;

  public static final int textWatcher = 0x7f09088f;

  public static final int textWebPassword = 0x7f090892;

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
   * The six textinput_ ids run 0x89c to 0x8a1. text_input_end_icon and text_input_start_icon, at
   * 0x893 and 0x894, are separate ids whose names differ only by the underscore.
   */
  public static final int textinput_counter = 0x7f09089c;

  public static final int textinput_error = 0x7f09089d;

  public static final int textinput_helper_text = 0x7f09089e;

  public static final int textinput_placeholder = 0x7f09089f;

  public static final int textinput_prefix_text = 0x7f0908a0;

  public static final int textinput_suffix_text = 0x7f0908a1;

  /**
   * theme_group at 0x8a6 falls among the colour names, between theme_green (0x8a5) and theme_white
   * (0x8a7). A range from theme_black to theme_yellow therefore also includes theme_group.
   */
  public static final int theme_black = 0x7f0908a3;

  public static final int theme_blue = 0x7f0908a4;

  public static final int theme_green = 0x7f0908a5;

  public static final int theme_group = 0x7f0908a6;

  public static final int theme_white = 0x7f0908a7;

  public static final int theme_yellow = 0x7f0908a8;

  public static final int thursday = 0x7f0908ac;

  public static final int time = 0x7f0908ad;

  public static final int timepicker = 0x7f0908ae;

  public static final int tip_error_page = 0x7f0908af;

  /**
   * title (0x8b0), titleText (0x8b3), title_text (0x8b8), tvTitle (0xc07), tv_title (0xcc1) and
   * toolbar_title (0x8bc) are six distinct ids.
   */
  public static final int title = 0x7f0908b0;

  public static final int titleDividerNoCustom = 0x7f0908b1;

  public static final int titleImg = 0x7f0908b2;

  public static final int titleText = 0x7f0908b3;

  public static final int title_bar = 0x7f0908b4;

  public static final int title_container = 0x7f0908b5;

  /**
   * title_container is 0x8b5 and title_template is 0x8b7, which leaves 0x8b6 unused.
   */
  public static final int title_template = 0x7f0908b7;

  public static final int title_text = 0x7f0908b8;

  public static final int title_text_container = 0x7f0908b9;

  public static final int toolbar = 0x7f0908bb;

  public static final int toolbar_title = 0x7f0908bc;

  /**
   * top is 0x8bd and topPanel is 0x8c2, a step of 5 with four unused values between them.
   */
  public static final int top = 0x7f0908bd;

  public static final int topPanel = 0x7f0908c2;

  public static final int top_to_bottom = 0x7f0908c3;

  public static final int total_chapters = 0x7f0908c6;

  public static final int total_chapters_num = 0x7f0908c7;

  public static final int total_chapters_space = 0x7f0908c8;

  public static final int touch_outside = 0x7f0908c9;

  public static final int transition_current_scene = 0x7f0908cc;

  public static final int transition_layout_save = 0x7f0908cd;

  public static final int transition_position = 0x7f0908ce;

  public static final int transition_scene_layoutid_cache = 0x7f0908cf;

  public static final int transition_transform = 0x7f0908d0;

  public static final int triangle = 0x7f0908d1;

  /**
   * The 233 tt_ fields fill 0x8d2 to 0x9ba without a single hole. The block follows triangle at
   * 0x8d1, and 0x9bb after it is unused before tuesday.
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

  public static final int tt_bu_img_1 = 0x7f0908f9;

  public static final int tt_bu_img_2 = 0x7f0908fa;

  public static final int tt_bu_img_3 = 0x7f0908fb;

  public static final int tt_bu_img_container = 0x7f0908fc;

  public static final int tt_bu_img_content = 0x7f0908fd;

  public static final int tt_bu_name = 0x7f0908fe;

  public static final int tt_bu_score = 0x7f0908ff;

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

  public static final int tt_video_traffic_tip_tv = 0x7f0909ba;

  public static final int tuesday = 0x7f0909bc;

  /**
   * tv1 is 0x9be, tv2 is 0x9c3 and tv3 is 0x9c5, steps of 5 and then 2. So tv1 + 1 is not tv2, and
   * the digits are only part of the names.
   */
  public static final int tv1 = 0x7f0909be;

  public static final int tv2 = 0x7f0909c3;

  public static final int tv3 = 0x7f0909c5;

  public static final int tvAddGroup = 0x7f0909cc;

  /**
   * tvBaseUrl and its four variants fill 0x9ef to 0x9f3 contiguously, with the variants in
   * alphabetical order: Formal, Pre, Refactor, Test.
   */
  public static final int tvBaseUrl = 0x7f0909ef;

  public static final int tvBaseUrlFormal = 0x7f0909f0;

  public static final int tvBaseUrlPre = 0x7f0909f1;

  public static final int tvBaseUrlRefactor = 0x7f0909f2;

  public static final int tvBaseUrlTest = 0x7f0909f3;

  /**
   * tvBaseUrlTest is 0x9f3 and tvCall is 0xa0c, a step of 25.
   */
  public static final int tvCall = 0x7f090a0c;

  public static final int tvCancel = 0x7f090a12;

  public static final int tvChannelName = 0x7f090a1a;

  public static final int tvComplain = 0x7f090a37;

  public static final int tvConfirm = 0x7f090a3c;

  public static final int tvContactService = 0x7f090a3f;

  public static final int tvContactUsTitle = 0x7f090a40;

  public static final int tvContent = 0x7f090a42;

  public static final int tvContentLength = 0x7f090a45;

  public static final int tvDesc = 0x7f090a57;

  public static final int tvDownTimer = 0x7f090a5f;

  public static final int tvFirstColumn = 0x7f090a83;

  public static final int tvGoWx = 0x7f090a96;

  public static final int tvHasComplain = 0x7f090aa0;

  public static final int tvHint = 0x7f090aa2;

  public static final int tvHint1 = 0x7f090aa3;

  public static final int tvJPushToken = 0x7f090ac8;

  public static final int tvLeft = 0x7f090ad5;

  public static final int tvLog = 0x7f090adf;

  public static final int tvLookPhoneNumber = 0x7f090ae5;

  public static final int tvMultiRow = 0x7f090b14;

  public static final int tvName = 0x7f090b17;

  public static final int tvNegative = 0x7f090b19;

  public static final int tvNoWxContactService = 0x7f090b25;

  public static final int tvNoWxServerTel = 0x7f090b26;

  public static final int tvNotice = 0x7f090b2d;

  public static final int tvOk = 0x7f090b3c;

  public static final int tvOpen = 0x7f090b41;

  public static final int tvPer = 0x7f090b4a;

  public static final int tvPhoneNumber = 0x7f090b54;

  public static final int tvPick = 0x7f090b58;

  public static final int tvPickTitle = 0x7f090b59;

  public static final int tvPositive = 0x7f090b5c;

  /**
   * tvPositive is 0xb5c and tvRelease is 0xb8b, a step of 0x2f, or 47.
   */
  public static final int tvRelease = 0x7f090b8b;

  public static final int tvRight = 0x7f090ba1;

  public static final int tvSave = 0x7f090ba6;

  public static final int tvSearch = 0x7f090bac;

  public static final int tvSecondRow = 0x7f090bae;

  public static final int tvServerTel = 0x7f090bbb;

  public static final int tvShare4 = 0x7f090bcc;

  public static final int tvSure = 0x7f090bed;

  public static final int tvTempTitle = 0x7f090bf4;

  public static final int tvTime = 0x7f090bfb;

  public static final int tvTips = 0x7f090c02;

  /**
   * tvTitle is 0xc07 and tv_title is 0xcc1, 186 apart. Every tvX camel-case name sorts before the
   * whole tv_ family.
   */
  public static final int tvTitle = 0x7f090c07;

  public static final int tvToNet = 0x7f090c17;

  public static final int tvToast = 0x7f090c18;

  public static final int tvUnSupport = 0x7f090c30;

  public static final int tvUpdate = 0x7f090c33;

  public static final int tvVersionCode = 0x7f090c44;

  public static final int tvVersionName = 0x7f090c45;

  /**
   * tvWx is 0xc6b and tv_app_detail is 0xc6f, leaving three unused values between the last
   * camel-case tv name and the first underscore one.
   */
  public static final int tvWx = 0x7f090c6b;

  public static final int tv_app_detail = 0x7f090c6f;

  public static final int tv_app_developer = 0x7f090c70;

  public static final int tv_app_name = 0x7f090c71;

  public static final int tv_app_privacy = 0x7f090c72;

  public static final int tv_app_version = 0x7f090c73;

  public static final int tv_content = 0x7f090c7c;

  public static final int tv_dislike = 0x7f090c82;

  public static final int tv_duration = 0x7f090c83;

  public static final int tv_empty = 0x7f090c84;

  public static final int tv_exit_auto_read = 0x7f090c85;

  public static final int tv_eye_protection = 0x7f090c88;

  /**
   * tv_fast (0xc89), tv_slow (0xcb6) and tv_standard (0xcb8) have no numeric order tied to speed.
   * standard, without the prefix, is a separate id at 0x839.
   */
  public static final int tv_fast = 0x7f090c89;

  public static final int tv_folder_name = 0x7f090c8e;

  public static final int tv_give_up = 0x7f090c93;

  public static final int tv_hint = 0x7f090c94;

  public static final int tv_img_num = 0x7f090c96;

  public static final int tv_isGif = 0x7f090c97;

  public static final int tv_long_chart = 0x7f090c9a;

  public static final int tv_message = 0x7f090c9b;

  public static final int tv_name = 0x7f090ca1;

  public static final int tv_ok = 0x7f090ca2;

  public static final int tv_permission_description = 0x7f090ca3;

  public static final int tv_permission_title = 0x7f090ca4;

  public static final int tv_prompt = 0x7f090ca6;

  public static final int tv_red_point = 0x7f090cac;

  public static final int tv_selected = 0x7f090cb0;

  public static final int tv_selected_num = 0x7f090cb1;

  public static final int tv_setting_auto_read = 0x7f090cb2;

  public static final int tv_sign = 0x7f090cb4;

  public static final int tv_slow = 0x7f090cb6;

  public static final int tv_standard = 0x7f090cb8;

  public static final int tv_title = 0x7f090cc1;

  public static final int ucrop = 0x7f090ccc;

  public static final int ucrop_frame = 0x7f090ccd;

  public static final int ucrop_mulit_photobox = 0x7f090cce;

  public static final int ucrop_photobox = 0x7f090ccf;

  /**
   * unchecked (0xcd1) and checked (0x113) are unrelated numbers, and neither can be derived from
   * the other.
   */
  public static final int unchecked = 0x7f090cd1;

  public static final int underline = 0x7f090cd2;

  public static final int uniform = 0x7f090cd3;

  public static final int unlabeled = 0x7f090cd4;

  public static final int up = 0x7f090cd5;

  public static final int useLogo = 0x7f090cd6;

  public static final int vBtnDeliver = 0x7f090cdc;

  public static final int vContentDeliver = 0x7f090cde;

  public static final int vCurrentPosition = 0x7f090cdf;

  public static final int vLine = 0x7f090cea;

  public static final int vLoggerSwitch = 0x7f090cf3;

  public static final int vPlaceholder = 0x7f090cf4;

  /**
   * vertical is 0xd03 and horizontal is 0x24e. Both are plain ids and carry no orientation value.
   */
  public static final int vertical = 0x7f090d03;

  public static final int video_player = 0x7f090d06;

  public static final int video_view = 0x7f090d08;

  /**
   * viewLine is 0xd0d and vLine is 0xcea, 35 apart, and they are separate ids.
   */
  public static final int viewLine = 0x7f090d0d;

  public static final int viewPager = 0x7f090d0e;

  public static final int view_offset_helper = 0x7f090d13;

  public static final int view_overlay = 0x7f090d14;

  /**
   * The three view_tree_ ids are contiguous at 0xd15 to 0xd17.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090d15;

  public static final int view_tree_saved_state_registry_owner = 0x7f090d16;

  public static final int view_tree_view_model_store_owner = 0x7f090d17;

  /**
   * visible (0xd18), invisible (0x2e1) and gone (0x237) are ids, not the View visibility codes
   * VISIBLE 0, INVISIBLE 4 and GONE 8. Passing one of them to setVisibility would not mean what
   * the name suggests.
   */
  public static final int visible = 0x7f090d18;

  /**
   * visible is 0xd18 and warning_frame is 0xd27, a step of 15.
   */
  public static final int warning_frame = 0x7f090d27;

  public static final int weLayout = 0x7f090d29;

  public static final int web_container = 0x7f090d2b;

  public static final int web_container_full = 0x7f090d2c;

  public static final int web_error_container = 0x7f090d2d;

  public static final int web_error_icon = 0x7f090d2e;

  public static final int web_frame = 0x7f090d2f;

  public static final int web_view = 0x7f090d30;

  public static final int wednesday = 0x7f090d32;

  public static final int week = 0x7f090d33;

  /**
   * wheelH, wheelM and wheelS are contiguous at 0xd34 to 0xd36. hour (0x24f) and second (0x7bb)
   * are unrelated ids.
   */
  public static final int wheelH = 0x7f090d34;

  public static final int wheelM = 0x7f090d35;

  public static final int wheelS = 0x7f090d36;

  /**
   * The four widget_ fields each have an unprefixed twin near the top of the class with a
   * different value. For example, this one is 0xd37 and its twin is 0x003, 3380 apart.
   */
  public static final int widget_BaseQuickAdapter_databinding_support = 0x7f090d37;

  public static final int widget_BaseQuickAdapter_dragging_support = 0x7f090d38;

  public static final int widget_BaseQuickAdapter_swiping_support = 0x7f090d39;

  public static final int widget_BaseQuickAdapter_viewholder_support = 0x7f090d3a;

  public static final int width = 0x7f090d3b;

  public static final int withText = 0x7f090d3c;

  public static final int withinBounds = 0x7f090d3d;

  public static final int workPickView = 0x7f090d3f;

  public static final int wrap = 0x7f090d48;

  /**
   * wrap_content is the id 0x7f090d49. It is not ViewGroup.LayoutParams.WRAP_CONTENT, which is -2.
   */
  public static final int wrap_content = 0x7f090d49;

  public static final int wrap_reverse = 0x7f090d4a;

  /**
   * The four wrapper_ ids fill 0xd4b to 0xd4e, directly after wrap_reverse at 0xd4a.
   */
  public static final int wrapper_controls = 0x7f090d4b;

  public static final int wrapper_reset_rotate = 0x7f090d4c;

  public static final int wrapper_rotate_by_angle = 0x7f090d4d;

  /**
   * wrapper_states is 0xd4e, and the three values after it, 0xd4f to 0xd51, are unused.
   */
  public static final int wrapper_states = 0x7f090d4e;

  public static final int x = 0x7f090d52;

  public static final int xrv = 0x7f090d53;

  public static final int y = 0x7f090d54;

  public static final int year = 0x7f090d55;

  public static final int z = 0x7f090d56;

  /**
   * zero_corner_chip is the last and highest value, 0x7f090d57. Any new field that sorts after it
   * would need a larger number to keep the table's ascending order.
   */
  public static final int zero_corner_chip = 0x7f090d57;

  /**
   * The empty private constructor blocks instantiation from outside the class. Together with
   * final, it means the constants are only ever read through the class name.
   */
  private R$id() {}
}
