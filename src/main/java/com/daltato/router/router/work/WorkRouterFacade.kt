/*
 * Collects the work module's navigation entry points behind one companion object. Fragment routes
 * follow one pattern: ARouter builds the path, the result is safely cast to Fragment, and on
 * success only its class is handed to a fresh FragmentIntentBuilder carrying string, boolean or
 * int extras before startFragment runs. Other routes pass extras through RouteBuilder or an
 * ARouter postcard and navigate with the caller's context where one is given. Short aliases
 * forward to the full methods, and getWorkService returns the ARouter provider typed as
 * WorkProviderService.
 */
package com.daltato.router.router.work

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.router.core.RouteBuilder
import com.daltato.router.fragment.FragmentIntentBuilder

/**
 * Holds no instance state; every entry point lives in the companion.
 */
class WorkRouterFacade {

    companion object {

        /** The companion under the name some callers use. */
        @JvmField
        val impl = this
        /**
         * 快速发布找活
         */
        fun openQuickReleaseWithData(data: String?, dataTwo: String?) {
            // If the route does not yield a Fragment, the safe cast gives null and nothing is
            // started; only the instance's class reaches startFragment.
            val fragment = ARouter.getInstance()
                .build("/work/findJob/quickRelease")
                .navigation() as? Fragment
            fragment?.let {
                // Both strings are put even when null, under the same keys as
                // QuickReleaseRouter.openQuickRelease.
                FragmentIntentBuilder().apply {
                    putExtra("KEY_DATA", data)
                    putExtra("KEY_DATA_TWO", dataTwo)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 快速发布找工
         */
        fun openQuickReleaseFindWorker(activity: Activity) {
            // Same fragment route as openQuickReleaseFindWorkerNoToolbar,
            // openQuickReleaseFromUserCenter and openQuickReleaseWithStatistics; all four put
            // KEY_HAVE_TOOL_BAR false and differ only in the extra beside it, here the send-event
            // flag.
            val fragment = ARouter.getInstance()
                .build("/work/findworker/fragment/QuicklyReleaseFindWorkerFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    //不带标题
                    putExtra("KEY_HAVE_TOOL_BAR", false)
                    //发送发布事件
                    putExtra("key_quickly_released_send_event", true)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 快速发布找工-不带toolBar
         */
        fun openQuickReleaseFindWorkerNoToolbar() {
            // Chosen by WorkNavigator.openWork while its flag is true; puts only the toolbar flag.
            val fragment = ARouter.getInstance()
                .build("/work/findworker/fragment/QuicklyReleaseFindWorkerFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    //不带标题
                    putExtra("KEY_HAVE_TOOL_BAR", false)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 快速发布找工 来源用户中心
         */
        fun openQuickReleaseFromUserCenter(activity: Activity) {
            val fragment = ARouter.getInstance()
                .build("/work/findworker/fragment/QuicklyReleaseFindWorkerFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    // Marks the user-center source with KEY_FROM_USER_CENTER_ROUTER, the same key
                    // openMyFindJobHomeFromUserCenter and openMyReleaseFindWorkerFromUserCenter
                    // use.
                    putExtra("KEY_FROM_USER_CENTER_ROUTER", true)
                    //不带标题
                    putExtra("KEY_HAVE_TOOL_BAR", false)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 快速发布找工 附带统计
         */
        fun openQuickReleaseWithStatistics(activity: Activity) {
            // Reached through WorkNavigator.openWorkWithActivity; the statistics key string must
            // match the receiving screen exactly as written here.
            val fragment = ARouter.getInstance()
                .build("/work/findworker/fragment/QuicklyReleaseFindWorkerFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    //需要统计
                    putExtra("KEY_NEED_STATTISTICAL", true)
                    //不带标题
                    putExtra("KEY_HAVE_TOOL_BAR", false)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 搜索栏的关键字联想信息页面
         */
        fun openSearchKeyInfo(
            activity: FragmentActivity,
            data: Int,
            dataTwo: String?,
            dataThree: String?
        ) {
            // The three arguments map in order to ROUTER_KEY_DATA, ROUTER_KEY_DATA_2 and
            // ROUTER_KEY_DATA_3 on the RouteBuilder chain, which ends with navigate(activity).
            RouteBuilder.create("/worknew/SearchKeyInfoActivity")
                .putInt("ROUTER_KEY_DATA", data)
                .putString("ROUTER_KEY_DATA_2", dataTwo)
                .putString("ROUTER_KEY_DATA_3", dataThree)
                .navigate(activity)
        }

        /**
         * 分享
         * @param findWorkerId:找工ID
         * @param findJobId:找活ID
         */
        fun openShareButton(
            activity: Context,
            findWorkerId: String?,
            findJobId: String?,
            sharePage: String,
            sharePath: String
        ) {
            // Both IDs are nullable and passed as given, so a caller may set one, the other or
            // both; sharePage and sharePath are required and use the same keys as the find-worker
            // share routes, and like openShareResume the chain includes noTransition().
            RouteBuilder.create("/work/ShareBtn4Activity")
                .noTransition()
                .putString("KEY_SHARE_FIND_WORKER_ID", findWorkerId)
                .putString("KEY_SHARE_FIND_JOB_ID", findJobId)
                .putString("KEY_SHARE_PAGE", sharePage)
                .putString("KEY_SHARE_PATH", sharePath)
                .navigate(activity)
        }

        /**
         * 分享找工
         * activity：页面上下文
         * findWorkerId:找工ID
         * title 找工信息标题
         */
        fun openShareFindWorker(
            activity: Context,
            findWorkerId: String?,
            title: String?,
            sharePage: String,
            sharePath: String
        ) {
            // Opens the same route as openShareFindWorkerSetTop; the two differ by SHARE_ACTION,
            // fixed here to ACTION_SHARE_ONLY and there to ACTION_SHARE_AFTER_SET_TOP, and only
            // this one sends title.
            RouteBuilder
                .create("/work/ShareFindWorkerActivity")
                .putString("KEY_SHARE_FIND_WORKER_ID", findWorkerId)
                .putString("title", title)
                .putString("SHARE_ACTION", "ACTION_SHARE_ONLY")
                .putString("KEY_SHARE_PAGE", sharePage)
                .putString("KEY_SHARE_PATH", sharePath)
                .navigate(activity)
        }

        /**
         * 找工-置顶后弹出分享页
         * activity：页面上下文
         * findWorkerId:找工ID
         */
        fun openShareFindWorkerSetTop(
            activity: Context,
            findWorkerId: String?,
            infoAreaId: String?,
            sharePage: String,
            sharePath: String,
            isPreSetTop: Boolean = false,
            isFromUserCenter: Boolean = false
        ) {
            // Both flags default to false, so openSetTopFromRecord sends isPreSetTop=false and
            // isFromUserCenter=false, while openWorkDetail forwards whatever it receives;
            // infoAreaId is put even when null.
            RouteBuilder
                .create("/work/ShareFindWorkerActivity")
                .putString("KEY_SHARE_FIND_WORKER_ID", findWorkerId)
                .putString("KEY_SHARE_PAGE", sharePage)
                .putString("KEY_SHARE_PATH", sharePath)
                .putBoolean("isPreSetTop", isPreSetTop)
                .putString("infoAreaId", infoAreaId)
                .putBoolean("isFromUserCenter", isFromUserCenter)
                .putString(
                    "SHARE_ACTION",
                    "ACTION_SHARE_AFTER_SET_TOP"
                )
                .navigate(activity)
        }

        /**
         * 分享我的找活
         */
        fun openShareMyResumeCard(activity: Activity) {
            // Takes no extras; only the activity is needed to navigate.
            RouteBuilder.create("/work_new/findjob/share_my_resume_card")
                .navigate(activity)
        }

        /**
         * 分享简历页
         * @param needTips:是否需要小贴士
         */
        fun openShareResume(activity: Activity, needTips: Boolean) {
            // type is sent as the fixed value -1 from this entry point; needTips travels under
            // is_need_tips.
            RouteBuilder.create("/work/resume/share")
                .noTransition()
                .putInt("type", -1)
                .putBoolean("is_need_tips", needTips)
                .navigate(activity)
        }

        /**
         * news
         */
        @JvmStatic
        fun openNewsHome(activity: Activity, data: Int) {
            // Uses an ARouter postcard directly instead of RouteBuilder and passes data under
            // KEY_DATA; @JvmStatic here and on openNewsHomeWithData lets Java call both without
            // the companion.
            ARouter.getInstance()
                .build("/work/NewsHomeActivity")
                .withInt("KEY_DATA", data)
                .navigation(activity)
        }

        /** openNewsHome under the name other callers use. */
        @JvmStatic
        fun openNewsHomeWithData(activity: Activity, data: Int) = openNewsHome(activity, data)

        /** getWorkService under the names other callers use. */
        fun getWorkProvider(): WorkProviderService? = getWorkService()

        fun getWorkProviderService(): WorkProviderService? = getWorkService()

        /** 找活列表 */
        fun openWorkList() = openFindJob()

        /** 我的找工的工人列表 (找工记录) */
        fun openWorkerList() = openFindWorkerRecord()

        /** 我的找工列表 */
        fun openMyReleaseFindWorkerList() = openMyReleaseFindWorker()

        /** 置顶后的分享页, from the records and the set-top dispatcher. */
        fun openSetTopFromRecord(
            activity: Context, findWorkerId: String?, infoAreaId: String?,
            sharePage: String, sharePath: String
        ) = openShareFindWorkerSetTop(activity, findWorkerId, infoAreaId, sharePage, sharePath)

        /**
         * Forwards both flags unchanged, unlike openSetTopFromRecord, which leaves them at their
         * defaults; it opens the share-after-set-top route rather than a detail fragment.
         */
        fun openWorkDetail(
            activity: Context, findWorkerId: String?, infoAreaId: String?, sharePage: String,
            sharePath: String, isPreSetTop: Boolean, isFromUserCenter: Boolean
        ) = openShareFindWorkerSetTop(
            activity, findWorkerId, infoAreaId, sharePage, sharePath, isPreSetTop, isFromUserCenter
        )

        /** 编辑简历 (我的找活) */
        fun toEditResume() = openMyFindJobHome()

        /** 找活置顶 */
        fun toSetTop() = openFindJobSetTop()

        /**
         * The safe cast yields null whenever the navigation result is not a WorkProviderService,
         * so callers of this method and its two aliases must handle null.
         */
        fun getWorkService(): WorkProviderService? {
            val fragment = ARouter.getInstance()
                .build("/work/work_service")
                .navigation() as? WorkProviderService
            return fragment
        }

        /**
         * dataOne is the only extra, under KEY_DATA, and is put even when null.
         */
        fun openEditBaseInfo(dataOne: String?) {
            val fragment = ARouter.getInstance()
                .build("/work/EditBaseInfoFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra("KEY_DATA", dataOne)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 详情
         */
        fun openFindWorkerDetails(dataOne: String?) {
            // Puts dataOne under KEY_RELEASE_INFO_ID; the three variants below reuse this route
            // and key and add their own extras.
            val fragment = ARouter.getInstance()
                .build("/worker/findWorker/details")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra(
                        "KEY_RELEASE_INFO_ID",
                        dataOne
                    )
                }.startFragment(it.javaClass)
            }
        }

        /**
         * Each nullable argument is added only when non-null, while the subscribe flag is always
         * true; for example dataOne="a", dataTwo=null, labelId="b" gives KEY_RELEASE_INFO_ID, the
         * flag and KEY_SUBSCRIBE_LABEL_ID, with no push-token key.
         */
        fun openFindWorkerDetailsSubscribe(dataOne: String?, dataTwo: String?, labelId: String?) {
            val fragment = ARouter.getInstance()
                .build("/worker/findWorker/details")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    // putExtra still resolves to the outer FragmentIntentBuilder because String
                    // has no such member; the same holds for the two blocks below.
                    dataOne?.apply {
                        putExtra(
                            "KEY_RELEASE_INFO_ID",
                            dataOne
                        )
                    }
                    //标记从订阅页面过来的
                    putExtra(
                        "KEY_FROM_SUBSCRIBE_FIND_WORKER_HELPER",
                        true
                    )
                    dataTwo?.apply {
                        putExtra(
                            "KEY_SUBSCRIBE_FIND_WORKER_PUSH_TOKEN",
                            dataTwo
                        )
                    }
                    labelId?.apply {
                        putExtra(
                            "KEY_SUBSCRIBE_LABEL_ID",
                            labelId
                        )
                    }
                }.startFragment(it.javaClass)
            }
        }

        /**
         * Unlike openFindWorkerDetailsSubscribe, every key is put unconditionally, so null
         * arguments still reach the builder, and adGroupIndex is sent as an Int.
         */
        fun openFindWorkerDetailsWithAd(
            dataOne: String?,
            dataTwo: String?,
            labelId: String?,
            adGroupIndex: Int
        ) {
            val fragment = ARouter.getInstance()
                .build("/worker/findWorker/details")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra(
                        "KEY_RELEASE_INFO_ID",
                        dataOne
                    )
                    //标记从订阅页面过来的
                    putExtra(
                        "KEY_FROM_SUBSCRIBE_FIND_WORKER_HELPER",
                        true
                    )
                    putExtra("KEY_SUBSCRIBE_FIND_WORKER_PUSH_TOKEN", dataTwo)
                    //记录广告的groupIndex
                    putExtra(
                        "KEY_FIND_WORKER_AD_GROUP_INDEX",
                        adGroupIndex
                    )
                    putExtra(
                        "KEY_SUBSCRIBE_LABEL_ID",
                        labelId
                    )
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 找工详情
         */
        fun openFindWorkerDetailsWithType(dataOne: String?, dataTwo: Int) {
            // dataTwo goes under KEY_TYPE as an Int, whereas openInfoSetTop puts a String under
            // the same key name.
            val fragment = ARouter.getInstance()
                .build("/worker/findWorker/details")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra(
                        "KEY_RELEASE_INFO_ID",
                        dataOne
                    )
                    putExtra(
                        "KEY_TYPE",
                        dataTwo
                    )
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 找工记录
         */
        fun openFindWorkerRecord() {
            // Starts the record fragment with no extras; openWorkerList forwards here.
            val fragment = ARouter.getInstance()
                .build("/worker/findWorker/recode")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().startFragment(it.javaClass)
            }
        }

        /**
         * 添加工种
         */
        @JvmStatic
        fun openAddWorkTypeHelper(activity: Activity) {
            // Navigates via RouteBuilder with no extras; @JvmStatic exposes it to Java as a static
            // method, as for openHelperHomePage.
            RouteBuilder.create("/work_new/helper/add-work-type")
                .navigate(activity)
        }

        /**
         * 用工助手首页
         */
        @JvmStatic
        fun openHelperHomePage(activity: Activity) {
            RouteBuilder.create("/work_new/helper/home")
                .navigate(activity)
        }

        /**
         * 我的收藏
         */
        fun openMyCollect(activity: Activity, data: Int) {
            // data is sent as an Int under ROUTER_KEY_DATA, the same key openSearchKeyInfo uses
            // for its first argument.
            RouteBuilder
                .create("/work/MyCollectActivity")
                .putInt("ROUTER_KEY_DATA", data)
                .navigate(activity)
        }

        /**
         * 我的找活
         */
        fun openMyFindJobHome() {
            // Starts the fragment with no extras; toEditResume forwards here and
            // openMyFindJobHomeDefault repeats the same steps.
            val fragment = ARouter.getInstance()
                .build("/work/MyFindJobHomeFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().startFragment(it.javaClass)
            }
        }

        /**
         * 我的找活 位置最上
         */
        fun openMyFindJobHomeOnTop() {
            // Differs from openMyFindJobHome only by KEY_MY_FIND_JOB_CARD_AND_NEXT_IS_TOP set to
            // true.
            val fragment = ARouter.getInstance()
                .build("/work/MyFindJobHomeFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra(
                        "KEY_MY_FIND_JOB_CARD_AND_NEXT_IS_TOP",
                        true
                    )
                }.startFragment(it.javaClass)
            }
        }

        /**
         * Sends KEY_BOOLEAN as a real boolean true, while openInfoSetTop sends the same key as a
         * string.
         */
        fun openMyFindJobHomeWithBoolean() {
            val fragment = ARouter.getInstance()
                .build("/work/MyFindJobHomeFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra("KEY_BOOLEAN", true)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 从用户中心 进入我的找活
         */
        fun openMyFindJobHomeFromUserCenter() {
            // Adds only the user-center flag; the toolbar key is left unset.
            val fragment = ARouter.getInstance()
                .build("/work/MyFindJobHomeFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    //来自用户中心
                    putExtra("KEY_FROM_USER_CENTER_ROUTER", true)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 我的找活
         */
        fun openMyFindJobHomeDefault() {
            // Same steps as openMyFindJobHome: route only, no extras.
            val fragment = ARouter.getInstance()
                .build("/work/MyFindJobHomeFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().startFragment(it.javaClass)
            }
        }

        /**
         * 我的找活
         */
        fun openMyFindJobHomeWithToolbar(dataOne: Boolean) {
            // The caller's Boolean is passed straight through, so both true and false set the key;
            // the other MyFindJobHome entries leave it unset.
            val fragment = ARouter.getInstance()
                .build("/work/MyFindJobHomeFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    //是否带标题
                    putExtra("KEY_HAVE_TOOL_BAR", dataOne)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 置顶
         * 找活
         */
        fun openFindJobSetTop() {
            // No extras; toSetTop forwards here.
            val fragment = ARouter.getInstance()
                .build("/work/FindJobInfoModifySetTopFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().startFragment(it.javaClass)
            }
        }

        /**
         * 置顶
         */
        fun openInfoSetTop(dataOne: String?, dataTwo: Boolean?, dataThree: String) {
            // The arguments are not stored in parameter order: dataThree becomes KEY_TYPE and
            // dataOne becomes KEY_DATA_TWO.
            val fragment = ARouter.getInstance()
                .build("/work/InfoSetTopFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra("KEY_TYPE", dataThree)
                    putExtra(
                        "KEY_DATA_TWO",
                        dataOne
                    )
                    // The nullable Boolean is flattened to a String: null and false both give
                    // "false" and true gives "true", so the receiver cannot tell null from false.
                    putExtra(
                        "KEY_BOOLEAN",
                        (dataTwo ?: false).toString()
                    )
                }.startFragment(it.javaClass)
            }

        }

        /**
         * 找活集合页
         */
        fun openFindJob() {
            // Always sends KEY_HAVE_TOOL_BAR true, the opposite of the quick-release and regular
            // release routes; openWorkList forwards here.
            val fragment = ARouter.getInstance()
                .build("/work/FindJobFragment")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra("KEY_HAVE_TOOL_BAR", true)
                }.startFragment(it.javaClass)
            }
        }

        /**
         * 我的找工
         */
        fun openMyReleaseFindWorker(isFromUserCenter: Boolean = false) {
            // The flag goes under KEY_BOOLEAN, and openMyReleaseFindWorkerList calls this with the
            // default false.
            ARouter.getInstance()
                .build("/work/MyReleaseFindWorkerActivity")
                .withBoolean("KEY_BOOLEAN", isFromUserCenter)
                .navigation()
        }

        /**
         * 我的找工 来源用户中心
         */
        fun openMyReleaseFindWorkerFromUserCenter() {
            // Sets KEY_FROM_USER_CENTER_ROUTER to true and leaves KEY_BOOLEAN unset, whereas
            // openMyReleaseFindWorker(true) sets only KEY_BOOLEAN; the receiving activity's reads
            // decide which one takes effect.
            ARouter.getInstance()
                .build("/work/MyReleaseFindWorkerActivity")
                .withBoolean("KEY_FROM_USER_CENTER_ROUTER", true)
                .navigation()
        }

        /**
         * 我的二手机
         */
        fun openMyReleaseSecondHand(isFromUserCenter: Boolean = false) {
            // Same shape as openMyReleaseFindWorker on the second-hand route: the source flag goes
            // under KEY_BOOLEAN and is false unless given.
            ARouter.getInstance()
                .build("/work/MyReleaseSecondHandActivity")
                .withBoolean("KEY_BOOLEAN", isFromUserCenter)
                .navigation()
        }

        /**
         * 常规发布页面
         */
        fun openReleaseFindWorker(dataOne: String? = "") {
            // WorkNavigator.openWork calls this with no argument when its flag is false, so the
            // default applies; KEY_HAVE_TOOL_BAR is fixed to false.
            val fragment = ARouter.getInstance()
                .build("/work/findworker/fragment/ReleaseFindWorkerFragmentNew")
                .navigation() as? Fragment
            fragment?.let {
                FragmentIntentBuilder().apply {
                    putExtra("KEY_DATA", dataOne)
                    putExtra("KEY_HAVE_TOOL_BAR", false)
                }.startFragment(it.javaClass)
            }
        }
    }
}
