/*
 * Maps a fixed set of public names to int constants so other code can refer to each value by name
 * instead of by number. There are no methods, no instances in use and no mutable state. The only
 * contract is the name-to-value mapping. In this listing the names run in character-code order,
 * where uppercase letters sort before the underscore and the underscore before lowercase letters.
 * The values climb with the names from 0x7f0901c2 up to 0x7f09037d, so each one is larger than the
 * one before it and no two are equal.
 */
package com.daltato.entry;

/**
 * Being final, the class cannot be extended, and its fields are read statically through the class
 * name. Each field is a static final int set from a literal, so Java treats it as a compile-time
 * constant. The number is copied into any referring code when that code is compiled, which means a
 * changed value here does not reach callers that were compiled earlier until they are compiled
 * again. The same rule lets these names serve as switch case labels, and because the values are
 * all distinct, two of them can never collide as labels.
 */
public final class R$id {
    /**
     * The first and smallest value is 0x7f0901c2, which is 2130706432 + 590274 = 2131296706 in
     * decimal. A leading byte of 0x7f keeps the sign bit clear, so this value and every later one
     * in the table is a positive Java int.
     */
    public static final int edit_query = 0x7f0901c2;

    public static final int empBgLayout = 0x7f0901c3;

    public static final int empBgLayoutNew = 0x7f0901c4;

    public static final int emptyview = 0x7f0901c5;

    public static final int enable_service_text = 0x7f0901c6;

    public static final int end = 0x7f0901c7;

    public static final int end_padder = 0x7f0901c8;

    /**
     * The values are not contiguous. end_padder holds 0x7f0901c8 and the next name holds
     * 0x7f0901cb, so 0x7f0901c9 and 0x7f0901ca belong to no name in this table. Code must not
     * derive one constant from a neighbour by adding or subtracting one.
     */
    public static final int enter_more_settings = 0x7f0901cb;

    public static final int error_back_button = 0x7f0901cc;

    public static final int error_frame = 0x7f0901cd;

    public static final int error_page = 0x7f0901ce;

    public static final int error_x = 0x7f0901cf;

    public static final int etAdvice = 0x7f0901d0;

    public static final int etAuthCode = 0x7f0901d1;

    public static final int etContent = 0x7f0901d2;

    public static final int etContentText = 0x7f0901d3;

    public static final int etDays = 0x7f0901d4;

    public static final int etDetails = 0x7f0901d5;

    public static final int etPassword = 0x7f0901d6;

    public static final int etPhone = 0x7f0901d7;

    public static final int etRemark = 0x7f0901d8;

    public static final int etSetTopTime = 0x7f0901d9;

    public static final int etShowPhone = 0x7f0901da;

    public static final int etShowPhoneAuthCode = 0x7f0901db;

    /**
     * The name sorts after etShowPhoneAuthCode because the underscore (code 95) comes after
     * uppercase S (code 83). Its value 0x7f0901dc follows 0x7f0901db by exactly one, so the
     * ordering of names and values agrees here.
     */
    public static final int et_code = 0x7f0901dc;

    public static final int et_phone_num = 0x7f0901dd;

    /**
     * A one-value gap: et_phone_num is 0x7f0901dd and this is 0x7f0901df, which leaves 0x7f0901de
     * unassigned in this table.
     */
    public static final int expandIv = 0x7f0901df;

    public static final int expandTv = 0x7f0901e0;

    public static final int expand_activities_button = 0x7f0901e1;

    public static final int expanded_menu = 0x7f0901e2;

    public static final int express_container = 0x7f0901e3;

    public static final int fade = 0x7f0901e4;

    public static final int fake_action_bar = 0x7f0901e5;

    public static final int fake_status_bar = 0x7f0901e6;

    public static final int fill = 0x7f0901e7;

    /**
     * Two values are skipped between fill at 0x7f0901e7 and this constant at 0x7f0901ea, namely
     * 0x7f0901e8 and 0x7f0901e9.
     */
    public static final int filled = 0x7f0901ea;

    public static final int findJobPickWorkView = 0x7f0901eb;

    public static final int findWorkerPickWork = 0x7f0901ec;

    public static final int findWorkerPickWorkView = 0x7f0901ed;

    public static final int finishIv = 0x7f0901ee;

    public static final int first_image = 0x7f0901ef;

    /**
     * first_image is 0x7f0901ef and this is 0x7f0901f1, so 0x7f0901f0 is unassigned here.
     */
    public static final int fixed = 0x7f0901f1;

    public static final int fixed_bottom_navigation_badge = 0x7f0901f2;

    public static final int fixed_bottom_navigation_container = 0x7f0901f3;

    public static final int fixed_bottom_navigation_icon = 0x7f0901f4;

    public static final int fixed_bottom_navigation_icon_container = 0x7f0901f5;

    public static final int fixed_bottom_navigation_title = 0x7f0901f6;

    public static final int flAdBannerContainer = 0x7f0901f7;

    public static final int flBottom = 0x7f0901f8;

    public static final int flCall = 0x7f0901f9;

    public static final int flChosenCover = 0x7f0901fa;

    public static final int flCleanHistory = 0x7f0901fb;

    public static final int flContainer = 0x7f0901fc;

    /**
     * fl_content at 0x7f090207 is a different field from this one despite the similar spelling.
     * Java identifiers are exact, so picking the wrong one compiles cleanly and yields a different
     * number (0x7f0901fd here).
     */
    public static final int flContent = 0x7f0901fd;

    public static final int flImgContainer = 0x7f0901fe;

    public static final int flImgShareGame = 0x7f0901ff;

    public static final int flNegative = 0x7f090200;

    public static final int flPositive = 0x7f090201;

    public static final int flQrCode = 0x7f090202;

    public static final int flRoot = 0x7f090203;

    public static final int flState = 0x7f090204;

    public static final int flStatistics = 0x7f090205;

    public static final int fl_ad_container = 0x7f090206;

    public static final int fl_content = 0x7f090207;

    public static final int fl_logo = 0x7f090208;

    public static final int flexDebt = 0x7f090209;

    public static final int flexExpenditure = 0x7f09020a;

    public static final int flexWork = 0x7f09020b;

    public static final int flexWorkDays = 0x7f09020c;

    public static final int flexWorkLoad = 0x7f09020d;

    public static final int flexWorkWages = 0x7f09020e;

    /**
     * The name sorts after flexWorkWages because the underscore (95) precedes no lowercase letter
     * but follows uppercase W (87). Its value 0x7f09020f is one above flexWorkWages, and
     * flex_start continues at 0x7f090210.
     */
    public static final int flex_end = 0x7f09020f;

    public static final int flex_start = 0x7f090210;

    public static final int flip = 0x7f090211;

    public static final int floating = 0x7f090212;

    public static final int flow = 0x7f090213;

    public static final int focusMarkerContainer = 0x7f090214;

    public static final int folder_list = 0x7f090215;

    public static final int font_adjust = 0x7f090216;

    public static final int font_resize_view = 0x7f090217;

    public static final int forever = 0x7f090218;

    public static final int fragment_container = 0x7f090219;

    public static final int frame = 0x7f09021a;

    public static final int frame_holder = 0x7f09021b;

    public static final int frame_pager = 0x7f09021c;

    public static final int frame_pager_container = 0x7f09021d;

    public static final int friday = 0x7f09021e;

    public static final int front = 0x7f09021f;

    public static final int fullWebView = 0x7f090220;

    public static final int fullscreen = 0x7f090221;

    public static final int gdlKeys = 0x7f090222;

    public static final int ghost_view = 0x7f090223;

    public static final int ghost_view_holder = 0x7f090224;

    public static final int glArea = 0x7f090225;

    public static final int glAreaRight = 0x7f090226;

    public static final int glBottom = 0x7f090227;

    public static final int glKeyWordRight = 0x7f090228;

    public static final int glLeft = 0x7f090229;

    public static final int glLeftInvite = 0x7f09022a;

    public static final int glLeftPlay = 0x7f09022b;

    public static final int glLeftTips = 0x7f09022c;

    public static final int glObtainPointLeft = 0x7f09022d;

    public static final int glQrCodeRight = 0x7f09022e;

    public static final int glRight = 0x7f09022f;

    public static final int glRightContainer = 0x7f090230;

    public static final int glRightInvite = 0x7f090231;

    public static final int glRightPlay = 0x7f090232;

    public static final int glRightTips = 0x7f090233;

    public static final int glTips = 0x7f090234;

    public static final int glTop = 0x7f090235;

    public static final int glide_custom_view_target_tag = 0x7f090236;

    public static final int gone = 0x7f090237;

    public static final int goto_settings = 0x7f090238;

    /**
     * goto_settings holds 0x7f090238 and this holds 0x7f09023b, so 0x7f090239 and 0x7f09023a are
     * unused in this table.
     */
    public static final int group_divider = 0x7f09023b;

    /**
     * Another two-value gap follows group_divider (0x7f09023b): 0x7f09023c and 0x7f09023d are
     * skipped before this constant's 0x7f09023e.
     */
    public static final int gvImage = 0x7f09023e;

    public static final int gvImages = 0x7f09023f;

    public static final int gvPermission = 0x7f090240;

    public static final int gvTime = 0x7f090241;

    public static final int gvl = 0x7f090242;

    public static final int head_card = 0x7f090243;

    public static final int headerLayout = 0x7f090244;

    public static final int height = 0x7f090245;

    /**
     * height holds 0x7f090245 and this holds 0x7f090247, leaving 0x7f090246 without a name here.
     */
    public static final int highest = 0x7f090247;

    public static final int hms_message_text = 0x7f090248;

    public static final int hms_progress_bar = 0x7f090249;

    public static final int hms_progress_text = 0x7f09024a;

    public static final int home = 0x7f09024b;

    public static final int homeAsUp = 0x7f09024c;

    public static final int honorRequest = 0x7f09024d;

    public static final int horizontal = 0x7f09024e;

    public static final int hour = 0x7f09024f;

    public static final int hvHistory = 0x7f090250;

    public static final int hvHot = 0x7f090251;

    /**
     * The capital V makes this a field distinct from ivArrow, and it sorts ahead of icon because V
     * (86) precedes c (99). Its value 0x7f090252 differs from ivArrow's 0x7f090307, so the two
     * names are not interchangeable.
     */
    public static final int iVArrow = 0x7f090252;

    public static final int iVBack = 0x7f090253;

    public static final int icon = 0x7f090254;

    public static final int icon_group = 0x7f090255;

    public static final int icon_tomato_loading = 0x7f090256;

    public static final int idCardBgLayout = 0x7f090257;

    /**
     * Values in a run of adjacent names are consecutive with no free integers between them. For
     * example, idCardBgLayout is 0x7f090257, this is 0x7f090258 and idCardLayout is 0x7f090259, so
     * no value remains between neighbours.
     */
    public static final int idCardImageIv = 0x7f090258;

    public static final int idCardLayout = 0x7f090259;

    public static final int id_ll_ok = 0x7f09025a;

    public static final int id_ll_root = 0x7f09025b;

    public static final int id_set_font = 0x7f09025c;

    public static final int id_titleBar = 0x7f09025d;

    public static final int id_toolbar = 0x7f09025e;

    public static final int ifRoom = 0x7f09025f;

    public static final int ignore = 0x7f090260;

    public static final int ignoreRequest = 0x7f090261;

    public static final int image = 0x7f090262;

    public static final int imageIv = 0x7f090263;

    public static final int imageView2 = 0x7f090264;

    public static final int imageView3 = 0x7f090265;

    public static final int imageView4 = 0x7f090266;

    public static final int image_num = 0x7f090267;

    public static final int image_view_crop = 0x7f090268;

    public static final int image_view_logo = 0x7f090269;

    public static final int image_view_state_aspect_ratio = 0x7f09026a;

    public static final int image_view_state_rotate = 0x7f09026b;

    public static final int image_view_state_scale = 0x7f09026c;

    public static final int img = 0x7f09026d;

    public static final int img1 = 0x7f09026e;

    public static final int img2 = 0x7f09026f;

    public static final int img2_1 = 0x7f090270;

    public static final int img3 = 0x7f090271;

    public static final int img4 = 0x7f090272;

    public static final int img5 = 0x7f090273;

    public static final int imgAccountManagement_1 = 0x7f090274;

    public static final int imgAdd = 0x7f090275;

    public static final int imgAddM = 0x7f090276;

    public static final int imgAliSelect = 0x7f090277;

    public static final int imgAllInfoCheckingTag = 0x7f090278;

    public static final int imgAreaArrow = 0x7f090279;

    public static final int imgAuthority_1 = 0x7f09027a;

    public static final int imgAuthorityr_1 = 0x7f09027b;

    public static final int imgBack = 0x7f09027c;

    public static final int imgBackMyLocation = 0x7f09027d;

    public static final int imgBackTop = 0x7f09027e;

    public static final int imgBanner = 0x7f09027f;

    public static final int imgBaseInfoCheckingTag = 0x7f090280;

    public static final int imgBtn = 0x7f090281;

    public static final int imgCard = 0x7f090282;

    public static final int imgCheck = 0x7f090283;

    public static final int imgChoose = 0x7f090284;

    public static final int imgClose = 0x7f090285;

    public static final int imgCloseIv = 0x7f090286;

    public static final int imgCompanyPhoto = 0x7f090287;

    public static final int imgDel = 0x7f090288;

    public static final int imgEdit = 0x7f090289;

    public static final int imgExperienceCheckingTag = 0x7f09028a;

    public static final int imgExperienceStatusTag = 0x7f09028b;

    public static final int imgFace = 0x7f09028c;

    public static final int imgFindYet = 0x7f09028d;

    public static final int imgHead = 0x7f09028e;

    public static final int imgIcon = 0x7f09028f;

    public static final int imgIntroduceCheckingTag = 0x7f090290;

    public static final int imgInvite = 0x7f090291;

    public static final int imgInviteClose = 0x7f090292;

    public static final int imgIv = 0x7f090293;

    public static final int imgIv1 = 0x7f090294;

    public static final int imgLeft = 0x7f090295;

    public static final int imgListTypeArrow = 0x7f090296;

    public static final int imgListTypeArrow2 = 0x7f090297;

    public static final int imgLocation = 0x7f090298;

    public static final int imgLogo = 0x7f090299;

    public static final int imgLookNovel = 0x7f09029a;

    public static final int imgLookNovelClose = 0x7f09029b;

    public static final int imgMapCenter = 0x7f09029c;

    public static final int imgNotPassTag = 0x7f09029d;

    public static final int imgNovel = 0x7f09029e;

    public static final int imgNovelClose = 0x7f09029f;

    public static final int imgOne = 0x7f0902a0;

    public static final int imgPerson = 0x7f0902a1;

    public static final int imgPhoneD = 0x7f0902a2;

    public static final int imgPlayGame = 0x7f0902a3;

    public static final int imgPlayGameClose = 0x7f0902a4;

    public static final int imgPoint = 0x7f0902a5;

    public static final int imgPointA = 0x7f0902a6;

    public static final int imgPointI = 0x7f0902a7;

    public static final int imgPointPerson = 0x7f0902a8;

    public static final int imgPointPersonCount = 0x7f0902a9;

    public static final int imgPointT = 0x7f0902aa;

    public static final int imgPointW = 0x7f0902ab;

    public static final int imgPointWorkTime = 0x7f0902ac;

    public static final int imgRealNameTag = 0x7f0902ad;

    public static final int imgRecharge = 0x7f0902ae;

    public static final int imgRechargeClose = 0x7f0902af;

    public static final int imgRichpushBtnBack = 0x7f0902b0;

    public static final int imgRight = 0x7f0902b1;

    public static final int imgShareGame = 0x7f0902b2;

    public static final int imgShareGameClose = 0x7f0902b3;

    public static final int imgShowPassword = 0x7f0902b4;

    public static final int imgSkillCheckingTag = 0x7f0902b5;

    public static final int imgSkillStatusTag = 0x7f0902b6;

    public static final int imgSkillTag = 0x7f0902b7;

    public static final int imgStatus = 0x7f0902b8;

    public static final int imgTabV = 0x7f0902b9;

    public static final int imgTag = 0x7f0902ba;

    public static final int imgThree = 0x7f0902bb;

    public static final int imgTitle = 0x7f0902bc;

    public static final int imgTvAllCountry = 0x7f0902bd;

    public static final int imgTvCenter = 0x7f0902be;

    public static final int imgTvLeft = 0x7f0902bf;

    public static final int imgTvLoc = 0x7f0902c0;

    public static final int imgTvModify = 0x7f0902c1;

    public static final int imgTvModifySetTop = 0x7f0902c2;

    public static final int imgTvModifyStatus = 0x7f0902c3;

    public static final int imgTvPro = 0x7f0902c4;

    public static final int imgTvRight = 0x7f0902c5;

    public static final int imgTwo = 0x7f0902c6;

    public static final int imgUpload1 = 0x7f0902c7;

    public static final int imgUpload2 = 0x7f0902c8;

    public static final int imgUpload3 = 0x7f0902c9;

    public static final int imgUserCenter = 0x7f0902ca;

    public static final int imgV = 0x7f0902cb;

    public static final int imgView = 0x7f0902cc;

    public static final int imgWantPointA = 0x7f0902cd;

    public static final int imgWorkerTypeArrow = 0x7f0902ce;

    public static final int imgWxSelect = 0x7f0902cf;

    public static final int img_rank = 0x7f0902d0;

    public static final int img_type = 0x7f0902d1;

    public static final int imgr = 0x7f0902d2;

    public static final int imgr_1 = 0x7f0902d3;

    public static final int inFilterView = 0x7f0902d4;

    public static final int inList = 0x7f0902d5;

    public static final int include = 0x7f0902d6;

    public static final int includeFindJobCard = 0x7f0902d7;

    public static final int indicator = 0x7f0902d8;

    public static final int indicator_container = 0x7f0902d9;

    public static final int info = 0x7f0902da;

    public static final int inputOverMoney = 0x7f0902db;

    public static final int inputOverWork = 0x7f0902dc;

    public static final int inputWorkHour = 0x7f0902dd;

    public static final int inputWorkMoney = 0x7f0902de;

    /**
     * inputWorkMoney ends at 0x7f0902de and this constant is 0x7f0902e1, which leaves 0x7f0902df
     * and 0x7f0902e0 unassigned.
     */
    public static final int invisible = 0x7f0902e1;

    public static final int italic = 0x7f0902e2;

    public static final int italic_bold = 0x7f0902e3;

    public static final int item_line = 0x7f0902e4;

    public static final int item_touch_helper_previous_elevation = 0x7f0902e5;

    public static final int itemsViewDebt = 0x7f0902e6;

    public static final int itemsViewEdit = 0x7f0902e7;

    public static final int itemsViewExpenditure = 0x7f0902e8;

    public static final int itemsViewIncome = 0x7f0902e9;

    public static final int itemsViewSpend = 0x7f0902ea;

    public static final int itemsViewWages = 0x7f0902eb;

    public static final int itemsViewWork = 0x7f0902ec;

    public static final int itemsViewWorkDays = 0x7f0902ed;

    public static final int itemsViewWorkLoad = 0x7f0902ee;

    public static final int itvCenter = 0x7f0902ef;

    public static final int itvCheckingTag = 0x7f0902f0;

    public static final int itvCollect = 0x7f0902f1;

    public static final int itvComplain = 0x7f0902f2;

    public static final int itvJobStatus = 0x7f0902f3;

    public static final int itvLeft = 0x7f0902f4;

    public static final int itvLocation = 0x7f0902f5;

    public static final int itvMoreProjectExperience = 0x7f0902f6;

    public static final int itvMoreSkill = 0x7f0902f7;

    public static final int itvMyRank = 0x7f0902f8;

    public static final int itvPreview = 0x7f0902f9;

    public static final int itvRight = 0x7f0902fa;

    public static final int itvSelect = 0x7f0902fb;

    public static final int itvSetTopInfo = 0x7f0902fc;

    public static final int itvSetTopStatus = 0x7f0902fd;

    public static final int itvShare = 0x7f0902fe;

    public static final int itvThumb = 0x7f0902ff;

    public static final int itvVoice = 0x7f090300;

    /**
     * The shortest name in this part of the list sorts directly after itvVoice because t (116)
     * precedes v (118). Its value 0x7f090301 is one above itvVoice's 0x7f090300.
     */
    public static final int iv = 0x7f090301;

    public static final int ivAccountClose = 0x7f090302;

    public static final int ivActionType = 0x7f090303;

    public static final int ivAdLogo = 0x7f090304;

    public static final int ivAreaArrow = 0x7f090305;

    public static final int ivArr = 0x7f090306;

    /**
     * This is a separate field from iVArrow and from ivArrowR and ivArrowRight, which follow at
     * 0x7f090308 and 0x7f090309. All four carry different numbers, so each name maps to exactly
     * one value.
     */
    public static final int ivArrow = 0x7f090307;

    public static final int ivArrowR = 0x7f090308;

    public static final int ivArrowRight = 0x7f090309;

    public static final int ivAuth = 0x7f09030a;

    public static final int ivAutoWage = 0x7f09030b;

    public static final int ivAvatar = 0x7f09030c;

    public static final int ivAvatar2 = 0x7f09030d;

    public static final int ivBack = 0x7f09030e;

    public static final int ivBanner = 0x7f09030f;

    public static final int ivBg = 0x7f090310;

    public static final int ivBottom = 0x7f090311;

    public static final int ivCancel = 0x7f090312;

    public static final int ivCapture = 0x7f090313;

    public static final int ivCardBg = 0x7f090314;

    public static final int ivCategoryClose = 0x7f090315;

    public static final int ivChangeCamera = 0x7f090316;

    public static final int ivChangeView = 0x7f090317;

    public static final int ivCheckAll = 0x7f090318;

    public static final int ivCheckingTag = 0x7f090319;

    public static final int ivClean = 0x7f09031a;

    public static final int ivClose = 0x7f09031b;

    public static final int ivCloseRestPage = 0x7f09031c;

    public static final int ivCompanyAuthTag = 0x7f09031d;

    public static final int ivContent = 0x7f09031e;

    public static final int ivCover = 0x7f09031f;

    public static final int ivDateClose = 0x7f090320;

    public static final int ivDel = 0x7f090321;

    public static final int ivDelImage = 0x7f090322;

    public static final int ivDelayed = 0x7f090323;

    public static final int ivDialogClose = 0x7f090324;

    public static final int ivDirLeft = 0x7f090325;

    public static final int ivDirRight = 0x7f090326;

    public static final int ivDistrictClose = 0x7f090327;

    public static final int ivDownload = 0x7f090328;

    public static final int ivDynamicTimeTag = 0x7f090329;

    public static final int ivDynamicTimeTagHour = 0x7f09032a;

    public static final int ivFangzi = 0x7f09032b;

    public static final int ivFlashlight = 0x7f09032c;

    public static final int ivFunction = 0x7f09032d;

    public static final int ivGiveAway = 0x7f09032e;

    public static final int ivGoOrganization = 0x7f09032f;

    public static final int ivGoPerson = 0x7f090330;

    public static final int ivGoReturn = 0x7f090331;

    public static final int ivGoToTop = 0x7f090332;

    public static final int ivGoTop = 0x7f090333;

    public static final int ivHead = 0x7f090334;

    public static final int ivHeader = 0x7f090335;

    public static final int ivHot = 0x7f090336;

    public static final int ivIAmBoss = 0x7f090337;

    public static final int ivIAmWorker = 0x7f090338;

    public static final int ivIcon = 0x7f090339;

    public static final int ivIdCard = 0x7f09033a;

    public static final int ivImg = 0x7f09033b;

    public static final int ivInfoAvatar = 0x7f09033c;

    public static final int ivInfoQr = 0x7f09033d;

    public static final int ivInfoRealName = 0x7f09033e;

    public static final int ivInfoTag = 0x7f09033f;

    public static final int ivInput = 0x7f090340;

    public static final int ivInputPack = 0x7f090341;

    public static final int ivInviteWorkMates = 0x7f090342;

    public static final int ivItemPresentExp = 0x7f090343;

    public static final int ivKf1 = 0x7f090344;

    public static final int ivKf2 = 0x7f090345;

    public static final int ivKnow = 0x7f090346;

    public static final int ivKownAlready = 0x7f090347;

    public static final int ivLeaderClose = 0x7f090348;

    public static final int ivLeft = 0x7f090349;

    public static final int ivListTypeArrow = 0x7f09034a;

    public static final int ivLocation = 0x7f09034b;

    public static final int ivLogo = 0x7f09034c;

    public static final int ivMapPoint = 0x7f09034d;

    public static final int ivMarkEditBuildAreaSwitch = 0x7f09034e;

    public static final int ivMarkEditBuildContentSwitch = 0x7f09034f;

    public static final int ivMarkEditRemarkSwitch = 0x7f090350;

    public static final int ivMarkEditTimeSwitch = 0x7f090351;

    public static final int ivMarkImage = 0x7f090352;

    public static final int ivMarkNetTimeTip = 0x7f090353;

    public static final int ivMarkProjectLocationSwitch = 0x7f090354;

    public static final int ivMarkProjectTitleSwitch = 0x7f090355;

    public static final int ivMessage = 0x7f090356;

    public static final int ivMyFindJob = 0x7f090357;

    public static final int ivMyFindJobCheck = 0x7f090358;

    public static final int ivMyFindWorker = 0x7f090359;

    public static final int ivMyFindWorkerCheck = 0x7f09035a;

    public static final int ivNotSolvedTag = 0x7f09035b;

    public static final int ivOvertimeDynamicTag = 0x7f09035c;

    public static final int ivOvertimeDynamicTagHour = 0x7f09035d;

    public static final int ivPersonalAuthTag = 0x7f09035e;

    public static final int ivPhone = 0x7f09035f;

    public static final int ivPhoneLogin = 0x7f090360;

    public static final int ivPictureRatio = 0x7f090361;

    /**
     * The capital H places this name before ivPlaceholder4x3, because H (72) precedes h (104). The
     * values follow that order: 0x7f090362 here, then 0x7f090363.
     */
    public static final int ivPlaceHolder = 0x7f090362;

    public static final int ivPlaceholder4x3 = 0x7f090363;

    public static final int ivPlayGame = 0x7f090364;

    public static final int ivPresentExpExpenditure = 0x7f090365;

    public static final int ivPresentExpTip = 0x7f090366;

    public static final int ivPresentExpTipDebt = 0x7f090367;

    public static final int ivPresentExpTipLoad = 0x7f090368;

    public static final int ivPresentExpTipPackage = 0x7f090369;

    public static final int ivPresentExpTipRecord = 0x7f09036a;

    public static final int ivPresentExpTipSpend = 0x7f09036b;

    public static final int ivPresentExpTipView = 0x7f09036c;

    public static final int ivPreviewImage = 0x7f09036d;

    public static final int ivProjectClose = 0x7f09036e;

    public static final int ivQr = 0x7f09036f;

    public static final int ivQrCode = 0x7f090370;

    public static final int ivRealNameTag = 0x7f090371;

    public static final int ivRecCover = 0x7f090372;

    public static final int ivRecentlyImg = 0x7f090373;

    public static final int ivRecentlyText = 0x7f090374;

    public static final int ivRechargePoints = 0x7f090375;

    public static final int ivRecruitmentFinished = 0x7f090376;

    public static final int ivReleaseFindJob = 0x7f090377;

    public static final int ivReleaseFindJobArrow = 0x7f090378;

    public static final int ivReleaseFindWorker = 0x7f090379;

    public static final int ivReleaseFindWorkerArrow = 0x7f09037a;

    public static final int ivResult = 0x7f09037b;

    public static final int ivReturn = 0x7f09037c;

    /**
     * This is the last and largest value, 0x7f09037d, or 2131297149 in decimal. From 0x7f0901c2 to
     * here the span is 0x1bb = 443, giving 444 possible values. The table holds 431 fields, so 13
     * values inside the range belong to no name here: the gaps noted above after end_padder,
     * et_phone_num, fill, first_image, goto_settings, group_divider, height and inputWorkMoney.
     */
    public static final int ivRightIcon = 0x7f09037d;

}
