/*
 * Hosts the login screen: a tab strip over a pager holding an auth-code login page and an account
 * login page, plus an optional WeChat login button. `onCreate` reads the follow-up route
 * (`KEY_DATA`) and type (`KEY_TYPE`) from the intent and clears any stored user first. It then
 * builds the pages and wires the indicator to the pager. Login can complete through the view
 * model's `downloadCount` (via `initMachine`), an EventBus `LoginFinishEvent`, a `RESULT_OK`
 * activity result or a "true" mac-login event. Every one of these paths ends in `finishLogin`,
 * which closes the screen and navigates onward. WeChat results are stored on the shared
 * `LoginViewModel`, so a "not_exist" error can hand them to `BindTelActivity`.
 */
package com.daltato.loginnew

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.a_2
import com.daltato.adputting.AdPutting
import com.daltato.adputting.ChannelMatcher
import com.daltato.adputting.ChannelResolver
import com.daltato.common.UserManager
import com.daltato.common.activity.BaseWebViewActivity
import com.base.base.adpter.FragmentAdapter
import com.daltato.common.api.AppConfigRepository
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.prefs.UserSingleStore
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.loginnew.base.BaseLoginAppActivity
import com.daltato.loginnew.event.LoginFinishEvent
import com.daltato.loginnew.viewmodel.LoginViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.router.router.mac.MacCleanUserInfoService
import com.daltato.router.router.mac.MacLoginService
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.router.router.work.QuickReleaseRouter
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.ShareManager
import com.daltato.share.auth.ShareListener
import com.daltato.utils.ColorUtils
import com.base.util.ListUtils2
import com.daltato.utils.LogUtils
import com.daltato.utils.RxTimerUtils
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.json.JsonUtils
import com.daltato.utils.system.AppManager
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.text.StringValidator
import com.daltato.widget.CustomViewPager
import com.base.widget.magicindicator.MagicIndicator
import com.base.widget.magicindicator.ViewPagerHelper
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path; `onCreate` calls `ARouter.inject` on this instance.
 */
@Route(path = "/loginnew/phone_login")
class PhoneLoginActivity : BaseLoginAppActivity() {

    companion object Starter {
        /**
         * Packs the target route and type into the same extras that `readNextOpen` reads back. The
         * activity is started for result with request code 291, but `onActivityResult` only looks
         * at the result code.
         */
        fun startLogin(activity: Activity, data: String?, type: Int) {
            IntentBuilder.createFrom(activity, PhoneLoginActivity::class.java)
                .putString("KEY_DATA", data)
                .putInt("KEY_TYPE", type)
                .startForResult(291)
        }
    }

    /**
     * Created on the first `findViewCached` call and maps view id to view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private var lastBackPressTime: Long = 0

    /**
     * Kept so the "code_register" dialog can clear the account page's password.
     */
    private var accountFragment: AccountLoginFragment? = null

    /**
     * Route opened after login; it is also compared against the machine and main activity URIs to
     * pick the follow-up steps.
     */
    private var nextOpenUrl: String? = null
    private var viewPager: CustomViewPager? = null
    private var indicator: MagicIndicator? = null

    private val loginViewModel by lazy { getActivityViewModel(LoginViewModel::class.java) }

    private var isNewMember = false

    private val helper: AppConfigRepository = AppConfigRepository()

    /**
     * Stays -1 when the extra is absent. A value of 4 sets `sdkFlag`, and 8 also opens the main
     * activity in `finishLogin`.
     */
    private var nextOpenType: Int = -1

    private var titles: List<String> = ListUtils2.newArrayList()

    private var fragments: List<Fragment> = ListUtils2.newArrayList()

    /**
     * Read once in `onCreate`, with null turned into an empty string, and passed to `loginByWx`.
     */
    private var deviceId: String = ""

    /**
     * Gate that stops repeated WeChat taps; the handler below turns it back on.
     */
    private var canLogin: Boolean = true

    //延迟后重新允许微信登录
    private var handler = Handler(Handler.Callback {
        setCanLogin(true)
        false
    })

    private val eventViewModel by lazy { getAppViewModel(EventViewModel::class.java) }


    /**
     * `downloadCount` changes drive `initMachine`, which may finish the screen. The Boolean from
     * `loginStatus` is passed as the `isNewMember` argument of `reportJmLinkSource`, not the field
     * of the same name.
     */
    override fun onReady() {
        super.onReady()
        loginViewModel?.apply {
            loginRepository.downloadCount.observe(this@PhoneLoginActivity, Observer {
                initMachine()
            })
            loginStatus.observe(this@PhoneLoginActivity, Observer {
                reportJmLinkSource(this@PhoneLoginActivity, it)
            })
        }
    }

    /**
     * A "true" value closes the screen. Any other value is shown as a tip, and a null value throws
     * at `!!`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: TaggedValue<String>) {
        if (event.key == "KEY_MAC_LOGIN_SERVICE") {
            if (event.value == "true") {
                IntentBuilder.create().finish(this)
            } else {
                handleUiEvent(BaseError("NORMAL_TIPS_MSG", event.value!!))
            }
        }
    }

    protected fun getTitles() = titles

    /**
     * Binds the layout to the view model and exposes `ClickProxy` to the layout as `click`.
     */
    override fun getBindingConfig(): BindingConfig =
        BindingConfig(R.layout.login_activity_login, BR.vm, loginViewModel)
            .addExtraBinding(BR.click, ClickProxy())

    fun loginDeviceId() = deviceId

    fun isNewMember() = isNewMember

    /**
     * On Huawei channels the WeChat button refuses to start until this box is ticked.
     */
    fun isPrivacyChecked() = findViewCached<AppCompatCheckBox>(R.id.checkboxPrivacy).isChecked

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: LoginFinishEvent) {
        finishLogin()
    }

    /**
     * `finishLogin` runs for any `RESULT_OK`, whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            finishLogin()
        }
    }

    /**
     * Double press to exit. For example, a first press at 10000 ms (last is 0) shows the hint and
     * stores 10000; a second press at 11500 ms is 1500 ms later, which is not over 2000, so the
     * app exits.
     */
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastBackPressTime > 2000) {
            ToastUtils2(baseContext).showLong("再按一次退出程序")
            lastBackPressTime = currentTimeMillis
        } else {
            AppManager.getInstance().appExit(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The route extras are read before the user data is cleared, so each time this screen
        // opens it starts signed out but still knows where to go next.
        readNextOpen(intent)
        cleanUserInfo()

        // Unregistered in `onDestroy`.
        EventBus.getDefault().register(this)
        ARouter.getInstance().inject(this)
        // Ad-channel installs count as new members for WeChat login.
        isNewMember = ChannelMatcher.instance.isAdChannel(this@PhoneLoginActivity)
        deviceId = StringStore.store.get() ?: ""

        indicator = findViewById(R.id.indicator)
        viewPager = findViewById(R.id.viewPager)

        val sms = getString(R.string.login_auth_code_login)
        val account = getString(R.string.login_account_login)

        titles = listOf(sms, account)
        fragments = listOf(
            AuthCodeLoginFragment(),
            AccountLoginFragment().also { accountFragment = it }
        )

        if (ListUtils2.isEmpty(fragments)) {
            return
        }

        val adapter = FragmentAdapter(supportFragmentManager, fragments, titles)
        viewPager!!.adapter = adapter
        // A limit of 4 is above the page count, so both pages stay alive while swiping.
        viewPager!!.offscreenPageLimit = 4

        setTitle("登录/注册")
        applyTitleColor(baseContext, R.color.colorTextBlack)
        setToolbarColor(R.color.white)
        setNavigationIcon(R.drawable.login_svg_black_back_s)
        StatusBarUtils.setLightMode(this, true)
        // `sdkFlag` is true only when the type is 4; `finishLogin` checks it.
        loginViewModel?.apply {
            sdkFlag = nextOpenType == 4
        }

        window.decorView.setBackgroundColor(resources.getColor(R.color.white))

        findViewCached<CustomViewPager>(R.id.viewPager).setHeightWrap(true)

        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The indicator line is 36 dp high with a radius of half that, which draws a pill
                // behind the title. At density 3 that gives a height of 108 px and a radius of 54.
                val pillHeight = ScreenUtil.dpToPx(context, 36f).toFloat()
                indicator.apply {
                    lineHeight = pillHeight
                    roundRadius = pillHeight / 2
                    setColors(this@PhoneLoginActivity.resources.getColor(R.color.colorPrimary))
                }
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val clipPagerTitleView = ClipPagerTitleView(context)
                clipPagerTitleView.run {
                    text = titles[index]
                    setPadding(
                        ScreenUtil.dpToPx(context, 20f).toInt(),
                        0,
                        ScreenUtil.dpToPx(context, 20f).toInt(),
                        0
                    )
                    // The size is converted from dp and then scaled by `fontScaleRatio`.
                    textSize = ScreenUtil.dpToPx(context, 14f) * ScreenUtil.fontScaleRatio
                    textColor = Color.parseColor("#B0B0B0")
                    // Title text is drawn white where it overlaps the pill.
                    clipColor = this@PhoneLoginActivity.resources.getColor(R.color.white)
                    setOnClickListener {
                        findViewCached<CustomViewPager>(R.id.viewPager).currentItem = index
                    }
                }
                return clipPagerTitleView
            }
        }

        findViewCached<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        ViewPagerHelper.bind(
            findViewCached(R.id.indicator),
            findViewCached(R.id.viewPager)
        )
        findViewCached<CustomViewPager>(R.id.viewPager).setScanScroll(false)

        // A true `KEY_BOOLEAN` opens the account page, index 1, instead of the code page.
        if (intent?.getBooleanExtra("KEY_BOOLEAN", false) == true) {
            findViewCached<CustomViewPager>(R.id.viewPager).currentItem = 1
        }

        // The other-login row and its WeChat button are set up only when the WeChat package is
        // installed.
        if (ColorUtils.isAppInstalled(baseContext, "com.tencent.mm")) {
            findViewCached<RelativeLayout>(R.id.rlOtherLogin).visibility = View.VISIBLE
            findViewCached<ImageView>(R.id.ivWxLogin).setOnClickListener {
                if (ChannelMatcher.instance.isHuawei(this@PhoneLoginActivity) && !isPrivacyChecked()) {
                    ToastUtils2(this@PhoneLoginActivity).showLong("请勾选已阅读并同意隐私协议")
                    return@setOnClickListener
                }
                // WeChat login starts only from the callback of the permission service. If that
                // service cannot be resolved, the tap does nothing.
                val service =
                    UriRouter.getService(IRequestPermissionService::class.java)
                service?.show(
                    this@PhoneLoginActivity, permission = "android.permission.READ_PHONE_STATE"
                ) { _, _ -> loginWithWeChat(baseContext) }
            }
        }

        findViewCached<ImageView>(R.id.imgClose).setOnClickListener {
            finish()
        }

        if (ChannelMatcher.instance.isHuawei(this)) {
            findViewCached<RelativeLayout>(R.id.rlPrivacy).visibility = View.VISIBLE
        }

    }

    /**
     * Pending re-enable messages are removed so the handler cannot call `setCanLogin` after
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        a_2.b().f()
        handler.apply {
            removeCallbacksAndMessages(null)
        }
    }

    /**
     * `KEY_DATA` is used twice here: as a phone prefill when it passes phone validation, and as
     * the next route through `readNextOpen`. The page resets to the code tab, and `sdkFlag` is
     * recomputed from the new type.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.apply {
            getStringExtra("KEY_DATA")?.let { data ->
                if (StringValidator.isValidPhone(data)) {
                    loginViewModel?.phone?.value = data
                }
            }
            setCurrentPage(0)
            readNextOpen(this)
            loginViewModel?.sdkFlag = nextOpenType == 4
        }
    }

    fun setCanLogin(canLogin: Boolean) {
        this.canLogin = canLogin
    }

    private fun getEventModel() = eventViewModel

    /**
     * "not_exist" hands the stored WeChat details to the bind-phone screen and closes this one.
     * "code_register" shows a dialog whose confirm clears the password and switches to the code
     * page. All other codes go to the base handler.
     */
    override fun handleUiEvent(baseError: BaseError?) {
        when (baseError?.code) {
            "not_exist" -> {
                startBindTelActivity()
                finish()
                return
            }
            "code_register" -> {
                showCommonDialog {
                    message = baseError?.msg.orEmpty()
                    setOnConfirm {
                        accountFragment?.clearPassword()
                        setCurrentPage(0)
                    }
                }
                return
            }
        }
        super.handleUiEvent(baseError)
    }

    /**
     * Looks up each id with `findViewById` once and caches the result. A null result is also
     * cached but searched again on the next call. The cast to `T` is unchecked, so a wrong type
     * fails where the result is used.
     */
    fun <T : View> findViewCached(id: Int): T {
        var view: View?
        if (viewCache == null) {
            viewCache = HashMap()
        }
        view = viewCache!![id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view as T
    }

    /**
     * For new members it registers with `AdPutting` using the current uid and channel. It then
     * reports the stored link source only when both the source and the object id are non-empty.
     */
    private fun reportJmLinkSource(context: Context, isNewMember: Boolean) {
        if (isNewMember) {
            AdPutting.instance.register(
                context,
                UserManager.getInstance().uid,
                ChannelResolver.instance.getChannel(context),
            )
            val source =
                UserSingleStore.getStorage().getString(
                    "TYPE_JMLINK_M_SOURCE",
                    ""
                )
            val sourceObjId =
                UserSingleStore.getStorage().getString(
                    "TYPE_JMLINK_M_SOURCE_OBJ_ID",
                    ""
                )
            if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(sourceObjId)) {
                loginViewModel?.reportJmStatistics(this@PhoneLoginActivity, source!!, sourceObjId!!)
            }
        }
    }

    /**
     * Clears the user manager both before and after the mac clean-user service runs.
     */
    private fun cleanUserInfo() {
        //清除用户数据
        UserManager.getInstance().clear()
        UriRouter.getService(MacCleanUserInfoService::class.java)?.clearUserInfo()
        UserManager.getInstance().clear()
    }

    inner class ClickProxy {

        /**
         * Appends the privacy path to the configured web base URL.
         */
        fun openPrivacyPolicy() {
            BaseWebViewActivity.startWithTitle(
                this@PhoneLoginActivity,
                helper.webUrlOrDefault + "/privacy-agreement/",
                "隐私政策"
            )
        }

    }

    /**
     * Debounce: a tap at 0 ms turns the gate off, and the handler turns it back on at 600 ms, so a
     * tap at 300 ms is ignored. Results come back through the listener below on channel 3.
     */
    private fun loginWithWeChat(context: Context) {
        if (canLogin) {
            setCanLogin(false)
            handler.sendEmptyMessageDelayed(0, 600L)

            ShareManager.ShareClient
                .with(this)
                .auth()
                .setChannel(3)
                .setListener(object : ShareListener {
                    // Stores the WeChat identity fields on the view model. `startBindTelActivity`
                    // reads them later if the account does not exist yet.
                    override fun onComplete(tag: Int, userInfo: Map<String, String>) {
                        loginViewModel?.apply {
                            a_2.b().a()
                            wxOpenId = userInfo["openid"]
                            wxAvatarUrl = userInfo["headimgurl"]
                            wxNickname = userInfo["nickname"]
                            wxUnionId = userInfo["unionid"]
                            // Passes the ad-channel flag and the stored device id with the WeChat
                            // identity.
                            loginByWx(isNewMember(), loginDeviceId())
                        }
                    }

                    override fun onError(tag: Int, msg: String) {
                        loginViewModel?.postNormalTips(msg)
                    }

                    override fun onCancel(tag: Int) {
                        loginViewModel?.postNormalTips("登录取消")
                    }

                    override fun onSuccess(tag: Int) {
                    }

                })
                .register()
            RxTimerUtils.timer(10000L)
        }
    }

    /**
     * The machine login runs only when the `login_init_machine` string resource equals "init". It
     * uses the freshly stored user fields.
     */
    private fun initMachine() {
        val platForm = getString(R.string.login_init_machine)
        if (platForm == "init") {
            val macLoginService = ARouter.getInstance().build("/machine/service/register")
                .navigation() as MacLoginService?
            macLoginService?.login(
                UserManager.getInstance().tel,
                UserManager.getInstance().headImgUrl,
                UserManager.getInstance().username,
                UserManager.getInstance().uid
            )
        }
        // When the next route is the machine main screen, the screen stays open here.
        if (!TextUtils.equals(nextOpenUrl, "daltato://daltato/machine/MachineMainActivity")) {
            finishLogin()
        }
    }

    /**
     * Closes the screen, then opens `nextOpenUrl` if one was given. The main activity is also
     * opened on the "find_worker" tab for the main route or type 8.
     */
    private fun finishLogin() {
        IntentBuilder.create().finish(this)
        nextOpenUrl?.also {
            LogUtils.logObject("Login: $it")
            ARouter.getInstance().build(Uri.parse(it)).navigation()
        }
        if ("daltato://daltato/main/MainActivity" == nextOpenUrl || nextOpenType == 8) {
            MainNavigator.openMainActivity(this, "find_worker")
        }

        // Quick release opens only for SDK entry when resume info exists and `haveResume` is
        // false.
        if (loginViewModel?.sdkFlag == true && (loginViewModel?.toResumeInfo) != null && loginViewModel?.haveResume == false) {
            (loginViewModel?.toResumeInfo)?.let {
                QuickReleaseRouter.openQuickRelease(
                    JsonUtils.toJson2(mapOf("id" to it.provinces_id, "name" to it.provinces_txt)),
                    JsonUtils.toJson2(mapOf("id" to it.occ, "name" to it.occ_txt))
                )
            }
        }

        getEventModel().toggleEvent.value = 2

    }

    fun setCurrentPage(position: Int) {
        findViewCached<CustomViewPager>(R.id.viewPager).currentItem = position
    }

    /**
     * Missing extras give a null URL and a type of -1.
     */
    private fun readNextOpen(intent: Intent) {
        nextOpenUrl = intent.getStringExtra("KEY_DATA")
        nextOpenType = intent.getIntExtra("KEY_TYPE", -1)
        LogUtils.logObject("nextOpenUrl $nextOpenUrl")
        LogUtils.logObject("nextOpenType $nextOpenType")
    }

    /**
     * Forwards the WeChat fields and the pending route, so the bind flow can continue to the same
     * destination.
     */
    private fun startBindTelActivity() {
        BindTelActivity.start(
            this@PhoneLoginActivity,
            loginViewModel?.wxNickname,
            loginViewModel?.wxUnionId,
            loginViewModel?.wxOpenId,
            loginViewModel?.wxAvatarUrl,
            nextOpenType,
            nextOpenUrl
        )
    }
}
