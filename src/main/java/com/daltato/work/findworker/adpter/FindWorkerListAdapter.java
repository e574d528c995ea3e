/*
 * Binds a mixed list of find-worker posts and ad slots, with view type 0 drawn as a post card and
 * types 1, 2 and 3 handed to the ad config as empty containers. The constructor starts a one-off
 * location lookup; once a position arrives, a rebind computes each post's distance and caches it
 * on the item. Taps on a card or its set-top button first fire a tracking event chosen by
 * sourceType and position, then go to a registered listener or, without one, open a screen
 * directly. Positions given to tracking, listeners and ads always have the header count
 * subtracted.
 */
package com.daltato.work.findworker.adpter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.base.base.BaseViewHolder;
import com.base.base.adpter.BaseMultiItemQuickAdapter;
import com.base.util.track.Tracker;
import com.base.util.helpers.NumberUtils;
import com.permissionx.guolindev.PermissionX;
import com.daltato.common.UserManager;
import com.daltato.map.LocationHelper;
import com.daltato.map.MapInfo;
import com.daltato.router.core.login.LoginNavigator;
import com.daltato.utils.LogUtils;
import com.daltato.utils.system.ScreenUtil;
import com.daltato.utils.text.TextHelper;
import com.daltato.work.R;
import com.daltato.work.ad.FindWorkerAdConfig;
import com.daltato.work.findworker.fragment.FindWorkerDetailsFragment;
import com.daltato.work.model.entity.FindWorkerInfo;
import com.daltato.work.myrelease.MyReleaseFindWorkerActivity;
import com.daltato.work.store.ViewedPhoneNumberStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FindWorkerListAdapter extends BaseMultiItemQuickAdapter<FindWorkerInfo, BaseViewHolder> {

    /**
     * 来源类型，决定埋点编号
     */
    private int sourceType;

    /**
     * 是否按位置调整顶部引导线
     */

    public boolean guidelineEnabled = false;


    /**
     * Renders ad types 1 to 3; while it is null, ad rows stay empty.
     */
    private FindWorkerAdConfig adInsertHelper;

    private OnItemPositionClickListener itemPositionClickListener;
    /**
     * When true, cards that are not ended show the contact block instead of the viewed marker, and
     * distance is always hidden.
     */
    private boolean hideContact = false;
    private OnViewClickListener viewClickListener;
    private OnWantTopClickListener wantTopClickListener;


    /**
     * Null until the location callback fills it in; convert computes no distance before then.
     */
    LatLng userLatLng = null;

    public interface OnItemPositionClickListener {
        void onItemClick(int position, FindWorkerInfo info);
    }

    public interface OnViewClickListener {
        void onViewClick(FindWorkerInfo info);
    }

    public interface OnWantTopClickListener {
        void onWantTopClick(FindWorkerInfo info);
    }

    /**
     * Passes null as the initial data, so items arrive later through the base adapter. All three
     * ad types share one layout and differ only in the type given to adInsertHelper.show.
     */
    public FindWorkerListAdapter(@Nullable Fragment fragment) {
        super(null);

        requestLocation(fragment);
        addItemType(0, R.layout.work_item_find_worker_in_home);
        addItemType(2, R.layout.work_item_badi_du_ad);
        addItemType(1, R.layout.work_item_badi_du_ad);
        addItemType(3, R.layout.work_item_badi_du_ad);

    }

    /**
     * 统计item点击
     */
    private void trackItemClick(int position) {

        // item点击
        switch (sourceType) {
            case 0:
                Tracker.Companion.getInstance().track("121");
                break;

            case 1:
                if (position == 0) {
                    Tracker.Companion.getInstance().track("158");
                } else if (position == 1) {
                    Tracker.Companion.getInstance().track("159");
                } else if (position == 2) {
                    Tracker.Companion.getInstance().track("160");
                } else if (position == 3) {
                    Tracker.Companion.getInstance().track("161");
                } else if (position == 4) {
                    Tracker.Companion.getInstance().track("162");
                } else if (position == 5) {
                    Tracker.Companion.getInstance().track("163");
                } else {
                    Tracker.Companion.getInstance().track("164");
                }

                break;

            case 2:
                if (position == 0) {
                    Tracker.Companion.getInstance().track("1173");
                } else if (position == 1) {
                    Tracker.Companion.getInstance().track("1174");
                } else if (position == 2) {
                    Tracker.Companion.getInstance().track("1175");
                } else if (position == 3) {
                    Tracker.Companion.getInstance().track("1176");
                } else if (position == 4) {
                    Tracker.Companion.getInstance().track("1177");
                } else if (position == 5) {
                    Tracker.Companion.getInstance().track("1178");
                } else {
                    Tracker.Companion.getInstance().track("1168");
                }

                break;

        }

    }

    /**
     * 统计我要置顶点击
     */
    private void trackPageShow() {
        switch (sourceType) {
            case 0:
                Tracker.Companion.getInstance().track("136");
                break;

            case 1:
                Tracker.Companion.getInstance().track("156");
                break;

            case 2:
                Tracker.Companion.getInstance().track("1172");
                break;

        }

    }

    /**
     * Does nothing if there is no fragment or activity, if a location is already known, or if fine
     * location permission has not been granted. It never asks for the permission itself.
     */
    public void requestLocation(Fragment fragment) {
        if (fragment != null && userLatLng == null && fragment.getActivity() != null) {
            if (PermissionX.isGranted(fragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION")) {
                new LocationHelper(fragment.getActivity(), true, new Function1<MapInfo, Unit>() {
                    @Override
                    public Unit invoke(MapInfo mapInfo) {
                        // A null result or missing location leaves userLatLng null, and distances
                        // then stay hidden.
                        if (mapInfo != null && mapInfo.getLocation() != null) {
                            userLatLng = new LatLng(mapInfo.getLocation().getLatitude(), mapInfo.getLocation().getLongitude());
                            // Rebinding makes convert compute distances for items that are already
                            // shown; with an empty list there is nothing to redraw.
                            if (!getData().isEmpty()) {
                                notifyDataSetChanged();

                            }
                        }
                        return null;
                    }
                }).locate();
            }
        }
    }

    public FindWorkerAdConfig getAdInsertHelper() {
        return adInsertHelper;
    }

    /**
     * Walks the current data on the main thread and updates each item's read state. Only completion
     * matters, since nothing is emitted. On completion the list is redrawn on the main thread. An
     * error in the loop is swallowed and no redraw happens.
     */
    @SuppressLint("CheckResult")
    public void refreshReadStatus() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> e) throws Exception {

                for (FindWorkerInfo findWorkerInfo : getData()) {

                    // Items with an empty id are skipped, and their read state is left as it was.
                    if (!TextHelper.INSTANCE.isNonEmpty(findWorkerInfo.getId())) {
                        continue;
                    }
                    if (ViewedPhoneNumberStore.INSTANCE.isFindJobViewed(findWorkerInfo.getId())) {
                        // 设置已读
                        if (findWorkerInfo.getHistory() == null) {
                            findWorkerInfo.setHistory(new FindWorkerInfo.History(1));
                        } else {
                            findWorkerInfo.getHistory().setIsRead();
                        }
                    } else {
                        // 设置未读
                        if (findWorkerInfo.getHistory() != null) {
                            findWorkerInfo.getHistory().setIsNotRead();
                        }
                    }

                }
                e.onComplete();
            }
        }).observeOn(AndroidSchedulers.mainThread()) // 回调线程
                .subscribeOn(AndroidSchedulers.mainThread()) // 执行在主线程
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object integer) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }, new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                        notifyDataSetChanged();
                    }
                });
    }

    public void setAdInsertHelper(FindWorkerAdConfig adInsertHelper) {
        this.adInsertHelper = adInsertHelper;
    }

    /**
     * @param sourceType 来源类型，决定埋点编号
     */
    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setItemPositionClickListener(OnItemPositionClickListener itemPositionClickListener) {
        this.itemPositionClickListener = itemPositionClickListener;
    }

    public void setHideContact(boolean hideContact) {
        this.hideContact = hideContact;
    }

    public void setOnViewClickListener(OnViewClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    public void setOnWantTopClickListener(OnWantTopClickListener wantTopClickListener) {
        this.wantTopClickListener = wantTopClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindWorkerInfo item) {

        switch (helper.getItemViewType()) {

            case 0:

                FindWorkerInfo findWorkerInfo = item;

                // 是否置顶
                ImageView ivTopTag = helper.getView(R.id.ivTopTag);
                TextView tvTitle = helper.getView(R.id.tvTitle);
                // 设置描边
                Paint paint = tvTitle.getPaint();
                paint.setStyle(Paint.Style.FILL_AND_STROKE);// 用于设置自己这个View的样式，字体样式
                paint.setStrokeWidth(0.8f);// 设置描边的宽度
                TextView tvWannaSetTop = helper.getView(R.id.tvWannaSetTop);
                TextView tvContent = helper.getView(R.id.tvContent);
                TextView tvArea = helper.getView(R.id.tvArea);
                TextView tvTime = helper.getView(R.id.tvTime);
                TextView tvDis = helper.getView(R.id.tvDis);
                ImageView ivRecruitmentFinished = helper.getView(R.id.ivRecruitmentFinished);   // 招工结束标识
                ImageView ivKownAlready = helper.getView(R.id.ivKownAlready); // 已查看标识
                Guideline glTop = helper.getView(R.id.glTop);

                if (guidelineEnabled) {
                    // Position 0 pulls the guideline to the very top, and later rows get 5dp. A
                    // negative position (the holder is detached) leaves the guideline unchanged.
                    int position = helper.getAdapterPosition() - this.getHeaderLayoutCount();
                    if (position == 0) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) glTop.getLayoutParams();
                        layoutParams.guideBegin = 0;
                        glTop.setLayoutParams(layoutParams);
                    } else if (position > 0) {
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) glTop.getLayoutParams();
                        layoutParams.guideBegin = ScreenUtil.INSTANCE.dpToPx(mContext, 5.0f);
                        glTop.setLayoutParams(layoutParams);
                    }

                }

                // Both end constraints are set in each branch because recycled holders keep the
                // previous item's params. The title ends at the set-top button for top posts, at
                // the finished badge for ended posts, and at the parent (id 0) otherwise.
                ConstraintLayout.LayoutParams tvTitleLayoutParams = (ConstraintLayout.LayoutParams) tvTitle.getLayoutParams();
                // 设置当前的子条目
                if (findWorkerInfo.isTop()) {
                    ivTopTag.setVisibility(View.VISIBLE);
                    tvWannaSetTop.setVisibility(View.VISIBLE);

                    tvTitleLayoutParams.endToStart = R.id.tvWannaSetTop;
                    tvTitleLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                    tvTitle.setLayoutParams(tvTitleLayoutParams);

                    ivRecruitmentFinished.setVisibility(View.GONE);
                    // Only top posts get a set-top click handler; the other branch clears it so a
                    // recycled view does not keep a stale one.
                    tvWannaSetTop.setOnClickListener(view -> onWantTopClick(findWorkerInfo, view));
                } else {
                    ivTopTag.setVisibility(View.GONE);
                    tvWannaSetTop.setVisibility(View.GONE);

                    if (findWorkerInfo.isEnd()) {
                        tvTitleLayoutParams.endToStart = R.id.ivRecruitmentFinished;
                        tvTitleLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                        ivRecruitmentFinished.setVisibility(View.VISIBLE);
                    } else {
                        tvTitleLayoutParams.endToEnd = 0;
                        tvTitleLayoutParams.endToStart = ConstraintLayout.LayoutParams.UNSET;
                        ivRecruitmentFinished.setVisibility(View.GONE);
                    }

                    tvTitle.setLayoutParams(tvTitleLayoutParams);
                    tvWannaSetTop.setOnClickListener(null);
                }

                tvTitle.setText(findWorkerInfo.getTitle());
                helper.setImage(getBaseActivity(), R.id.civHead, findWorkerInfo.getHeadUrl(), R.mipmap.work_ic_default_head);
                tvContent.setText(findWorkerInfo.getDetail());
                // The display address wins when non-empty, and the area string is the fallback.
                if (TextHelper.INSTANCE.isNonEmpty(findWorkerInfo.getShow_address())) {
                    tvArea.setText(findWorkerInfo.getShow_address());
                } else {
                    tvArea.setText(findWorkerInfo.getArea_str());
                }
                tvTime.setText(findWorkerInfo.getTime_str());

                // item点击事件
                helper.itemView.setOnClickListener(view -> onItemClick(helper, findWorkerInfo, view));
                // Company authentication takes precedence over personal, and at most one badge is
                // shown.
                if (findWorkerInfo.isCompanyAuth()) {
                    helper.setGone(R.id.ivCompanyAuthTag, true);
                    helper.setGone(R.id.ivPersonalAuthTag, false);
                } else if (findWorkerInfo.isPersonalAuth()) {
                    helper.setGone(R.id.ivCompanyAuthTag, false);
                    helper.setGone(R.id.ivPersonalAuthTag, true);
                } else {
                    helper.setGone(R.id.ivCompanyAuthTag, false);
                    helper.setGone(R.id.ivPersonalAuthTag, false);
                }

                ConstraintLayout.LayoutParams tvTimeLayoutParams = (ConstraintLayout.LayoutParams) tvTime.getLayoutParams();
                ConstraintLayout.LayoutParams tvDisLayoutParams = (ConstraintLayout.LayoutParams) tvDis.getLayoutParams();
                // Only an open post with hideContact on shows the contact block. That layout puts
                // the time at the left (bias 0) and ends the distance at glArea, and it never
                // shows the viewed marker. Every other case moves the time to the right and ends
                // the distance at tvTime.
                if (hideContact) {

                    // 判断是否是已结束的职位
                    if (findWorkerInfo.isEnd()) {
                        // 如果已经结束
                        helper.setGone(R.id.clContactBoss, false);
                        tvTimeLayoutParams.horizontalBias = 1;
                        tvDisLayoutParams.endToStart = R.id.tvTime;
                        if (findWorkerInfo.getHistory() != null && findWorkerInfo.getHistory().isUseHistory()) {

                            ivKownAlready.setVisibility(View.VISIBLE);
                        } else {
                            ivKownAlready.setVisibility(View.GONE);
                        }

                    } else {

                        helper.setGone(R.id.clContactBoss, true);
                        tvTimeLayoutParams.horizontalBias = 0;
                        tvDisLayoutParams.endToStart = R.id.glArea;
                        ivKownAlready.setVisibility(View.GONE);
                    }

                } else {
                    helper.setGone(R.id.clContactBoss, false);
                    tvTimeLayoutParams.horizontalBias = 1;
                    tvDisLayoutParams.endToStart = R.id.tvTime;
                    if (findWorkerInfo.getHistory() != null && findWorkerInfo.getHistory().isUseHistory()) {

                        ivKownAlready.setVisibility(View.VISIBLE);
                    } else {
                        ivKownAlready.setVisibility(View.GONE);
                    }
                }
                tvTime.setLayoutParams(tvTimeLayoutParams);
                tvDis.setLayoutParams(tvDisLayoutParams);

                // 设置距离，只计算一次
                if (findWorkerInfo.calcDis == null && userLatLng != null) {
                    // 如果距离没有计算出来
                    double dis = AMapUtils.calculateLineDistance(findWorkerInfo.getLocation(), userLatLng);
                    if (dis >= 0 && dis < 1000) {
                        findWorkerInfo.calcDis = NumberUtils.formatNumber(dis, 2) + "m";
                    } else {
                        findWorkerInfo.calcDis = NumberUtils.formatNumber(dis / 1000.0, 2) + "km";
                    }

                }


                // A distance that formats to exactly "0m", or one not yet computed, is hidden
                // rather than shown.
                if ("0m".equals(findWorkerInfo.calcDis) || findWorkerInfo.calcDis == null) {
                    tvDis.setVisibility(View.GONE);
                } else {
                    tvDis.setVisibility(View.VISIBLE);
                    tvDis.setText(findWorkerInfo.calcDis);
                }

                // 如果需要隐藏距离
                if (hideContact) {
                    tvDis.setVisibility(View.GONE);
                }

                break;
            case 1:
                LogUtils.logObject("insertAD: 加载头条位置为：" + helper.getAdapterPosition());
                RelativeLayout ad = helper.getView(R.id.rlAd);
                if (adInsertHelper != null) {
                    // The ad slot index excludes headers, so it matches the position the ad config
                    // works with for list data.
                    adInsertHelper.show(1, ad, helper.getAdapterPosition() - this.getHeaderLayoutCount());
                }
                break;

            case 2:
                LogUtils.logObject("insertAD: 加载腾讯位置为：" + helper.getAdapterPosition());
                RelativeLayout qQAd = helper.getView(R.id.rlAd);
                if (adInsertHelper != null) {
                    adInsertHelper.show(2, qQAd, helper.getAdapterPosition() - this.getHeaderLayoutCount());
                }
                break;

            case 3:
                LogUtils.logObject("insertAD: 加载百度位置为：" + helper.getAdapterPosition());
                RelativeLayout baiduAd = helper.getView(R.id.rlAd);
                if (adInsertHelper != null) {
                    adInsertHelper.show(3, baiduAd, helper.getAdapterPosition() - this.getHeaderLayoutCount());
                }
                break;
        }


    }

    /**
     * Item点击事件
     */
    private void onItemClick(BaseViewHolder itemHolder, FindWorkerInfo item, View view) {

        // getAdapterPosition is read at tap time, so the position reflects any moves since
        // binding.
        trackItemClick(itemHolder.getAdapterPosition() - this.getHeaderLayoutCount());

        // 位置传递
        if (itemPositionClickListener != null) {
            itemPositionClickListener.onItemClick(itemHolder.getAdapterPosition() - this.getHeaderLayoutCount(), item);
        }

        // 没有监听时直接打开详情
        if (viewClickListener == null) {
            // Needs mContext to be an Activity. The detail screen opens only when no view listener
            // is registered, and the position listener above is still called in that case.
            FindWorkerDetailsFragment.startWithType((Activity) mContext, item.getId(), 1008612);
        } else {
            viewClickListener.onViewClick(item);
        }
    }

    /**
     * A registered listener replaces the default. Without one, a logged-in user goes to their own
     * find-worker posts with true, and a logged-out user goes to login with code 7.
     */
    private void onWantTopClick(FindWorkerInfo findWorkerInfo, View view) {

        // 统计
        trackPageShow();

        // 我要置顶点击
        if (wantTopClickListener != null) {
            wantTopClickListener.onWantTopClick(findWorkerInfo);
        } else {
            if (UserManager.getInstance().isLoggedIn()) {
                MyReleaseFindWorkerActivity.Starter.start(getBaseActivity(), true);
            } else {
                LoginNavigator.Companion.openByCode(getBaseActivity(), 7);
            }
        }

    }

}
