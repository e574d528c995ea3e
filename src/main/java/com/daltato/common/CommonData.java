/*
 * Holds app-wide mutable state as static fields: LiveData streams that screens observe and post
 * to, plain flags and values read across the app, and the current app config. Many fields are
 * aliases holding the same LiveData instance under another name, so a value posted through one
 * reaches observers of all of them. Aliases of plain fields copy the value once at class load and
 * do not follow later reassignment. shouldShowRefreshHint and its three alias methods decide one
 * hint from the config and the user id.
 */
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
    public static final String TYPE_INFO = typeInformation;
    public static final String TYPE_FIND_JOB = typeResume;
    public static final String TYPE_FIND_JOB_CARD = typeResume;
    public static final String SECOND_HAND_TYPE = typeFleaMarket;

    /**
     * Set by UpdateDialogFragment to the download target and read by BootReceiver, which deletes
     * the file and sets this to empty; null until the first update dialog.
     */
    public static String apkPath;

    /**
     * Copies servicePhone at class load; reassigning servicePhone later leaves this value as it
     * was.
     */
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

    /**
     * Created without a value, so observers receive nothing until the first post, as with the
     * other no-argument holders here.
     */
    public static MutableLiveData<Boolean> isLoggedInLive = new MutableLiveData<>();

    public static Long lastTimestamp = 0L;

    public static boolean refreshing = false;

    public static MutableLiveData<String> titleLive = new MutableLiveData<>();
    public static MutableLiveData<String> subtitleLive = new MutableLiveData<>();

    public static MutableLiveData<String> messageLive = new MutableLiveData<>();

    /**
     * Same instance as mDataNoticeList; assigning this non-final field a new LiveData would detach
     * it from the other names.
     */
    public static MutableLiveData<List<NoticeEntity>> noticeListLive = mDataNoticeList;
    public static final MutableLiveData<List<NoticeEntity>> noticeList = mDataNoticeList;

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
        // Example: the stratified flag on with an even uid gives true; the even flag on gives true
        // whatever the uid; a null appConfig gives false.
        if (appConfig != null) {
            boolean oddResult = appConfig.isUserStratifiedRefreshSuccessHint();
            boolean evenResult = appConfig.isEvenRefreshSuccessHint();
            boolean uidEven = !UserManager.getInstance().isUidOdd();
            return (oddResult && uidEven) || evenResult;
        }
        return false;
    }

    /** shouldShowRefreshHint under the names other callers use (刷新名片的免费刷新提示). */
    public static boolean isVideoAdEnabled() {
        // Gives the same answer as shouldShowRefreshHint; the three methods differ only by name.
        return shouldShowRefreshHint();
    }

    public static boolean isVideoRefreshEnabled() {
        return shouldShowRefreshHint();
    }

    public static boolean isFreeRefreshAvailable() {
        return shouldShowRefreshHint();
    }

    @Deprecated
    public static MutableLiveData<AppConfigDataEntity> appConfigLive = new MutableLiveData<>();

    /**
     * Starts as an empty entity, so shouldShowRefreshHint reads its defaults until it is replaced;
     * replacing it does not update sAppConfigDataEntity.
     */
    @Deprecated
    public static AppConfigDataEntity appConfig = new AppConfigDataEntity();

    public static boolean inited = false;

    public final static MutableLiveData<HashMap<String, List<String>>> firstMapLive = new MutableLiveData<>();
    public final static MutableLiveData<HashMap<String, List<String>>> secondMapLive = new MutableLiveData<>();
    public final static MutableLiveData<HashMap<String, List<String>>> thirdMapLive = new MutableLiveData<>();
    public final static MutableLiveData<HashMap<String, List<String>>> fourthMapLive = new MutableLiveData<>();

    public final static MutableLiveData<WageRuleStatus> wageRuleLive = new MutableLiveData<>();
    /**
     * Both names are the same LiveData as wageRuleLive.
     */
    public final static MutableLiveData<WageRuleStatus> wageRuleStatus = wageRuleLive;
    public final static MutableLiveData<WageRuleStatus> wageRuleStatusLiveData = wageRuleLive;

    /**
     * Final aliases of giftStatusLive captured at class load; they stay on the original instance
     * even if giftStatusLive is reassigned.
     */
    public static final MutableLiveData<AppConfigDataEntity.GiftStatus> dataGiftStatus = giftStatusLive;
    public static final MutableLiveData<AppConfigDataEntity.GiftStatus> giftStatusData = giftStatusLive;

    /** 个人中心消息角标 */
    public static final MutableLiveData<Integer> badgeViewData = badgeCountLive;

    /**
     * One LiveData under three names, separate from the deprecated appConfigLive, so posting here
     * does not reach that field's observers.
     */
    public static final MutableLiveData<AppConfigDataEntity> dataAppConfigDataEntity = new MutableLiveData<>();
    public static final MutableLiveData<AppConfigDataEntity> appConfigData = dataAppConfigDataEntity;
    public static final MutableLiveData<AppConfigDataEntity> appConfigLiveData = dataAppConfigDataEntity;

    /** mDataWxNumber (客服联系内容, JSON) under the names other callers use. */
    public static final MutableLiveData<String> contactUsLiveData = mDataWxNumber;
    /**
     * All of these names share the one mDataWxNumber instance.
     */
    public static final MutableLiveData<String> contactUsContent = mDataWxNumber;
    public static final MutableLiveData<String> contactContent = mDataWxNumber;
    public static final MutableLiveData<String> contactNoticeText = mDataWxNumber;
    public static final MutableLiveData<String> contactNewsLive = mDataWxNumber;
    public static final MutableLiveData<String> newsContent = mDataWxNumber;
    public static final MutableLiveData<String> contentText = mDataWxNumber;

    /** 首页滚动公告 under another name. */
    public static final MutableLiveData<List<NoticeEntity>> noticeLiveData = mDataNoticeList;

    /** 信息类型 under the names other callers use: 招工信息. */
    public static final String FIND_WORKER = typeInformation;
    public static final String DEV_ENV_RELEASES_MODULE_CODE_WORK = typeInformation;

    /** 发布招工时预填的内容 */
    public static String releaseContent = "";

    /** 广告位顺序取服务器配置；是否显示新用户滚动条；是否测试分组 */
    public static boolean useServerAdOrder = true;
    public static boolean showBanner = true;
    public static boolean isTestGroup = false;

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
    public static boolean showLookNovel = true;
    public static boolean showPlayGame = true;
    public static boolean showFilterTip = true;
    public static boolean needShowTip = true;
    public static boolean showNewUserBanner = true;

    /** 服务器时间与本地时间之差（秒）是否已取到 */
    public static boolean netTimeSynced = false;
    /**
     * Separate from netTimeSynced above and from timeOffset; setting one of these does not update
     * the others.
     */
    public static boolean serverTimeSynced = false;
    public static long serverTimeOffset = 0L;

    /**
     * isShowNotice and showNotice are separate fields; writing one does not change the other.
     */
    public static boolean isShowNotice = false;
    public static boolean showNotice = false;
    /**
     * hasRemainingSeconds is a plain field and is not derived from remainingSeconds.
     */
    public static long remainingSeconds = 0L;
    public static boolean hasRemainingSeconds = false;

    /**
     * Each of these flags starts true and is independent of the others; numberFlag starts at 1.
     */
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
