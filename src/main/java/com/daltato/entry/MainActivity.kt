/*
 * Runs the app's main tabbed screen, which holds four bottom tabs and four matching fragments,
 * each keyed by an index code such as "find_worker" or "waa". Tab order is shared by createTabs,
 * createFragments, getTabIndex and getIndexCode, so the four must change together. onCreate builds
 * the badge views, and the observers registered in onReady update them later through nullable
 * fields, so a badge whose tab was not found is skipped without error. The screen also collects
 * device IDs, starts push after a location-permission event, launches a WeChat mini program on
 * request, handles back-to-exit and shows a dialog when login has expired. currentIndexCode is
 * written into the saved state and replayed through selectTab when the activity is re-created.
 */
package com.daltato.entry

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.work.phone.CallNumber
import app.work.phone.DialNumber
import com.alibaba.android.arouter.facade.annotation.Route
import com.bun.miitmdid.core.MdidSdkHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltato.adputting.AdPutting
import com.daltato.common.AppVest
import com.daltato.common.CommonData
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.entity.BaseErrCodeEntity
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.prefs.KeywordMatchStore
import com.daltato.common.storage.keyedstore.KeyedStore
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.common.storage.pair.KeyFlagPair
import com.daltato.entry.base.BaseMainActivity
import com.daltato.entry.init.initSdk
import com.daltato.entry.init.newBottomTab
import com.daltato.entry.push.PushMessageHandler
import com.daltato.entry.vm.MainViewModel
import com.daltato.push.PushManager
import com.daltato.router.core.UriRouter
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.router.usercenter.JGGameInitService
import com.daltato.scafold.BaseError
import com.daltato.usercenternew.UserCenterFragment
import com.daltato.utils.ActivityUtils
import com.daltato.utils.LogUtils
import com.daltato.utils.event.EventHub
import com.base.widget.SimpleTitleView
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.launch.WorkNoteBookListFragment
import com.daltato.workandaccount.entity.WaaJumpWxMiniEvent
import com.daltato.work.findjob.watch.FindJobListFragment
import com.daltato.worknew.findworker.FindWorkerListFragment
import q.rorbin.badgeview.QBadgeView

@Route(path = "/main/MainActivity")
class MainActivity : BaseMainActivity() {

    /**
     * Millisecond time of the last back press that showed the exit tip. It starts at 0, so the
     * first press always shows the tip.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Badge fields stay null until initBadges finds the matching tab, and every update reaches
     * them with ?. calls.
     */
    private var findWorkerBadge: QBadgeView? = null
    private var findJobBadge: QBadgeView? = null
    private var waaBadge: QBadgeView? = null
    private var userCenterBadge: QBadgeView? = null
    private var messageBadge: QBadgeView? = null

    /**
     * Passed to observeViewModel in onCreate and shared by the observers, the resume reload and
     * the back-press tip.
     */
    private val mainViewModel = MainViewModel()

    /**
     * Lazy, so getViewModel runs on first use in onReady; initPushAfterLocation fetches it
     * separately.
     */
    private val eventViewModel by lazy {
        getViewModel(EventViewModel::class.java)
    }

    override fun onReady() {
        super.onReady()
        mainViewModel.newWaaUserLiveData.observe(this) { }
        CommonData.userCenterCount.observe(this) {
            // Logged-out users always see 0. For example, a count of 5 while logged out becomes 0
            // before updateUserCenterBadge runs.
            updateUserCenterBadge(it.takeIf { UserDataModel.getInstance().isLoggedIn } ?: 0)
        }
        eventViewModel.toggleEvent.observeEvent(this) {
            // A null toggle value is ignored. Types two or three upload the device token and
            // re-check the new waa user state; any other type clears the waa badge.
            if (it == null) return@observeEvent
            if (UserDataModel.isTypeTwoOrThree(it)) {
                if (StringStore.store.get("").isNullOrEmpty()) {
                    ActivityUtils.getImei(this)?.apply {
                        StringStore.store.setDeviceId(this)
                    }
                }
                mainViewModel.uploadDeviceToken()
                mainViewModel.checkIsNewWaaUser()
            }else{
                waaBadge?.k(false)
            }
        }
        CommonData.JPushTokenData.observe(this) {
            // The token is stored on the view model before the upload, so uploadDeviceToken sends
            // the new value.
            mainViewModel.deviceToken = it
            mainViewModel.uploadDeviceToken()
        }
        // 监听消息数
        CommonData.messageCount.observe(this) {
            updateMessageBadge(it.takeIf { UserDataModel.getInstance().isLoggedIn } ?: 0)
        }

        EventHub.forOwner(this).ofType(DialNumber::class.java).subscribe {
            // An empty, null or "0" number is treated as nothing pending. Any other number sets
            // the find-worker badge with w("").
            if (it?.number.isNullOrEmpty() || it?.number == "0") {
                findWorkerBadge?.k(false)
            } else {
                findWorkerBadge?.w("")
            }
        }
        EventHub.forOwner(this).ofType(CallNumber::class.java).subscribe {
            if (it?.number.isNullOrEmpty() || it?.number == "0") {
                findJobBadge?.k(false)
            } else {
                findJobBadge?.w("")
            }
        }
        EventHub.forOwner(this).ofType(KeyFlagPair::class.java).subscribe {
            // Only the "KEY_GET_LOC_PERMISSION" pair starts push setup. Other KeyFlagPair events
            // are ignored.
            if (it != null && "KEY_GET_LOC_PERMISSION" == it.key) {
                initPushAfterLocation()
            }
        }
        //------------------------------ 唤起微信小程序 Start ----------------------------------//
        EventHub.forOwner(this).ofType(WaaJumpWxMiniEvent::class.java).subscribe {
            val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
            // Failures from handleIntent are only printed, so the mini-program request below is
            // still built and sent.
            try {
                api.handleIntent(intent, object : IWXAPIEventHandler {
                    override fun onReq(req: BaseReq) {}

                    override fun onResp(resp: BaseResp) {}
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_WX_MINI_PROGRAM_ID" //小程序原始ID
            req.path = "/pages/index/index?source=android" //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            // On HUAWEI, Huawei and HONOR brands, WeChat is opened before sendReq. When WeChat is
            // missing, a toast is shown, but sendReq still runs after either branch.
            if (api.isWXAppInstalled) {
                val brand = Build.BRAND
                if ("HUAWEI" == brand || "Huawei" == brand || "HONOR" == brand) {
                    api.openWXApp()
                }
            } else {
                Toast.makeText(this, "未安装微信", Toast.LENGTH_LONG).show()
            }
            api.sendReq(req)
        }
        //------------------------------ 唤起微信小程序 End  ----------------------------------//
    }
    /**
     * Tab positions 0 to 3 must match the fragment order in createFragments and the codes in
     * getTabIndex and getIndexCode.
     */
    override fun createTabs(): List<SimpleTitleView> {
        return listOf(
            newBottomTab(
                title = "找活",
                imageRes = R.mipmap.app_gdzh_ic_find_worker_select_false,
                pressImageRes = R.mipmap.app_gdzh_ic_find_worker_select_true,
                listener = { selectTab("find_worker") }
            ),
            newBottomTab(
                title = "招工",
                imageRes = R.mipmap.app_gdzh_ic_find_job_select_false,
                pressImageRes = R.mipmap.app_gdzh_ic_find_job_select_true,
                listener = { selectTab("find_job") }
            ),
            newBottomTab(
                title = "记工记账",
                imageRes = R.mipmap.app_gdzh_ic_waa_select_false,
                pressImageRes = R.mipmap.app_gdzh_ic_waa_select_true,
                listener = { selectTab("waa") }
            ),
            newBottomTab(
                title = "个人中心",
                imageRes = R.mipmap.app_gdzh_ic_user_center_find_worker_select_false,
                pressImageRes = R.mipmap.app_gdzh_ic_user_center_find_worker_select_true,
                listener = { selectTab("user_center") }
            )
        )
    }

    /**
     * Each fragment gets the same index_code as its tab's selectTab call.
     */
    override fun createFragments(): List<Fragment> {
        return listOf(
            FindWorkerListFragment().apply {
                arguments = Bundle().apply {
                    putString("index_code", "find_worker")
                }
            },
            FindJobListFragment().apply {
                arguments = Bundle().apply {
                    putString("index_code", "find_job")
                }
            },
            WorkNoteBookListFragment(this).apply {
                arguments = Bundle().apply {
                    putString("index_code", "waa")
                }
            },
            UserCenterFragment().apply {
                arguments = Bundle().apply {
                    putString("index_code", "user_center")
                }
            }
        )
    }

    /**
     * "message" shares position 3 with "user_center". Any unknown code falls back to the first
     * tab.
     */
    override fun getTabIndex(indexCode: String): Int {
        return when (indexCode) {
            "find_worker" -> 0
            "find_job" -> 1
            "waa" -> 2
            "user_center" -> 3
            "message" -> 3
            else -> 0
        }
    }

    /**
     * Every tab except find_worker is tracked.
     */
    override fun shouldTrackTab(indexCode: String): Boolean {
        return indexCode != "find_worker"
    }

    /**
     * Holds INDEX_NOTHING until the first onTabSelected and is saved in onSaveInstanceState.
     */
    private var currentIndexCode: String = INDEX_NOTHING

    override fun onTabSelected(indexCode: String) {
        super.onTabSelected(indexCode)
        currentIndexCode = indexCode
        // Selecting any tab other than find_job removes entry "12" from KeyedStore. Selecting
        // find_job keeps it.
        if (indexCode != "find_job") {
            KeyedStore.store.remove("12")
        }
        // 记工记账Tab特殊处理徽章
        if (indexCode == "waa") {
            // Opening the waa tab clears its badge and hides PresentExpUtil's view.
            waaBadge?.k(false)
            PresentExpUtil.hidePresentExp()
        }
    }
    //未登录时拦截所有触摸事件
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true marks the event as consumed, so when logged out neither the children nor
        // super ever receive it.
        return if (UserDataModel.getInstance().isLoggedIn) {
            super.dispatchTouchEvent(ev)
        } else {
            true
        }
    }

    /**
     * This is the inverse of getTabIndex for 0 to 3. "message" never comes back, and any other
     * index gives "nothing", the same string as INDEX_NOTHING.
     */
    override fun getIndexCode(index: Int): String {
        return when (index) {
            0 -> "find_worker"
            1 -> "find_job"
            2 -> "waa"
            3 -> "user_center"
            else -> "nothing"
        }
    }
    /**
     * initSdk runs every time. The push client is set up only when no token is stored yet and the
     * region check passes. Its token callback writes JPushTokenData, which fires the observer in
     * onReady that uploads the token. Push payloads become integerEvent values, and non-numeric
     * text becomes null through toIntOrNull. jPushInitialized is set to true even when push setup
     * is skipped.
     */
    private fun initPushAfterLocation() {
        initSdk()
        if (CommonData.JPushTokenData.value.isNullOrEmpty() && AppVest.RegionUtils.isJPushRegion()) {
            PushManager.init(this) { CommonData.JPushTokenData.value = it }
            PushManager.setListener(PushMessageHandler {
                getViewModel(EventViewModel::class.java).integerEvent.value = it.toIntOrNull()
            })
        }
        CommonData.jPushInitialized = true
    }

    /**
     * Each badge is created only when findTabByIndexCode returns a tab. find_worker and find_job
     * share createBadgeView, while the message badge is configured inline with the same values as
     * the waa badge except y(1f, 0f, true).
     */
    private fun initBadges() {
        findTabByIndexCode("find_worker")?.let { tab ->
            findWorkerBadge = createBadgeView(tab)
        }
        findTabByIndexCode("find_job")?.let { tab ->
            findJobBadge = createBadgeView(tab)
        }
        findTabByIndexCode("waa")?.let { tab ->
            waaBadge = createWaaBadge(tab)
        }
        findTabByIndexCode("user_center")?.let { tab ->
            userCenterBadge = createUserCenterBadge(tab)
        }
        findTabByIndexCode("message")?.let { tab ->
            messageBadge = QBadgeView(this).apply {
                b(tab)
                t(Gravity.END or Gravity.TOP)
                s(Color.parseColor("#FF6363"))
                v(4f, true)
                x(8f, true)
                y(1f, 0f, true)
                z(false)
                u(0)
            }
        }
    }

    /**
     * Uses smaller v and x values than the other badges. It ends with w("") and k(false), the same
     * calls the DialNumber and CallNumber handlers make, so a new badge starts in the state those
     * handlers use for a "0" or empty number.
     */
    private fun createBadgeView(target: View): QBadgeView {
        return QBadgeView(this).apply {
            b(target)
            t(Gravity.END or Gravity.TOP)
            s(Color.parseColor("#FF6363"))
            v(3f, true)
            x(6f, true)
            y(15f, 3f, true)
            z(false)
            w("")
            k(false)
        }
    }

    /**
     * createWaaBadge and createUserCenterBadge pass identical values; only the order of the z and
     * y calls differs.
     */
    private fun createWaaBadge(target: View): QBadgeView {
        return QBadgeView(this).apply {
            b(target)
            t(Gravity.END or Gravity.TOP)
            s(Color.parseColor("#FF6363"))
            v(4f, true)
            x(8f, true)
            y(10f, 0f, true)
            z(false)
            u(0)
        }
    }

    private fun createUserCenterBadge(target: View): QBadgeView {
        return QBadgeView(this).apply {
            b(target)
            t(Gravity.END or Gravity.TOP)
            s(Color.parseColor("#FF6363"))
            v(4f, true)
            x(8f, true)
            z(false)
            y(10f, 0f, true)
            u(0)
        }
    }

    /**
     * The IMEI, when available, is stored first. MdidSdkHelper.InitSdk's return code is logged.
     * Its callback runs only when id is non-null: it reads oaid (any exception leaves it null),
     * starts AdPutting, and then overwrites the stored device ID with oaid, else imei, else "",
     * before calling shutDown.
     */
    private fun initDeviceIds() {
        ActivityUtils.getImei(this)?.apply { StringStore.store.setDeviceId(this) }
        LogUtils.logObject("TurboLog : 返回码${
            MdidSdkHelper.InitSdk(this, true) { _, id ->
                if (id != null) {
                    var oaId: String? = null
                    try {
                        oaId = id.oaid
                    } catch (e: java.lang.Exception) {

                    }

                    val imei: String? = ActivityUtils.getImei(this)
                    AdPutting.start(this, oaId, ActivityUtils.getChannel(), imei)

                    StringStore.store.setDeviceId(oaId ?: imei ?: "")
                    LogUtils.logObject("TurboLog : oaid:$oaId")
                    id.shutDown()
                }

            }
        }")
    }

    /**
     * Counts above 99 show text instead of a number. For example, 150 gives u(0) and w("99+"),
     * while 42 gives w("") and u(42).
     */
    private fun updateMessageBadge(count: Int) {
        if (count > 99) {
            messageBadge?.u(0)
            messageBadge?.w("99+")
        } else {
            messageBadge?.w("")
            messageBadge?.u(count)
        }
    }

    /**
     * The same pattern as the message badge with a cap of 9. For example, 12 gives u(0) and
     * w("9+").
     */
    private fun updateUserCenterBadge(count: Int) {
        if (count > 9) {
            userCenterBadge?.u(0)
            userCenterBadge?.w("9+")
        } else {
            userCenterBadge?.w("")
            userCenterBadge?.u(count)
        }
    }

    /**
     * A non-empty saved tab code is replayed through selectTab. Because onSaveInstanceState never
     * writes an empty string, this includes "nothing".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 崩溃恢复逻辑
        savedInstanceState?.getString("crash_index_code")
            ?.takeIf { it.isNotEmpty() }
            ?.let { selectTab(it) }
        observeViewModel(mainViewModel)
        //初始化DeviceIds
        initDeviceIds()
        // clickLogin runs only for a user who is already logged in.
        if (UserDataModel.getInstance().isLoggedIn) {
            mainViewModel.clickLogin()
        }
        UriRouter.getService(JGGameInitService::class.java)?.init()
        KeywordMatchStore.storage.remove("math_key")
        // 初始化徽章视图
        initBadges()
        mainViewModel.checkIsNewWaaUser()
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // OPPO devices below SDK 23 leave through super.onBackPressed without the double-press
            // check.
            if ("OPPO" == ActivityUtils.getBrand() && ActivityUtils.getSdkInt() < 23) {
                super.onBackPressed() //Oppo兼容23之前的版本
            } else {
                val currentMillis = System.currentTimeMillis()
                // For example, a press at 10000 ms shows the tip. A second press at 11500 ms (a
                // gap of 1500) finishes the activity, while one at 13000 ms (a gap of 3000) shows
                // the tip again and resets the time.
                if (currentMillis - lastBackPressTime > 2000) {
                    mainViewModel.postNormalTips("再按一次退出程序")
                    lastBackPressTime = currentMillis
                } else {
                    this.finish()
                }
            }
            // Back is always consumed here, so super.onKeyUp never sees it.
            return true
        }
        return super.onKeyUp(keyCode, event)
    }


    /**
     * Starts true. Besides tracking resume state, it also acts as a one-shot guard in
     * handleUiEvent.
     */
    private var isResumed = true

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // The initial data reloads on every resume, not just the first.
        mainViewModel.loadInitialData()
        isResumed = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The saved value is the last selected tab code, or INDEX_NOTHING if none was selected.
        // It is non-empty, so onCreate passes it to selectTab after a restore.
        outState.putString("crash_index_code", currentIndexCode)

    }


    /**
     * A login-timeout error shows the dialog only while resumed, and clearing isResumed stops
     * further timeout errors from stacking dialogs until the next onResume. Cancel clears the user
     * data and then opens login; confirm opens login with code 8 without clearing. Every other
     * error goes to the base handler.
     */
    override fun handleUiEvent(error: BaseError?) {
        if (error?.code == BaseErrCodeEntity.CODE_LOGIN_OVER_TIME) {
            // 配置登录状态相关处理
            if (!isResumed) return
            isResumed = false
            showCommonDialog {
                message = error?.msg.orEmpty()
                setOnCancel {
                    UserDataModel.getInstance().clear()
                    LoginNavigator.openByCode(this@MainActivity)
                }
                setOnConfirm {
                    LoginNavigator.openByCode(this@MainActivity, 8)
                }
            }
        } else {
            super.handleUiEvent(error)
        }
    }

    companion object {
        private const val INDEX_NOTHING = "nothing"
    }
}
