package com.daltato.common;

import androidx.lifecycle.MutableLiveData;

import com.daltato.common.entity.AppConfigDataEntity;
import com.daltato.common.entity.NoticeEntity;
import com.daltato.common.entity.WageRuleStatus;

import java.util.HashMap;
import java.util.List;

public class CommonData {

    public static String servicePhone = "400-000-0000";

    public static String typeInformation = "information";
    public static String typeResume = "resume";

    public static String typeFleaMarket = "fleamarket";

    /** The same kinds under the names some callers use: 招工信息, 找活名片, 二手. */
    public static final String TYPE_FIND_WORKER = typeInformation;
    public static final String FIND_WORKER = typeInformation;
    public static final String TYPE_INFO = typeInformation;
    public static final String TYPE_FIND_JOB = typeResume;
    public static final String TYPE_FIND_JOB_CARD = typeResume;
    public static final String SECOND_HAND_TYPE = typeFleaMarket;

    public static String apkPath;

    public static final String SERVICE_PHONE = servicePhone;

    /** 服务器时间与本地时间之差（秒） */
    public static long timeOffset = 0L;

    /** 个人中心角标数 */
    public static final MutableLiveData<Integer> userCenterCount = new MutableLiveData<>();

    /** 消息角标数 */
    public static final MutableLiveData<Integer> messageCount = new MutableLiveData<>();

    /** 推送 token */
    public static final MutableLiveData<String> JPushTokenData = new MutableLiveData<>();

    public static boolean jPushInitialized = false;

    /** 首页滚动公告 */
    public static final MutableLiveData<List<NoticeEntity>> mDataNoticeList = new MutableLiveData<>();

    /** 客服微信号（接口返回的 JSON） */
    public static final MutableLiveData<String> mDataWxNumber = new MutableLiveData<>();

    public static MutableLiveData<Boolean> isLoggedInLive = new MutableLiveData<>();

    public static Long lastTimestamp = 0L;

    public static boolean refreshing = false;

    public static MutableLiveData<String> titleLive = new MutableLiveData<>();
    public static MutableLiveData<String> subtitleLive = new MutableLiveData<>();

    public static MutableLiveData<String> messageLive = new MutableLiveData<>();

    public static MutableLiveData<List<NoticeEntity>> noticeListLive = mDataNoticeList;
    public static final MutableLiveData<List<NoticeEntity>> noticeList = mDataNoticeList;
    /** The contact-us notice (JSON of ApiResponse<ContactsUsEntity>) for ContactUsNoticeView. */
    public static final MutableLiveData<String> contactUsLiveData = new MutableLiveData<>();

    public static MutableLiveData<Integer> unreadCountLive = new MutableLiveData<>();
    public static MutableLiveData<Integer> badgeCountLive = new MutableLiveData<>();
    public static MutableLiveData<String> cityLive = new MutableLiveData<>();
    public static MutableLiveData<AppConfigDataEntity.GiftStatus> giftStatusLive= new MutableLiveData<>();

    public static int userMode = 2;
    public static int roleMode = 2;
    public static boolean showGuide = true;

    /**
     * 是否显示刷新成功提示
     */
    public static boolean shouldShowRefreshHint() {
        if (appConfig != null) {
            boolean oddResult = appConfig.isUserStratifiedRefreshSuccessHint();
            boolean evenResult = appConfig.isEvenRefreshSuccessHint();
            boolean uidEven = !UserManager.getInstance().isUidOdd();
            return (oddResult && uidEven) || evenResult;
        }
        return false;
    }

    @Deprecated
    public static MutableLiveData<AppConfigDataEntity> appConfigLive = new MutableLiveData<>();

    @Deprecated
    public static AppConfigDataEntity appConfig = new AppConfigDataEntity();

    public static boolean inited = false;

    public final static MutableLiveData<HashMap<String, List<String>>> firstMapLive = new MutableLiveData<>();
    public final static MutableLiveData<HashMap<String, List<String>>> secondMapLive = new MutableLiveData<>();
    public final static MutableLiveData<HashMap<String, List<String>>> thirdMapLive = new MutableLiveData<>();
    public final static MutableLiveData<HashMap<String, List<String>>> fourthMapLive = new MutableLiveData<>();

    public final static MutableLiveData<WageRuleStatus> wageRuleLive = new MutableLiveData<>();
    public final static MutableLiveData<WageRuleStatus> wageRuleStatus = wageRuleLive;
    public final static MutableLiveData<WageRuleStatus> wageRuleStatusLiveData = wageRuleLive;

    public static final MutableLiveData<AppConfigDataEntity.GiftStatus> dataGiftStatus = giftStatusLive;
    public static final MutableLiveData<AppConfigDataEntity.GiftStatus> giftStatusData = giftStatusLive;

    /** 个人中心消息角标 */
    public static final MutableLiveData<Integer> badgeViewData = badgeCountLive;

    public static final MutableLiveData<AppConfigDataEntity> dataAppConfigDataEntity = new MutableLiveData<>();
    public static final MutableLiveData<AppConfigDataEntity> appConfigData = dataAppConfigDataEntity;
    public static final MutableLiveData<AppConfigDataEntity> appConfigLiveData = dataAppConfigDataEntity;

    /** 查看电话时上报的信息类型 */
    public static String requestSource = typeInformation;

    /** 在线客服页面 */
    public static String serviceUrl = "https://im.7x24cc.com/phone_webChat.html?accountId=ACCOUNT_ID_PLACEHOLDER&chatId=CHAT_ID_PLACEHOLDER";

    /** 当前的 App 配置（读广告位顺序等） */
    public static AppConfigDataEntity sAppConfigDataEntity = appConfig;

    public static final MutableLiveData<Boolean> isGameDisplay = new MutableLiveData<>();

    /** 广告位默认取的广告种类（与 AdLoader 的默认顺序一致） */
    public static int defaultAdType = 2;

    /** 各提示只显示一次 */
    public static boolean showNovel = true;
    /** Whether this user is in the ad test group (then the details page keeps the configured ad order). */
    public static boolean isTestGroup = false;
    /** Whether reward videos may be offered (refresh by video); the ad SDKs here load no ad. */
    public static boolean videoAdEnabled = false;

    public static boolean isVideoAdEnabled() {
        return videoAdEnabled;
    }
    public static boolean showLookNovel = true;
    public static boolean showPlayGame = true;
    public static boolean showFilterTip = true;
    public static boolean needShowTip = true;
    public static boolean showNewUserBanner = true;

    /** 服务器时间与本地时间之差（秒）是否已取到 */
    public static boolean netTimeSynced = false;
    public static boolean serverTimeSynced = false;
    public static long serverTimeOffset = 0L;

    public static boolean isShowNotice = false;
    public static boolean showNotice = false;
    public static long remainingSeconds = 0L;
    public static boolean hasRemainingSeconds = false;

    public static boolean firstFlag = true;
    public static boolean secondFlag = true;
    public static boolean thirdFlag = true;
    public static boolean fourthFlag = true;
    public static boolean fifthFlag = true;
    public static boolean sixthFlag = true;
    public static boolean seventhFlag = true;
    public static boolean eighthFlag = true;
    public static boolean ninthFlag = true;
    public static boolean tenthFlag = true;
    public static boolean eleventhFlag = true;
    public static boolean twelfthFlag = true;
    public static int numberFlag = 1;
    public static boolean thirteenthFlag = true;
    public static boolean fourteenthFlag = true;
    public static boolean fifteenthFlag = true;
}
