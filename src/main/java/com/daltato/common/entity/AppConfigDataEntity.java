/*
 * Holds the app configuration delivered by the server and turns its raw fields into typed answers
 * for the rest of the app. Flags that arrive as strings are compared against fixed values such as
 * "1" or "2". Numeric strings are parsed with a fallback when they are missing or malformed, and
 * nested objects are null-checked before their values are read. Advertisement rotation comes from
 * advert_config, whose per-page string lists are parsed by getMergeAdOrder into lists of integer
 * ad types. The share type can also be set locally through setType and setNormalShareType.
 */
package com.daltato.common.entity;

import android.os.Build;

import com.daltato.common.CommonData;
import com.daltato.common.UserManager;
import com.daltato.utils.CollectionUtils;
import com.daltato.utils.text.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class AppConfigDataEntity extends BaseData {

    /**
     * Share mode: 1 is app-home sharing, 2 is game and 3 is normal sharing, as tested by the three
     * checks below. Any other value makes all three false.
     */
    private int type;

    public String phone;
    public long time;
    public VersionInfoEntity appVersionInfo;
    private GiftStatus gift;
    private AdStatus is_popup_ads;
    private String beauty_live,is_formal,beauty_live_url;//是否需要美女直播
    private PopMsg popup_msg;
    private int click_max;
    public int hot_update;
    private String open_list;
    private int game_display; //1 表示显示游戏
    private String cancel_refresh_top_expire_days;
    private String cancel_resume_publish_expire_days;
    /**
     * Each list holds up to three numeric strings, read by position in the interval getters
     * further down.
     */
    private List<String> cancel_refresh_top_expire_days_arr;
    private List<String> cancel_resume_publish_expire_days_arr;
    private String refresh_userid_odd_even, add_job_type;
    private String show_notice; //是否显示安全通知
    private String integral_relate_icon;
    private int new_info_interval; //看新信息页面间隔时间
    private String popup_type; //引导页类型参数（0或空不出引导页，其他不是0出引导页）
    private int minutes;               //广告关闭前显示时间（分钟值）
    public int login_click_number;
    private DomainName domain_name_configured;
    private AdOrderConfig advert_config;

    public boolean isAppHomeShare() {
        return type == 1;
    }

    public boolean isGame() {
        return type == 2;
    }

    public boolean isNormalShare() {
        return type == 3;
    }

    public boolean isNeedBeautyLive() {
        // Only the exact string "1" enables it, so null or any other value gives false.
        return "1".equals(this.beauty_live);
    }

    public boolean isShowNotice() {
        return "1".equals(show_notice);
    }

    public int getCancelRefreshTopExpireDays() {
        try {
            // A null or non-numeric value raises NumberFormatException, so missing config yields 2
            // days.
            return Integer.parseInt(cancel_refresh_top_expire_days);
        } catch (NumberFormatException e) {
            return 2;
        }
    }

    public int getCancelResumePublishExpireDays() {
        try {
            return Integer.parseInt(cancel_resume_publish_expire_days);
        } catch (NumberFormatException e) {
            return 2;
        }
    }

    public String getIs_formal() {
        return is_formal;
    }

    public boolean isFormalScore() {
        // Only "2" counts as formal. getIs_formal exposes the raw value for other comparisons.
        return "2".equals(this.is_formal);
    }

    public String getWebUrl(){
        // Returns null when no domain object was delivered. Only the domain field is read, not
        // cdn.
        if (domain_name_configured != null)
            return domain_name_configured.domain;
        else
            return null;
    }
    /**
     * 刷新成功提示显示的用户分层
     *
     */
    public boolean isUserStratifiedRefreshSuccessHint() {
        // Only "1" turns on the uid-based layering. The values "0" and "2" are tested by the two
        // checks below.
        return "1".equals(this.refresh_userid_odd_even);
    }

    /**
     * 刷新成功提示显示的用户分层，0代表奇数
     *
     */
    public boolean isOddRefreshSuccessHint() {
        return "0".equals(this.refresh_userid_odd_even);
    }

    /**
     * 刷新成功提示显示的用户分层，2代表偶数
     *
     */
    public boolean isEvenRefreshSuccessHint() {
        return "2".equals(this.refresh_userid_odd_even);
    }

    public boolean isFreshCardEvent() {
        boolean userStratifiedRefreshSuccessHint = isUserStratifiedRefreshSuccessHint();
        boolean evenRefreshSuccessHint = isEvenRefreshSuccessHint();
        boolean uidOdd = UserManager.getInstance().isUidOdd();
        // && binds before ||, so this is true when the value is "2", or when it is "1" and the
        // user's uid is not odd. For example, "1" with an even uid gives true, "1" with an odd uid
        // gives false, and "0" always gives false here.
        return userStratifiedRefreshSuccessHint && !uidOdd || evenRefreshSuccessHint;
    }

    public boolean isShowListAd() {
        // When is_popup_ads is missing, both the list ad check and the open ad check return false.
        return is_popup_ads != null && is_popup_ads.isShowAd();
    }
    public boolean isShowOpenAd() {
        return is_popup_ads != null && is_popup_ads.isShowOpen();
    }

    public PopMsg getPopup_msg() {
        return popup_msg;
    }

    public GiftStatus getGift() {
        return gift;
    }

    /**
     * 是否允许看找工作用户端详情底部的赠送百元红包按钮
     */
    public static class GiftStatus {
        private int member_center; //=1表示可以看用户端页面的按钮，0则不能
        private int job_info; //点击找工作消息列表的详情页中的"看老板联系方式"时,是否查看赠送100元红包文章，=1则赠送，=0则不送

        /**
         * 是否允许看找工作用户端详情底部的赠送百元红包按钮，1：显示  ...：不显示
         */
        public boolean isUserVisible() {
            return member_center == 1;
        }

        public void setUserGone() {
            // Only clears the local member_center flag, and job_info is left unchanged.
            member_center = 0;
        }

        /**
         * 点击找工作消息列表的详情页中的"看老板联系方式"时,是否查看赠送100元红包文章，1：显示  ...：不显示
         */
        public boolean isFindWorkerDetailsVisible() {
            return job_info == 1;
        }
    }

    private static class AdStatus {
        private boolean pop_up_ads;
        private boolean is_open;

        /**
         * 后台配置首次进入app是否需要打开闪屏广告、列表弹窗广告
         */
        public boolean isShowAd() {
            return pop_up_ads;
        }
        /**
         * 后台配置首次进入app是否需要打开开屏广告
         */
        public boolean isShowOpen() {
            return is_open;
        }
    }


    public static class PopMsg {
        private String msg;
        private String button;

        public String getMsg() {
            return msg;
        }

        public String getButton() {
            return button;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setButton(String button) {
            this.button = button;
        }

    }

    public int getMinutes() {
        return minutes;
    }

    public boolean isQuicklyFindWorker() {
        // An absent or empty add_job_type counts as the quick mode. Any other value except
        // "fast_add_job" does not.
        if (add_job_type == null || "".equals(add_job_type))
            return true;

        return "fast_add_job".equals(add_job_type);
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * 线上包正常分享类型
     */
    public void setNormalShareType() {
        // Same effect as setType(3), which makes isNormalShare true and the other two type checks
        // false.
        type = 3;
    }
   /**
     * 返回游戏配置
     */
    public boolean isNeedUserCenterGame() {
        return (game_display == 1);
    }
    public int getGame_display() {
        return game_display;
    }

    public int getForTime() {
        return new_info_interval;
    }

    /**
     * 广告点击次数，达到该值，关闭广告页,目前消息列表、我、详情页广告点击次数公用此字段配置
     */
    public int getClick_max() {
        return click_max;
    }

    public int getLoginClickNumber() {
        return login_click_number;
    }

    /**
     * 安全提示页面的开关，1：开启
     *
     */
    public String getShow_notice() {
        return show_notice;
    }

    public String getOpenList() {
        return open_list;
    }

    public String getIntegral_relate_icon() {
        return integral_relate_icon;
    }

    /**
     * 是否显示引导页
     */
    public boolean isShowPop() {
        // The guide is shown for any non-empty value other than "0", for example "1" or "abc".
        return TextHelper.INSTANCE.isNonEmpty(popup_type) && !"0".equals(popup_type);
    }

    /**
     * 取消刷新和置顶，距截止的x天以前，不验证，并提示恢复刷新天数x
     */
    public int getRefreshAndTopIntervalTime() {
        try {
            // Reads position 0 of the refresh list. A missing list, too few entries or a
            // non-numeric entry all give 1. For ["3","7"] this getter returns 3, the next returns
            // 7 and the third returns 1 because index 2 is absent.
            return this.cancel_refresh_top_expire_days_arr != null && this.cancel_refresh_top_expire_days_arr.size() > 0 ? Integer.parseInt(this.cancel_refresh_top_expire_days_arr.get(0)) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 取消刷新和置顶，距截止的y天以内，需验证，并提示恢复刷新天数x
     */
    public int getRefreshAndTopContinuousCancelTime() {
        try {
            return this.cancel_refresh_top_expire_days_arr != null && this.cancel_refresh_top_expire_days_arr.size() > 1 ? Integer.parseInt(this.cancel_refresh_top_expire_days_arr.get(1)) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 连续取消刷新和置顶，距截止的x天以前，不验证，不提示恢复刷新天数x
     */
    public int getRefreshAndTopIntervalTimeAfterContinuousCancel() {
        try {
            return this.cancel_refresh_top_expire_days_arr != null && this.cancel_refresh_top_expire_days_arr.size() > 2 ? Integer.parseInt(this.cancel_refresh_top_expire_days_arr.get(2)) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 取消发布，距截止的x天以前，不验证，并提示恢复刷新天数x
     */
    public int getGoReleaseCardIntervalTime() {
        try {
            // Uses the same positional scheme on the publish list: index 0 here, indices 1 and 2
            // in the next two getters, and 1 as the default.
            return this.cancel_resume_publish_expire_days_arr != null && this.cancel_resume_publish_expire_days_arr.size() > 0 ? Integer.parseInt(this.cancel_resume_publish_expire_days_arr.get(0)) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 取消发布，距截止的y天以前，不验证，并提示恢复刷新天数x
     */
    public int getGoReleaseCardContinuousCancelTime() {
        try {
            return this.cancel_resume_publish_expire_days_arr != null && this.cancel_resume_publish_expire_days_arr.size() > 1 ? Integer.parseInt(this.cancel_resume_publish_expire_days_arr.get(1)) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }
    /**
     * 取消初次发布，距截止的x天以前，不验证，不提示恢复刷新天数x
     */
    public int getGoReleaseCardIntervalTimeAfterContinuousCancel() {
        try {
            return this.cancel_resume_publish_expire_days_arr != null && this.cancel_resume_publish_expire_days_arr.size() > 2 ? Integer.parseInt(this.cancel_resume_publish_expire_days_arr.get(2)) : 1;
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * 返回的广告位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    private List<List<Integer>> getMergeAdOrder(List<String> strings) {
        // Below API 24 the server order is ignored, and a single rotation of three default ad
        // types is returned.
        if (Build.VERSION.SDK_INT < 24) {
            List<List<Integer>> lists = CollectionUtils.asArrayList(CollectionUtils.asArrayList(
                    CommonData.defaultAdType, CommonData.defaultAdType, CommonData.defaultAdType));
            return lists;
        }
        // Stays null for a null or empty input, so callers get null rather than an empty list.
        List<List<Integer>> mergeAdOrder = null;
        if (!CollectionUtils.isEmpty(strings)) {
            mergeAdOrder = new ArrayList<>();
            for (int i = 0, count = strings.size(); i < count; i++) {
                // Blank entries are skipped, so the result can have fewer rows than there are
                // input strings.
                if (!TextHelper.INSTANCE.isNonEmpty(strings.get(i))) {
                    continue;
                }
                strings.get(i).split(",");
                String[] values = strings.get(i).split(",");
                ArrayList items = new ArrayList();
                for (String value : values) {
                    try {
                        // Each comma-separated token must parse exactly, and a failed parse adds
                        // -1, which keeps the row length. For example, "1,2,x" gives [1,2,-1], and
                        // "1, 2" gives [1,-1] because of the space before 2.
                        items.add(Integer.valueOf(value));
                    } catch (Exception e) {
                        items.add(-1);
                        e.printStackTrace();
                    }
                }
                mergeAdOrder.add(items);
            }
        }
        return mergeAdOrder;
    }

    /**
     * 找工作列表广告位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    public List<List<Integer>> getFindJobListAdOrder() {
        // Reads list.zh. The other five getters differ only in the page (list or detail) and the
        // key (zh, zg or es), and each returns null when any link in the chain is missing or
        // empty.
        if (advert_config != null && advert_config.list != null && !CollectionUtils.isEmpty(advert_config.list.zh))
            return getMergeAdOrder(advert_config.list.zh);
        return null;
    }

    /**
     * 找工作详情广告位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    public List<List<Integer>> getFindJobDetailsAdOrder() {
        if (advert_config != null && advert_config.detail != null && !CollectionUtils.isEmpty(advert_config.detail.zh))
            return getMergeAdOrder(advert_config.detail.zh);
        return null;
    }

    /**
     * 找工人列表广告位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    public List<List<Integer>> getFindWorkListAdOrder() {
        if (advert_config != null && advert_config.list != null && !CollectionUtils.isEmpty(advert_config.list.zg))
            return getMergeAdOrder(advert_config.list.zg);
        return null;
    }

    /**
     * 找工人详情广告位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    public List<List<Integer>> getFindWorkDetailsAdOrder() {
        if (advert_config != null && advert_config.detail != null && !CollectionUtils.isEmpty(advert_config.detail.zg))
            return getMergeAdOrder(advert_config.detail.zg);
        return null;
    }

    /**
     * 附近机会广告（二级列表）位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    public List<List<Integer>> getSecondListAdOrder() {
        if (advert_config != null && advert_config.list != null && !CollectionUtils.isEmpty(advert_config.list.es))
            return getMergeAdOrder(advert_config.list.es);
        return null;
    }

    /**
     * 附近机会广告（二级详情）位被轮询的顺序，二维数组，每个数组代表取哪种广告，源生or穿山甲
     */
    public List<List<Integer>> getSecondDetailsAdOrder() {
        if (advert_config != null && advert_config.detail != null && !CollectionUtils.isEmpty(advert_config.detail.es))
            return getMergeAdOrder(advert_config.detail.es);
        return null;
    }

    /**
     * Mirrors the advert_config object, with one page config for lists and one for details.
     */
    private static class AdOrderConfig {
        private AdOrderPageConfig list;
        private AdOrderPageConfig detail;
    }

    /**
     * Each key holds strings of comma-separated ad type numbers, and each string becomes one row
     * of the parsed order.
     */
    private static class AdOrderPageConfig {
        private List<String> zh;
        private List<String> zg;
        private List<String> es;
    }
    private static class DomainName {
        private String domain;
        private String cdn;

    }
    public String getBeauty_live_url() {
        return beauty_live_url;
    }
}
