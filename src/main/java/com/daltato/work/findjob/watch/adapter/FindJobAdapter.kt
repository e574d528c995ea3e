/*
 * Binds a recycler list of job-seeker entries that is mixed with ad slots, tracks item clicks, and
 * shows each seeker's distance from the device. The constructor registers one seeker layout and
 * one shared ad layout. It also starts a one-time location lookup. When the lookup succeeds it
 * stores the coordinates and redraws the list. convert then fills seeker rows and computes each
 * row's distance once, caching it on the item. Ad rows are handed to AdHelper. updateReadStatus
 * refreshes each entry's phone-viewed flag from ViewedPhoneNumberStore and then redraws the list.
 */
package com.daltato.work.findjob.watch.adapter

import android.Manifest
import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.base.base.BaseViewHolder
import com.base.base.adpter.BaseMultiItemQuickAdapter
import com.base.model.entity.QuickReleaseFindJobInfo
import com.base.util.ResUtils
import com.base.util.track.Tracker
import com.base.util.helpers.NumberUtils
import com.permissionx.guolindev.PermissionX
import com.daltato.common.UserDataModel
import com.daltato.map.LocationHelper
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.utils.LogUtils
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.ad.AdHelper
import com.daltato.work.findjob.editinfo.MyFindJobHomeFragment
import com.daltato.work.findjob.watch.FindJobDetailsFragment
import com.daltato.work.store.ViewedPhoneNumberStore
import com.daltato.work.widget.TypeOfWorkRowView
import com.daltato.worknew.findjob.entity.FindJobListInfo
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FindJobAdapter(fragment: Fragment?) : BaseMultiItemQuickAdapter<FindJobListInfo, BaseViewHolder>(null) {
    /**
     * Chooses which set of tracking codes a click sends: 0, 1 and 2 each have their own set, and
     * any other value sends nothing.
     */
    var listType = 0
    var adHelper: AdHelper? = null
    /**
     * When set, this handler receives every item click in place of the default navigation, and
     * tracking still fires first.
     */
    var itemClickCallback :(( item: FindJobListInfo) -> Unit)?=null
    /**
     * When set, tapping the top-placement button on a pinned row calls only this handler, skipping
     * the login check and navigation.
     */
    var wantedTopCallback:(()->Unit)?=null
    var enableReadStatus: Boolean = false
    var quickReleaseInfo: QuickReleaseFindJobInfo? = null
    var cardExists = false
    /**
     * Stays null until a location fix arrives, and while it is null no distances are computed.
     */
    var currentLatLng: LatLng? = null

    init {
        // Runs before any data is bound, so the first fix usually arrives after the rows are
        // drawn, and that is why the callback redraws the list.
        requestLocation(fragment)

        // Type 0 is the seeker card, while types 1 to 3 share one layout whose rlAd container
        // AdHelper fills.
        addItemType(0, R.layout.work_item_find_job)
        addItemType(1, R.layout.work_item_badi_du_ad)
        addItemType(2, R.layout.work_item_badi_du_ad)
        addItemType(3, R.layout.work_item_badi_du_ad)

        setOnItemClickListener { adapter, view, position ->
            //点击统计
            when (listType) {
                0 -> {
                    Tracker.instance.track("124")
                }
                1 -> {
                    // In list type 1, positions 0 to 5 each send their own code and every later
                    // position shares the else code.
                    when (position) {
                        0 -> Tracker.instance.track("198")
                        1 -> Tracker.instance.track("199")
                        2 -> Tracker.instance.track("1100")
                        3 -> Tracker.instance.track("1101")
                        4 -> Tracker.instance.track("1102")
                        5 -> Tracker.instance.track("1103")
                        else -> Tracker.instance.track("1104")
                    }
                }
                2 -> {
                    when (position) {
                        0 -> Tracker.instance.track("1203")
                        1 -> Tracker.instance.track("1204")
                        2 -> Tracker.instance.track("1205")
                        3 -> Tracker.instance.track("1206")
                        4 -> Tracker.instance.track("1207")
                        5 -> Tracker.instance.track("1208")
                        else -> Tracker.instance.track("1202")
                    }
                }
            }


            // The return means the user-match and detail navigation below is skipped when a
            // callback is supplied.
            itemClickCallback?.let {
                it(data[position] as FindJobListInfo)
                return@setOnItemClickListener
            }

            val item = data[position] as FindJobListInfo
            // Tapping the signed-in user's own entry opens the share-resume screen instead of that
            // entry's detail page.
            if (item.user_id == UserDataModel.getInstance().uid) {
                WorkRouterFacade.openShareMyResumeCard(baseActivity!!)
            } else {
                FindJobDetailsFragment.startWithFlags(baseActivity!!, item.uuid, false, true)
            }
        }
    }

    /**
     * Exits silently when the fragment is null, a location is already stored, or the fragment has
     * no context. It only locates when fine location is already granted and never asks for the
     * permission.
     */
    fun requestLocation(fragment: Fragment?) {
        fragment?.let {
            if (currentLatLng != null) return
            val context = it.context ?: return

            if (PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationHelper(context) { info ->
                    if (null == info?.location) return@LocationHelper
                    currentLatLng = LatLng(info.location?.latitude
                            ?: 0.0, info.location?.longitude ?: 0.0)
                    // Redrawing makes convert compute distances for items that have no cached
                    // value yet.
                    if (data.isNotEmpty()) notifyDataSetChanged()
                }.locate()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: FindJobListInfo) {
        when (helper.itemViewType) {
            FindJobListInfo.TYPE_INFO -> {
                helper.setImage(baseActivity, R.id.imgHead, item.headerimg, R.drawable.work_ic_mac_default_head)
                val userName = TextHelper.removeNewlines(item.username)
                //工人姓名最多显示三个字符
                helper.setText2(R.id.tvName, TextHelper.truncateToLength(userName, 3))
                helper.setText2(R.id.tvSex, item.getSexString())
                val tvAge = helper.getView<TextView>(R.id.tvAge)
                //年龄
                if (item.isAgaValid()) {
                    tvAge.visibility = View.VISIBLE
                    // Shows the birthday field followed by the years suffix, only when isAgaValid
                    // passes.
                    tvAge.text = item.birthday + "岁"
                } else {
                    tvAge.visibility = View.GONE
                }

                //是否找活
                if (item.isFindJob()) {
                    helper.setVisible(R.id.imgFindYet, View.VISIBLE)
                } else {
                    helper.setVisible(R.id.imgFindYet, View.GONE)
                }

                if (item.isSetTop()) {
                    //置顶找活
                    helper.setVisible(R.id.ivSetTopTag, View.VISIBLE)
                    helper.setVisible(R.id.tvWantedTop, View.VISIBLE)
                    // The skill icon is shown here, but the isHaveSkill check further down sets it
                    // again, so that later check decides its final visibility.
                    helper.getView<ImageView>(R.id.imgSkillTag).visibility = View.VISIBLE
                    // The listener is attached on every bind of a pinned row, so each bind
                    // replaces the previous one.
                    helper.getView<View>(R.id.tvWantedTop).setOnClickListener {
                        when(listType){
                            0->Tracker.instance.track("137")
                            1->Tracker.instance.track("196")
                        }

                        wantedTopCallback?.let {
                            it()
                            return@setOnClickListener
                        }

                        if (UserDataModel.getInstance().isLoggedIn) {
                            // Signed-in users go to their own job-seeking home, and everyone else
                            // goes to the login screen.
                            MyFindJobHomeFragment.start(baseActivity!!)
                        } else {
                            //打开登录页
                            LoginNavigator.openByCode(baseActivity!!, 4)
                        }
                    }
                } else {
                    helper.setVisible(R.id.ivSetTopTag, View.GONE)
                    helper.setVisible(R.id.tvWantedTop, View.GONE)
                }

                if (item.isHaveSkill())
                    helper.setVisible(R.id.imgSkillTag, View.VISIBLE)
                else
                    helper.setVisible(R.id.imgSkillTag, View.GONE)

                //展示底布局、更新数据
                helper.setVisible(R.id.llWorkerInfo, View.VISIBLE)

                val nation = item.nation
                if (nation.isNullOrEmpty()) {
                    helper.setVisible(R.id.tvNation, View.GONE)
                } else {
                    helper.setVisible(R.id.tvNation, View.VISIBLE)
                    helper.setText2(R.id.tvNation, nation)
                }

                //工种年限
                val tvWorkYears = helper.getView<TextView>(R.id.tvWorkYears)
                // Zero years of experience hides the field, while any other value shows it as the
                // number of years.
                if (item.getExperienceNum() == 0) {
                    tvWorkYears.visibility = View.GONE
                } else {
                    tvWorkYears.visibility = View.VISIBLE
                    tvWorkYears.text = "工龄" + item.getExperienceNum() + "年"
                }

                //设置活跃时间
                helper.getView<TextView>(R.id.tv_login_time).text = if (item.user_id == UserDataModel.getInstance().uid) {
                    "刚刚活跃"
                } else {
                    // For other users the server-provided active-time text is shown unchanged.
                    item.active_time_str
                }
                helper.setText2(R.id.tvWorkType, item.type)
                val mrvWorkerType = helper.getView<TypeOfWorkRowView>(R.id.mrvWorkerType)
                mrvWorkerType.setTextStyle(ResUtils.getColor4(R.color.colorTextGray), 13f)
                // The occupations list is set after the text style so the row view lays out with
                // gray 13sp text.
                mrvWorkerType.data = item.occupations

                //插入描述
                val content = item.introduce
                if (content.isNullOrEmpty()) {
                    helper.setVisible(R.id.tvContent, View.GONE)
                } else {
                    helper.setVisible(R.id.tvContent, View.VISIBLE)
                    helper.setText2(R.id.tvContent, content)
                }

                //用户地址
                val currentAreaStr = item.current_area_str
                if (currentAreaStr.isNullOrEmpty()) {
                    helper.setVisible(R.id.llAddress, View.GONE)
                } else {
                    helper.setVisible(R.id.llAddress, View.VISIBLE)
                    helper.setText2(R.id.tvAddress, currentAreaStr)
                }

                //距离计算
                if (item.calcDis == null && currentLatLng != null) {
                    // AMapUtils returns the straight-line distance in metres as a float.
                    val distance = AMapUtils.calculateLineDistance(item.getLatlng(), currentLatLng).toDouble()
                    // Under 1000 metres the value is shown in metres, for example 850 gives a
                    // value formatted to two decimals plus "m".
                    if (distance >= 0 && distance < 1000) {
                        item.calcDis = NumberUtils.formatNumber(distance, 2) + "m"
                    } else {
                        // Otherwise the value is divided into kilometres, so 2500 metres becomes
                        // 2.5 before being formatted to two decimals with "km".
                        val dis = distance / 1000
                        item.calcDis = NumberUtils.formatNumber(dis, 2) + "km"
                    }
                }
                val calcDis = item.calcDis
                // The field is hidden when no distance exists yet or when the formatted text is
                // exactly "0m".
                if (calcDis == "0m" || calcDis == null) {
                    helper.setVisible(R.id.tvDis, View.GONE)
                } else {
                    helper.setVisible(R.id.tvDis, View.VISIBLE)
                    helper.setText2(R.id.tvDis, calcDis ?: "")
                }

                //时间
                helper.setText2(R.id.tvTime, item.time)

                val wantArea = item.provinces_str
                if (wantArea.isNullOrEmpty()) {
                    helper.setVisible(R.id.tvWantArea, View.GONE)
                } else {
                    helper.setVisible(R.id.tvWantArea, View.VISIBLE)
                    // Adds the expected-work-area label in front of the provinces string, and
                    // hides the field when that string is empty.
                    helper.setText2(R.id.tvWantArea, "期望工作地：" + item.provinces_str)
                }

                //已读状态
                if (item.isReadPhone()) {
                    // This flag is set by updateReadStatus from the viewed-phone store.
                    helper.setVisible(R.id.ivKownAlready, View.VISIBLE)
                } else {
                    helper.setVisible(R.id.ivKownAlready, View.GONE)
                }
            }

            1, 2, 3 -> {
                // This inner switch only logs which ad type is being loaded at this position.
                when (helper.itemViewType) {
                    1 -> {
                        LogUtils.logObject("FindJob: 加载头条广告 位置：" + helper.adapterPosition)
                    }
                    3 -> {
                        LogUtils.logObject("FindJob: 加载百度广告 位置：" + helper.adapterPosition)
                    }
                    2 -> {
                        LogUtils.logObject("FindJob: 加载腾讯广告 位置：" + helper.adapterPosition)
                    }
                }

                // Subtracting the header count turns the adapter position into an index into the
                // data list.
                adHelper?.show(helper.itemViewType, helper.getView<ViewGroup>(R.id.rlAd), helper.adapterPosition - headerLayoutCount)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun updateReadStatus() {
        // Both subscribeOn and observeOn use the main thread, so the loop over data runs on the UI
        // thread during subscribe.
        Observable.create { emitter: ObservableEmitter<Any?> ->
            for (info in data) {
                // Entries with an empty id are skipped and keep their existing read flag.
                if (TextHelper.isNonEmpty(info.id)) {
                    if (ViewedPhoneNumberStore.isFindWorkerViewed(info.id)) {
                        info.setReadPhone()
                    } else {
                        info.setNotReadPhone()
                    }
                }
            }
            // Only the completion handler does work, so the list is redrawn once after every entry
            // has been updated.
            emitter.onComplete()
        }.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { },
                        { },
                        { notifyDataSetChanged() } // 完成
                )
    }

    companion object {
    }
}
