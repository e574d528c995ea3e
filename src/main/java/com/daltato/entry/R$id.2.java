/*
 * Holds 422 named int constants, each a distinct identifier, with no methods and no state beyond
 * them, so there is no call order to respect. Values rise strictly in declaration order from
 * 0x7f0906d3 to 0x7f09088f, nearly always in steps of one. The names run in case-sensitive ASCII
 * order, so uppercase letters sort before the underscore and the underscore before lowercase
 * letters. Where a step is larger than one, the comment at that constant gives the numbers.
 */
package com.daltato.entry;

/**
 * The class is final and holds only static final fields set to literal values, so each field is a
 * compile-time constant. The compiler copies these values into every class that reads them, so
 * changing a value here has no effect on already compiled users until they are rebuilt. The same
 * property lets the constants serve as case labels in a switch statement. Callers name the class
 * as R$id, the identifier it is declared under.
 */
public final class R$id {
    /**
     * This is the lowest value in the class, and the sequence climbs from here. For example,
     * rlAccountBookList on the next line is 0x7f0906d3 + 1 = 0x7f0906d4, and rlAccountManagement
     * is 0x7f0906d5.
     */
    public static final int rlAboutUs = 0x7f0906d3;
    public static final int rlAccountBookList = 0x7f0906d4;
    public static final int rlAccountManagement = 0x7f0906d5;
    public static final int rlAd = 0x7f0906d6;
    public static final int rlAdd = 0x7f0906d7;
    public static final int rlAddContainer = 0x7f0906d8;
    public static final int rlAddExperience = 0x7f0906d9;
    public static final int rlAddSkill = 0x7f0906da;
    public static final int rlAddWhiteList = 0x7f0906db;
    public static final int rlAddressList = 0x7f0906dc;
    public static final int rlAlbumDefaultView = 0x7f0906dd;
    public static final int rlAlbumList = 0x7f0906de;
    public static final int rlAlbumTakeView = 0x7f0906df;
    public static final int rlArea = 0x7f0906e0;
    public static final int rlAttendanceEmpty = 0x7f0906e1;
    public static final int rlAuthority = 0x7f0906e2;
    public static final int rlBack = 0x7f0906e3;
    public static final int rlBaseInfo = 0x7f0906e4;
    public static final int rlBaseInfoTag = 0x7f0906e5;
    public static final int rlBg = 0x7f0906e6;
    public static final int rlBorrowEmpty = 0x7f0906e7;
    public static final int rlBottom = 0x7f0906e8;
    public static final int rlBtns = 0x7f0906e9;
    public static final int rlCache = 0x7f0906ea;
    public static final int rlCalendar = 0x7f0906eb;
    public static final int rlCategory = 0x7f0906ec;
    public static final int rlChooseDate = 0x7f0906ed;
    public static final int rlClassify = 0x7f0906ee;
    public static final int rlClassifyEdit = 0x7f0906ef;
    public static final int rlClosePeople = 0x7f0906f0;
    public static final int rlCloseType = 0x7f0906f1;
    public static final int rlCloseUserInfo = 0x7f0906f2;
    public static final int rlCommendHead = 0x7f0906f3;
    public static final int rlContentCount = 0x7f0906f4;
    public static final int rlContentText = 0x7f0906f5;
    public static final int rlCreateNotebook = 0x7f0906f6;
    public static final int rlCustomerService = 0x7f0906f7;
    public static final int rlDate = 0x7f0906f8;
    public static final int rlDelAccount = 0x7f0906f9;
    public static final int rlDistrictList = 0x7f0906fa;
    public static final int rlFindJobIntroduce = 0x7f0906fb;
    public static final int rlHead = 0x7f0906fc;
    public static final int rlHistoryCount = 0x7f0906fd;
    public static final int rlHistoryList = 0x7f0906fe;
    /**
     * The next constant shows the hex carry: 0x7f0906ff + 1 = 0x7f090700. The sequence continues
     * without a break across that digit boundary, so ordering by value still matches declaration
     * order.
     */
    public static final int rlHomeTop = 0x7f0906ff;
    public static final int rlHomeTopTime = 0x7f090700;
    public static final int rlImg = 0x7f090701;
    public static final int rlLeader = 0x7f090702;
    public static final int rlLogOut = 0x7f090703;
    public static final int rlMarkEditBuildAreaView = 0x7f090704;
    public static final int rlMarkEditBuildContentView = 0x7f090705;
    public static final int rlMarkEditRemarkView = 0x7f090706;
    public static final int rlMarkEditTimeView = 0x7f090707;
    public static final int rlMarkProjectTitleView = 0x7f090708;
    public static final int rlMiniContactUs = 0x7f090709;
    public static final int rlModifySetTop = 0x7f09070a;
    public static final int rlMoney = 0x7f09070b;
    public static final int rlMyMarkClose = 0x7f09070c;
    public static final int rlMyMarkList = 0x7f09070d;
    public static final int rlMyWorker = 0x7f09070e;
    public static final int rlName = 0x7f09070f;
    public static final int rlNoLocationView = 0x7f090710;
    public static final int rlNoteName = 0x7f090711;
    public static final int rlNotificationManager = 0x7f090712;
    public static final int rlOldPsd = 0x7f090713;
    public static final int rlOperation = 0x7f090714;
    public static final int rlOtherLogin = 0x7f090715;
    public static final int rlPassword = 0x7f090716;
    public static final int rlPerson = 0x7f090717;
    public static final int rlPersonCount = 0x7f090718;
    public static final int rlPersonInfo = 0x7f090719;
    public static final int rlPhone = 0x7f09071a;
    public static final int rlPrice = 0x7f09071b;
    public static final int rlPrivacy = 0x7f09071c;
    public static final int rlProcess = 0x7f09071d;
    public static final int rlProject = 0x7f09071e;
    public static final int rlProjectExperience = 0x7f09071f;
    public static final int rlRichpushTitleBar = 0x7f090720;
    public static final int rlRoot = 0x7f090721;
    public static final int rlSearch = 0x7f090722;
    public static final int rlSearchHistroy = 0x7f090723;
    public static final int rlSelectClassify = 0x7f090724;
    public static final int rlSelectClose = 0x7f090725;
    public static final int rlSelectProject = 0x7f090726;
    public static final int rlSkills = 0x7f090727;
    public static final int rlSocialBottom = 0x7f090728;
    public static final int rlStatistical = 0x7f090729;
    public static final int rlStatisticalWorkCount = 0x7f09072a;
    public static final int rlStatisticalWorkCountPersonal = 0x7f09072b;
    /**
     * A trailing 0 on a name places it directly after the same name without the digit, with a
     * value one higher (0x7f09072b then 0x7f09072c). rvJiZhang0 and rvUnitPersonal0 further down
     * follow the same pattern.
     */
    public static final int rlStatisticalWorkCountPersonal0 = 0x7f09072c;
    public static final int rlStatisticalWorkCountSingle = 0x7f09072d;
    public static final int rlSuOption = 0x7f09072e;
    public static final int rlSummaryEmpty = 0x7f09072f;
    public static final int rlSwitchImage = 0x7f090730;
    public static final int rlTempScore = 0x7f090731;
    public static final int rlTime = 0x7f090732;
    public static final int rlTipsSetTop = 0x7f090733;
    public static final int rlTitleRoot = 0x7f090734;
    public static final int rlToApp = 0x7f090735;
    public static final int rlToWeChatMini = 0x7f090736;
    public static final int rlToWxMiniContainer = 0x7f090737;
    public static final int rlTop = 0x7f090738;
    public static final int rlTopContainer = 0x7f090739;
    public static final int rlTopContent = 0x7f09073a;
    public static final int rlUnAccountWorker = 0x7f09073b;
    public static final int rlUnit = 0x7f09073c;
    public static final int rlUpdate = 0x7f09073d;
    public static final int rlUploadImage = 0x7f09073e;
    public static final int rlWantArea = 0x7f09073f;
    public static final int rlWork = 0x7f090740;
    public static final int rlWorkStatus = 0x7f090741;
    public static final int rlWorkTime = 0x7f090742;
    public static final int rlWorker = 0x7f090743;
    /**
     * Underscore names come after every camel-case rl name because '_' (0x5F) sorts after 'W'
     * (0x57) and before lowercase letters. The value is still rlWorker's plus one: 0x7f090743 + 1
     * = 0x7f090744.
     */
    public static final int rl_bottom = 0x7f090744;
    public static final int rl_first_image = 0x7f090745;
    public static final int rl_location = 0x7f090746;
    public static final int rl_picture_title = 0x7f090747;
    public static final int rl_select_type = 0x7f090748;
    public static final int rl_time_picker = 0x7f090749;
    public static final int rl_title = 0x7f09074a;
    /**
     * This name and the next differ only by an underscore, but they carry separate values
     * (0x7f09074b and 0x7f09074c) and cannot be swapped. The pairs scrollView/scroll_view and
     * surface_view/surfaceview below are distinct in the same way.
     */
    public static final int root_view = 0x7f09074b;
    public static final int rootview = 0x7f09074c;
    public static final int rotate_scroll_wheel = 0x7f09074d;
    public static final int rounded = 0x7f09074e;
    public static final int row = 0x7f09074f;
    public static final int row_index_key = 0x7f090750;
    public static final int row_reverse = 0x7f090751;
    public static final int rv = 0x7f090752;
    /**
     * A name sorts directly before every longer name that extends it, so the shorter name above
     * precedes this one. The value is one higher, at 0x7f090753.
     */
    public static final int rvAd = 0x7f090753;
    public static final int rvArea = 0x7f090754;
    public static final int rvBid = 0x7f090755;
    public static final int rvBill = 0x7f090756;
    public static final int rvBillFlow = 0x7f090757;
    public static final int rvBillFlowLeft = 0x7f090758;
    public static final int rvBuildLicenses = 0x7f090759;
    public static final int rvChooseCategory = 0x7f09075a;
    public static final int rvChooseEndTime = 0x7f09075b;
    public static final int rvChooseStartTime = 0x7f09075c;
    public static final int rvChooseSubOption = 0x7f09075d;
    public static final int rvChooseWorker = 0x7f09075e;
    public static final int rvChosen = 0x7f09075f;
    public static final int rvContact = 0x7f090760;
    public static final int rvContactList = 0x7f090761;
    public static final int rvContent = 0x7f090762;
    public static final int rvContracts = 0x7f090763;
    public static final int rvDefaultSelect = 0x7f090764;
    public static final int rvDrawing = 0x7f090765;
    public static final int rvEnterprise = 0x7f090766;
    public static final int rvExperienceImg = 0x7f090767;
    public static final int rvFunction = 0x7f090768;
    public static final int rvFunctions = 0x7f090769;
    public static final int rvGroupRecBil = 0x7f09076a;
    public static final int rvGuide = 0x7f09076b;
    public static final int rvImages = 0x7f09076c;
    public static final int rvIncome = 0x7f09076d;
    public static final int rvJiGong = 0x7f09076e;
    public static final int rvJiZhang = 0x7f09076f;
    public static final int rvJiZhang0 = 0x7f090770;
    public static final int rvList = 0x7f090771;
    public static final int rvMacFindWork = 0x7f090772;
    public static final int rvNotList = 0x7f090773;
    public static final int rvNotebookContact = 0x7f090774;
    public static final int rvOne = 0x7f090775;
    public static final int rvPerson = 0x7f090776;
    public static final int rvProject = 0x7f090777;
    public static final int rvQualification = 0x7f090778;
    public static final int rvSearch = 0x7f090779;
    public static final int rvSearchHistory = 0x7f09077a;
    public static final int rvSearchResult = 0x7f09077b;
    public static final int rvSecondHand = 0x7f09077c;
    public static final int rvSelect = 0x7f09077d;
    public static final int rvSelectCity = 0x7f09077e;
    public static final int rvSelectImage = 0x7f09077f;
    public static final int rvSelectType = 0x7f090780;
    public static final int rvSkills = 0x7f090781;
    public static final int rvSpend = 0x7f090782;
    public static final int rvStatistical = 0x7f090783;
    public static final int rvTag = 0x7f090784;
    public static final int rvTime = 0x7f090785;
    public static final int rvTwo = 0x7f090786;
    public static final int rvType = 0x7f090787;
    public static final int rvTypeMoney = 0x7f090788;
    public static final int rvTypeWork = 0x7f090789;
    public static final int rvUnit = 0x7f09078a;
    public static final int rvUnitPersonal = 0x7f09078b;
    public static final int rvUnitPersonal0 = 0x7f09078c;
    public static final int rvUnitSingle = 0x7f09078d;
    public static final int rvUserCenter = 0x7f09078e;
    public static final int rvWantedRent = 0x7f09078f;
    public static final int rvWorkType = 0x7f090790;
    public static final int rvWorkerList = 0x7f090791;
    public static final int rvWorkers = 0x7f090792;
    public static final int rvYearMonth = 0x7f090793;
    /**
     * Within this numbered run the suffix equals the offset from 0x7f090793. For example, rv_2 =
     * 0x7f090793 + 2 = 0x7f090795. The next constant that does not share the rv_ prefix breaks the
     * pattern.
     */
    public static final int rv_1 = 0x7f090794;
    public static final int rv_2 = 0x7f090795;
    public static final int rv_3 = 0x7f090796;
    public static final int rv_release_history = 0x7f090797;
    public static final int rv_root = 0x7f090798;
    public static final int rv_topbar = 0x7f090799;
    public static final int saturday = 0x7f09079a;
    public static final int saveImg = 0x7f09079b;
    public static final int save_non_transition_alpha = 0x7f09079c;
    public static final int save_overlay_view = 0x7f09079d;
    public static final int sawtooth = 0x7f09079e;
    public static final int sbFunctions = 0x7f09079f;
    public static final int sbProgressView = 0x7f0907a0;
    public static final int sbWorkers = 0x7f0907a1;
    public static final int scSubscribe = 0x7f0907a2;
    public static final int scale = 0x7f0907a3;
    public static final int scale_scroll_wheel = 0x7f0907a4;
    public static final int screen = 0x7f0907a5;
    public static final int screen_brightness = 0x7f0907a6;
    /**
     * The step here is two: screen_brightness is 0x7f0907a6 and this is 0x7f0907a8. No constant in
     * this class holds 0x7f0907a7, so code must not compute one identifier by adding a fixed
     * offset to another across this point.
     */
    public static final int scrollIndicatorDown = 0x7f0907a8;
    public static final int scrollIndicatorUp = 0x7f0907a9;
    public static final int scrollView = 0x7f0907aa;
    public static final int scroll_layout = 0x7f0907ab;
    public static final int scroll_view = 0x7f0907ac;
    public static final int scrollable = 0x7f0907ad;
    public static final int searchImg = 0x7f0907ae;
    public static final int searchTv = 0x7f0907af;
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
    public static final int seeTimeLayout = 0x7f0907bc;
    public static final int seeWorkerTv = 0x7f0907bd;
    public static final int seek_bar = 0x7f0907be;
    /**
     * The six dividers are consecutive, so seek_divider_n equals 0x7f0907be + n. For example, n =
     * 3 gives 0x7f0907c1, and n = 6 gives 0x7f0907c4, the last in the run.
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
    public static final int selectLayout = 0x7f0907c9;
    public static final int selectMarkView = 0x7f0907ca;
    public static final int select_bar_layout = 0x7f0907cb;
    public static final int select_dialog_listview = 0x7f0907cc;
    public static final int selected = 0x7f0907cd;
    public static final int send_gift = 0x7f0907ce;
    public static final int setting = 0x7f0907cf;
    public static final int setting_layout = 0x7f0907d0;
    /**
     * The shanyan_view_ prefix covers 25 consecutive constants, from 0x7f0907d1 through
     * 0x7f0907e9. That count follows from 0x7e9 − 0x7d1 + 1 = 24 + 1. Within the block, names are
     * ordered by the text after the shared prefix.
     */
    public static final int shanyan_view_authority_finish = 0x7f0907d1;
    public static final int shanyan_view_baseweb_webview = 0x7f0907d2;
    public static final int shanyan_view_bt_one_key_login = 0x7f0907d3;
    public static final int shanyan_view_identify_tv = 0x7f0907d4;
    public static final int shanyan_view_loading = 0x7f0907d5;
    public static final int shanyan_view_loading_parent = 0x7f0907d6;
    public static final int shanyan_view_log_image = 0x7f0907d7;
    public static final int shanyan_view_login_boby = 0x7f0907d8;
    public static final int shanyan_view_login_layout = 0x7f0907d9;
    public static final int shanyan_view_navigationbar_back = 0x7f0907da;
    public static final int shanyan_view_navigationbar_back_root = 0x7f0907db;
    public static final int shanyan_view_navigationbar_include = 0x7f0907dc;
    public static final int shanyan_view_navigationbar_title = 0x7f0907dd;
    public static final int shanyan_view_onkeylogin_loading = 0x7f0907de;
    public static final int shanyan_view_privace_cancel = 0x7f0907df;
    public static final int shanyan_view_privacy_checkbox = 0x7f0907e0;
    public static final int shanyan_view_privacy_checkbox_rootlayout = 0x7f0907e1;
    public static final int shanyan_view_privacy_ensure = 0x7f0907e2;
    public static final int shanyan_view_privacy_include = 0x7f0907e3;
    public static final int shanyan_view_privacy_layout = 0x7f0907e4;
    public static final int shanyan_view_privacy_text = 0x7f0907e5;
    public static final int shanyan_view_shanyan_navigationbar_root = 0x7f0907e6;
    public static final int shanyan_view_shanyan_privacy_rootlayout = 0x7f0907e7;
    public static final int shanyan_view_slogan = 0x7f0907e8;
    public static final int shanyan_view_tv_per_code = 0x7f0907e9;
    /**
     * This name comes before shareNoteName because uppercase 'W' (0x57) sorts ahead of lowercase
     * 'e' (0x65). As a result, the two share-related names are split around it.
     */
    public static final int sharWeChat = 0x7f0907ea;
    public static final int shareNoteName = 0x7f0907eb;
    public static final int shareNoteUser = 0x7f0907ec;
    public static final int shareWeChatCircle = 0x7f0907ed;
    /**
     * The five constants with this prefix are consecutive, from 0x7f0907ee to 0x7f0907f2, and each
     * of the others appends a suffix to this shared prefix.
     */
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
     * Here too the digit tracks the value: simple_n equals 0x7f0907f6 + n. For example, simple4 =
     * 0x7f0907fa. The simpleCenter and simpleLeft names that follow continue at 0x7f0907fb because
     * 'C' sorts after '4'.
     */
    public static final int simple1 = 0x7f0907f7;
    public static final int simple2 = 0x7f0907f8;
    public static final int simple3 = 0x7f0907f9;
    public static final int simple4 = 0x7f0907fa;
    public static final int simpleCenter = 0x7f0907fb;
    public static final int simpleLeft = 0x7f0907fc;
    public static final int simpleLeft1 = 0x7f0907fd;
    public static final int simpleRight = 0x7f0907fe;
    /**
     * The run simpleTv1 to simpleTv6 follows simpleTv_n = 0x7f0907fe + n, and it crosses a hex
     * carry. simpleTv1 is 0x7f0907ff, and simpleTv2 is 0x7f090800.
     */
    public static final int simpleTv1 = 0x7f0907ff;
    public static final int simpleTv2 = 0x7f090800;
    public static final int simpleTv3 = 0x7f090801;
    public static final int simpleTv4 = 0x7f090802;
    public static final int simpleTv5 = 0x7f090803;
    public static final int simpleTv6 = 0x7f090804;
    public static final int simpleTvFindWorkCard = 0x7f090805;
    public static final int simpleTvFindWorker = 0x7f090806;
    public static final int simpleTvSecondExChange = 0x7f090807;
    public static final int sin = 0x7f090808;
    public static final int singleBox = 0x7f090809;
    public static final int singleIndex = 0x7f09080a;
    public static final int singlePickSortOrderView = 0x7f09080b;
    public static final int singlePickView = 0x7f09080c;
    public static final int singlePickView2 = 0x7f09080d;
    public static final int size_layout = 0x7f09080e;
    public static final int skClassify = 0x7f09080f;
    public static final int skClassifyEdit = 0x7f090810;
    /**
     * The step is two again: skClassifyEdit is 0x7f090810 and this is 0x7f090812. No constant here
     * holds 0x7f090811.
     */
    public static final int slide = 0x7f090812;
    public static final int smallLabel = 0x7f090813;
    public static final int smart = 0x7f090814;
    public static final int smartTableAttendance = 0x7f090815;
    public static final int smartTableBorrow = 0x7f090816;
    public static final int smartTableSummary = 0x7f090817;
    public static final int snackbar_action = 0x7f090818;
    public static final int snackbar_text = 0x7f090819;
    /**
     * A step of three: snackbar_text is 0x7f090819 and this is 0x7f09081c. The values 0x7f09081a
     * and 0x7f09081b belong to no constant in this class.
     */
    public static final int sort_icon = 0x7f09081c;
    public static final int source_page = 0x7f09081d;
    public static final int space_around = 0x7f09081e;
    public static final int space_between = 0x7f09081f;
    public static final int space_evenly = 0x7f090820;
    public static final int spacer = 0x7f090821;
    public static final int speed = 0x7f090822;
    public static final int speed_seek_bar = 0x7f090823;
    public static final int splash_container = 0x7f090824;
    public static final int spline = 0x7f090825;
    public static final int split_action_bar = 0x7f090826;
    public static final int spread = 0x7f090827;
    public static final int spread_inside = 0x7f090828;
    public static final int square = 0x7f090829;
    public static final int src_atop = 0x7f09082a;
    public static final int src_in = 0x7f09082b;
    public static final int src_over = 0x7f09082c;
    /**
     * Same rule as rv above: this short name sorts before its camel-case extensions, and those
     * come before the srl_ names. For example, srlWaaHome at 0x7f090832 is followed by
     * srl_classics_arrow at 0x7f090833.
     */
    public static final int srl = 0x7f09082d;
    public static final int srlBf = 0x7f09082e;
    public static final int srlBfOutside = 0x7f09082f;
    public static final int srlNoteList = 0x7f090830;
    public static final int srlRefreshBillFlow = 0x7f090831;
    public static final int srlWaaHome = 0x7f090832;
    public static final int srl_classics_arrow = 0x7f090833;
    public static final int srl_classics_center = 0x7f090834;
    public static final int srl_classics_progress = 0x7f090835;
    public static final int srl_classics_title = 0x7f090836;
    public static final int srl_classics_update = 0x7f090837;
    public static final int srl_tag = 0x7f090838;
    public static final int standard = 0x7f090839;
    public static final int start = 0x7f09083a;
    public static final int startHorizontal = 0x7f09083b;
    public static final int startVertical = 0x7f09083c;
    public static final int start_layout = 0x7f09083d;
    public static final int stateBar = 0x7f09083e;
    public static final int state_aspect_ratio = 0x7f09083f;
    public static final int state_rotate = 0x7f090840;
    public static final int state_scale = 0x7f090841;
    public static final int staticLayout = 0x7f090842;
    public static final int staticPostLayout = 0x7f090843;
    public static final int statusTv = 0x7f090844;
    public static final int status_bar_latest_event_content = 0x7f090845;
    public static final int statusbarutil_fake_status_bar_view = 0x7f090846;
    public static final int statusbarutil_translucent_view = 0x7f090847;
    public static final int still = 0x7f090848;
    public static final int stop = 0x7f090849;
    public static final int stretch = 0x7f09084a;
    public static final int strict = 0x7f09084b;
    public static final int strike = 0x7f09084c;
    public static final int submenuarrow = 0x7f09084d;
    public static final int submit_area = 0x7f09084e;
    public static final int success_frame = 0x7f09084f;
    public static final int success_tick = 0x7f090850;
    public static final int sunday = 0x7f090851;
    public static final int sureTv = 0x7f090852;
    public static final int surface_container = 0x7f090853;
    /**
     * Note the related surface_view_container, and surfaceview two lines below. These are three
     * separate identifiers with separate values despite near-identical names.
     */
    public static final int surface_view = 0x7f090854;
    public static final int surface_view_container = 0x7f090855;
    public static final int surfaceview = 0x7f090856;
    public static final int svList = 0x7f090857;
    public static final int swipeView = 0x7f090858;
    public static final int switchHaveImage = 0x7f090859;
    public static final int switch_dialog_list = 0x7f09085a;
    /**
     * This sorts ahead of tabMode because uppercase 'V' precedes lowercase 'a'. Its value,
     * 0x7f09085b, sits between switch_dialog_list and tabMode.
     */
    public static final int tVMonth = 0x7f09085b;
    public static final int tabMode = 0x7f09085c;
    /**
     * The eight tag_ constants are consecutive, from 0x7f09085d to 0x7f090864. Their order follows
     * the text after the prefix.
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
    public static final int takeTv = 0x7f090866;
    public static final int tap = 0x7f090867;
    public static final int tapWithMarker = 0x7f090868;
    public static final int testSeekBar = 0x7f090869;
    public static final int test_checkbox_android_button_tint = 0x7f09086a;
    public static final int test_checkbox_app_button_tint = 0x7f09086b;
    public static final int test_radiobutton_android_button_tint = 0x7f09086c;
    public static final int test_radiobutton_app_button_tint = 0x7f09086d;
    public static final int text = 0x7f09086e;
    public static final int text2 = 0x7f09086f;
    /**
     * This is the largest step in the class: text2 is 0x7f09086f and this is 0x7f09087d, a
     * difference of 14. That leaves the thirteen values 0x7f090870 through 0x7f09087c with no
     * constant here.
     */
    public static final int textPassword = 0x7f09087d;
    /**
     * A step of five, from 0x7f09087d to 0x7f090882, skipping the four values 0x7f09087e to
     * 0x7f090881. The constant after this one resumes single steps at 0x7f090883.
     */
    public static final int textSpacerNoButtons = 0x7f090882;
    public static final int textSpacerNoTitle = 0x7f090883;
    /**
     * A step of three: textSpacerNoTitle is 0x7f090883 and this is 0x7f090886, so 0x7f090884 and
     * 0x7f090885 belong to no constant here. From this line to the end of the class, values climb
     * by one each time.
     */
    public static final int textView = 0x7f090886;
    public static final int textView2 = 0x7f090887;
    /**
     * This follows textView2 with a value only one higher (0x7f090887 then 0x7f090888), and no
     * textView3 sits between them. The digits in these names are therefore not offsets and cannot
     * be used to compute values.
     */
    public static final int textView4 = 0x7f090888;
    public static final int textView5 = 0x7f090889;
    public static final int textView6 = 0x7f09088a;
    public static final int textView7 = 0x7f09088b;
    public static final int textView8 = 0x7f09088c;
    public static final int textView9 = 0x7f09088d;
    /**
     * This sorts after textView9 because, at the first differing character, 'e' in View precedes
     * 's' in Visible. Its value is one higher, 0x7f09088e.
     */
    public static final int textVisiblePassword = 0x7f09088e;
    /**
     * This is the highest value in the class. The full range 0x7f0906d3 to 0x7f09088f spans 445
     * values, and 422 constants fill it. The remaining 23 values are exactly the gaps noted above:
     * 1 + 1 + 2 + 13 + 4 + 2 = 23.
     */
    public static final int textWatcher = 0x7f09088f;
}
