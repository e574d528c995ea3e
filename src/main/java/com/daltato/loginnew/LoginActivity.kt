/*
 * Runs a login screen that first tries the one-key login SDK. It falls back to PhoneLoginActivity
 * when LoginInit.loginReady is false, when the SDK reports a launch code other than 1000, or when
 * the user picks another way. onCreate and onNewIntent read KEY_DATA and KEY_TYPE, then either
 * open the SDK auth page configured by buildAuthUiConfig or hand off to phone login. One-key and
 * WeChat results go to LoginViewModel. registerMachine, reached from the one-key callback or the
 * downloadCount observer, then calls finishLogin, which closes the screen and routes to
 * nextOpenUrl. Errors come back through handleUiEvent and the EventBus handlers, which choose
 * between phone login, BindTelActivity and an error dialog.
 */
package com.daltato.loginnew

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.g.g_2
import com.chuanglan.shanyan_sdk.g.i
import com.google.gson.JsonParser
import com.daltato.adputting.AdPutting
import com.daltato.adputting.ChannelMatcher
import com.daltato.adputting.ChannelResolver
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.prefs.DefaultStore
import com.daltato.common.prefs.UserSingleStore
import com.daltato.common.storage.keyedstore.KeyedStore
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.loginnew.base.BaseLoginAppActivity
import com.daltato.loginnew.event.FinishLoginEvent
import com.daltato.loginnew.viewmodel.LoginViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.core.main.MainNavigator
import com.daltato.router.core.tagged.TaggedValue
import com.daltato.router.router.mac.MacCleanUserInfoService
import com.daltato.router.router.mac.MacLoginService
import com.daltato.router.router.work.QuickReleaseRouter
import com.daltato.scafold.BaseError
import com.daltato.scafold.MvvmBaseApplication
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.share.ShareManager
import com.daltato.share.auth.ShareListener
import com.daltato.utils.LogUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.intent.IntentBuilder
import com.daltato.utils.ColorUtils
import com.daltato.utils.json.JsonUtils
import com.daltato.utils.system.AppManager
import com.daltato.utils.system.ScreenUtil2
import com.daltato.utils.system.ScreenUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/loginnew/LoginHomeFragment")
class LoginActivity : BaseLoginAppActivity() {

    /**
     * Every use goes through ?., so view-model calls are skipped rather than failing when
     * getActivityViewModel yields null.
     */
    private val loginViewModel by lazy { getActivityViewModel(LoginViewModel::class.java) }

    /**
     * Route opened by finishLogin after a successful login; null when the caller sent no KEY_DATA.
     */
    @Autowired(name = "KEY_DATA")
    @JvmField
    var nextOpenUrl: String? = null

    /**
     * Stays -1 when KEY_TYPE is absent; 4 turns on loginViewModel.sdkFlag and 8 forces
     * MainNavigator.openMainActivity in finishLogin.
     */
    @Autowired(name = "KEY_TYPE")
    @JvmField
    var nextOpenType: Int = -1

    /**
     * Read once in onCreate from ChannelMatcher.isAdChannel and passed to both oneKeyLogin and
     * loginByWx.
     */
    var adPermitted = false
    /**
     * Empty string when StringStore holds nothing, so the login calls always receive a non-null
     * token.
     */
    var deviceToken = ""
    /**
     * Throttle for loginWithWeChat: cleared on a tap and set back to true by timeoutHandler 700 ms
     * later, so a second tap inside that window is ignored.
     */
    var canLogin = true
    /**
     * Only the isHuawei checkbox callback changes this; loginWithWeChat refuses to start on that
     * channel until it is true.
     */
    private var agreementChecked = false
    /**
     * Any message reaching this handler re-enables WeChat login; returning false lets the Handler
     * still run its own handleMessage afterwards.
     */
    private val timeoutHandler = Handler(Handler.Callback {
        canLogin = true
        return@Callback false
    })

    /**
     * App-scoped, so the booleanEvent and toggleEvent values set here reach observers outside this
     * activity.
     */
    private val eventViewModel by lazy { getAppViewModel(EventViewModel::class.java) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KeyedStore.store.remove("12")
        val intent = intent
        // Fills nextOpenUrl and nextOpenType from the raw extras first; the ARouter inject below
        // reads the same two keys.
        readIntentExtras(intent)
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        //采用活动间跳转时
        //在 onCreate 中添加 ARouter.getInstance().inject(this); 接收参数
        ARouter.getInstance().inject(this)
        // Registered before the login flow starts so that FinishLoginEvent and TaggedValue events
        // sent during it are delivered; onDestroy unregisters.
        EventBus.getDefault().register(this)

        adPermitted = ChannelMatcher.isAdChannel(baseActivity)

        deviceToken = StringStore.store.get() ?: ""

        // A tap on the root layout outside the SDK page just closes the screen through the
        // overridden finish.
        findViewById<RelativeLayout>(R.id.rlRoot).setOnClickListener { finish() }

        loginViewModel?.sdkFlag = nextOpenType == 4

        // When the SDK is not ready, this screen closes at once and phone login opens with the
        // same url and type.
        if (LoginInit.loginReady) {
            setLoading(true)
            startOneKeyLogin(MvvmBaseApplication.getAppContext())
        } else {
            eventViewModel.booleanEvent.value = false
            finish()
            PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
        }
        // Runs in both branches, so cached user data is cleared even when the screen has already
        // handed off to phone login.
        clearCachedUserInfo()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent keeps the previous url and type, and the login flow below is restarted
        // with them.
        if (intent != null) {
            readIntentExtras(intent)
        }
        loginViewModel?.sdkFlag = nextOpenType == 4
        if (LoginInit.loginReady) {
            setLoading(true)
            startOneKeyLogin(MvvmBaseApplication.getAppContext())
        } else {
            eventViewModel.booleanEvent.value = false
            finish()
            PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending canLogin reset so the handler does not fire on a destroyed activity.
        timeoutHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    private fun startOneKeyLogin(context: Context) {
        // The auth UI config must be handed to the SDK before the callbacks below are registered.
        com.chuanglan.shanyan_sdk.a_2.b().h(buildAuthUiConfig(context))
        if (ChannelMatcher.isHuawei(context)) {
            // Only on the isHuawei channel is the agreement-checkbox callback installed: code 3
            // with result 0 shows the please-agree toast, and code 2 records whether result is 1.
            com.chuanglan.shanyan_sdk.a_2.b().g(com.chuanglan.shanyan_sdk.g.a_2 { code, result, _ ->
                if (code == 3 && result == 0) {
                    ToastUtils2(this@LoginActivity).showLong("请勾选已阅读并同意隐私协议")
                } else if (code == 2) {
                    agreementChecked = result == 1
                }
            })
        }
        // Two callbacks: the first receives the launch code for the auth page, and the second
        // receives the login result with a JSON payload.
        com.chuanglan.shanyan_sdk.a_2.b().e(
            true,
            com.chuanglan.shanyan_sdk.g.h_2 { code, msg ->
                LogUtils.logObject("是否拉起: $code    $msg")
                // Any launch code other than 1000 abandons one-key login and hands the same url
                // and type to phone login.
                if (code != 1000) {
                    setLoading(false)
                    PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
                    finish()
                }
                if (ChannelMatcher.isHuawei(context)) {
                    com.chuanglan.shanyan_sdk.a_2.b().i(false)
                }
                // Set to false after every launch report, whether or not the auth page opened.
                eventViewModel.booleanEvent.value = false
            }, g_2 { code, result ->
                LogUtils.logObject("一键登录: $code    $result")
                setLoading(false)
                if (code == 1000) {
                    // Expects result to be a JSON object carrying a string token; that token is
                    // stored on the view model before oneKeyLogin uses it.
                    val returnData = JsonParser().parse(result).asJsonObject
                    loginViewModel?.oneKeyToken = returnData["token"].asString
                    // The completion lambda runs registerMachine, which ends in finishLogin.
                    loginViewModel?.oneKeyLogin(adPermitted, deviceToken) {
                        registerMachine()
                    }
                } else if (code == 1011) {
                    // Code 1011 goes through the overridden onBackPressed, which finishes all
                    // activities rather than just this one.
                    onBackPressed()
                } else {
                    // Any other code shows the network-error dialog, and confirming it also exits
                    // through onBackPressed.
                    showCommonDialog {
                        message = resources.getString(R.string.message_net_error)
                        onConfirm = {
                            onBackPressed()
                        }
                    }
                }
            })
    }

    /**
     * 构建一键登录授权页的界面配置
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun buildAuthUiConfig(context: Context): com.chuanglan.shanyan_sdk.h.b_2 {

        // Works in dp. For example, a 360 by 760 dp screen with fontScaleRatio 1 gives logoSize
        // 140, shanYanWayW 80 and shanYanWayLeft (360-140-80)/2 = 70.
        val screenWidth = ScreenUtil.pxToDp(context, ScreenUtil2.getScreenWidth(context).toFloat())
        val screenHeight = ScreenUtil.pxToDp(context, ScreenUtil2.getScreenHeight(context).toFloat()).toFloat()

        val logoSize = 140 * ScreenUtil.fontScaleRatio

        val shanYanWayW = 80 * ScreenUtil.fontScaleRatio
        val shanYanWayLeft = (screenWidth - logoSize - shanYanWayW) / 2

        // Two fifths of the height: 760 gives 304. The logo top is then 304 - 24 - 760/19 = 240,
        // and the WeChat row top is 304 + 760/7 ≈ 412.6.
        val baseMarginTop = (screenHeight / 5.0f * 2).toInt()

        val logoTopMargin: Float = baseMarginTop - 24 - screenHeight / 19.0f

        //切换手机号的位置
        val shanYanWayMagTop = 5 * ScreenUtil.fontScaleRatio + logoTopMargin

        //微信登录一栏的位置
        val wxLineMagTop = baseMarginTop + screenHeight / 7.0f

        //其他登录方式的位置
        val otherWayMagTop = screenHeight / 24.0f

        // All sizes below are dp values computed above, cast to Int where the builder takes
        // integers.
        val builder = com.chuanglan.shanyan_sdk.h.b_2.b_3()
        builder.M1(resources.getDrawable(R.drawable.login_bg_one_key_login))
            .U1(false)
            .O1(false)
            .h2(resources.getString(R.string.login_login_and_register))
            .i2(resources.getColor(R.color.colorTextBlack))
            .g2(resources.getDrawable(R.drawable.login_svg_black_back_s))
            .e2(20)
            .f2(20)
            .j2(20)
            .n2(resources.getColor(R.color.colorTextBlack))
            .o2(22)
            .m2(logoSize.toInt())
            .k2(shanYanWayLeft.toInt())
            .l2(logoTopMargin.toInt())
            .u2(true)
            .c2(resources.getDrawable(R.drawable.login_one_key_login_logo))
            .d2((screenHeight / 8.0f).toInt())
            .Y1("一键登录")
            .R1(true)
            .x2(10, 8)
            .Q1(10, 20, 10, 6)
            .V1(40)
            .X1(baseMarginTop)
            .Z1(resources.getColor(R.color.white))
            .a2(17)
            .W1(resources.getDrawable(R.drawable.login_btn_one_key_login))
            .t2(14)
            .I1(
                createSwitchPhoneView(context, shanYanWayW, shanYanWayLeft + logoSize, shanYanWayMagTop),
                true,
                false
            ) { _, _ ->
                if (baseActivity != null) {
                    // Same exit as the phone-login icon in createOtherWayView: two SDK calls, then
                    // phone login, then finish.
                    com.chuanglan.shanyan_sdk.a_2.b().f()
                    com.chuanglan.shanyan_sdk.a_2.b().a()
                    PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
                    finish()
                }
            }
        // The WeChat row and the other-way view are added only when this package is installed, so
        // without it the auth page shows no WeChat entry.
        if (ColorUtils.isAppInstalled(context, "com.tencent.mm")) {
            builder.I1(createWxLineView(context, wxLineMagTop), false, false, WxLineClickListener())
                .I1(createOtherWayView(otherWayMagTop), true, false, OtherWayClickListener())
        }
        builder.K1(Color.parseColor("#666666"), ContextCompat.getColor(this, R.color.colorPrimary))
        builder.L1("隐私协议", "http://m.app-site.example/privacy-agreement/")
        builder.s2("已阅读并同意", "和", "", "", "")
        // Passes the negated isHuawei result, so that channel gets the opposite setting from all
        // others.
        builder.P1(!ChannelMatcher.isHuawei(context))
        // A missing drawable only logs the stack trace; the builder is still built and returned
        // without it.
        try {
            builder.S1(context.resources.getDrawable(R.drawable.loginnew_ic_agree))
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
        }
        return builder.J1()
    }

    /**
     * Passed with the WeChat row at the builder call above.
     */
    private class WxLineClickListener : i {
        // 点击由视图内部的控件处理
        override fun a(context: Context?, view: View?) {
        }
    }

    private class OtherWayClickListener : i {
        // 点击由视图内部的控件处理
        override fun a(context: Context?, view: View?) {
        }
    }

    /**
     * 手机验证码，以及微信登录
     *
     * @param viewMarginTop
     * @return
     */
    private fun createOtherWayView(viewMarginTop: Float): View {
        // Inflated with a null parent, so the layout params set below are the only ones the view
        // carries.
        val view: View = LayoutInflater.from(baseActivity).inflate(R.layout.login_one_key_login_other_way, null)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // BELOW only takes effect if the parent RelativeLayout contains a view with id ll1.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.ll1)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        layoutParams.setMargins(0, ScreenUtil.dpToPx(baseContext,viewMarginTop),0,0)
        view.layoutParams = layoutParams
        // Leaves the SDK page and opens phone login, the same path as the switch-phone link.
        view.findViewById<View>(R.id.ivPhoneLogin).setOnClickListener {
            com.chuanglan.shanyan_sdk.a_2.b().f()
            com.chuanglan.shanyan_sdk.a_2.b().a()
            PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
            finish()
        }
        view.findViewById<View>(R.id.ivWxLogin).setOnClickListener {
            // Goes through the agreement and canLogin checks in loginWithWeChat.
            loginWithWeChat(baseContext)
        }
        return view
    }

    /**
     * 切换手机号
     *
     * @param context
     * @param viewW
     * @param viewLeftMargin
     * @param viewTopMargin
     * @return
     */
    private fun createSwitchPhoneView(context: Context, viewW: Float, viewLeftMargin: Float, viewTopMargin: Float): View {
        val shYanWay = TextView(baseActivity)
        shYanWay.gravity = Gravity.LEFT
        shYanWay.textSize = 14f
        shYanWay.setTextColor(resources.getColor(R.color.colorPrimary))
        shYanWay.text = "切换手机号"
        // Width and margins arrive in dp and are converted with ScreenUtil.dpToPx. With the
        // example screen, the left margin is shanYanWayLeft + logoSize = 70 + 140 = 210 dp.
        val layoutParams = RelativeLayout.LayoutParams(ScreenUtil.dpToPx(context, viewW), RelativeLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(ScreenUtil.dpToPx(context, viewLeftMargin), ScreenUtil.dpToPx(context, viewTopMargin), 0, 0)
        shYanWay.layoutParams = layoutParams
        return shYanWay
    }

    /**
     * 微信登录一栏
     *
     * @param context
     * @param marginTop
     * @return
     */
    private fun createWxLineView(context: Context, marginTop: Float): View {
        val view: View = LayoutInflater.from(baseActivity).inflate(R.layout.login_one_key_login_wx_line, null)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // Only a top margin and horizontal centring are set; the row's content comes from the
        // inflated layout.
        layoutParams.setMargins(0, ScreenUtil.dpToPx(context, marginTop), 0, 0)
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        view.layoutParams = layoutParams
        return view
    }

    private fun loginWithWeChat(context: Context) {
        // On the isHuawei channel, WeChat login is blocked with a toast until the SDK checkbox
        // callback has reported the agreement as checked.
        if (ChannelMatcher.isHuawei(context) && !agreementChecked) {
            ToastUtils2(this).showLong("请勾选已阅读并同意隐私协议")
            return
        }
        if (baseActivity != null && canLogin) {
            canLogin = false
            // Message 0 is only a timer; timeoutHandler's callback restores canLogin after 700 ms.
            timeoutHandler.sendEmptyMessageDelayed(0, 700L)
            // Channel 3 is passed to ShareManager's auth client; only onCancel and onComplete
            // react, and the other three callbacks are empty.
            ShareManager.ShareClient.with(this).auth().setChannel(3).setListener(object : ShareListener {
                override fun onCancel(type: Int) {
                    loginViewModel?.postNormalTips("登录取消")
                }

                override fun onComplete(type: Int, params: Map<String, String>) {
                    loginViewModel?.apply {
                        com.chuanglan.shanyan_sdk.a_2.b().a()
                        // Keys missing from params leave the matching view-model field null; the
                        // values are reused by openBindTel if the server asks to bind a phone.
                        wxOpenId = params["openid"]
                        wxAvatarUrl = params["headimgurl"]
                        wxNickname = params["nickname"]
                        wxUnionId = params["unionid"]
                        loginByWx(this@LoginActivity.adPermitted, this@LoginActivity.deviceToken)
                    }
                }

                override fun onStart(type: Int) {}

                override fun onError(type: Int, msg: String) {}

                override fun onSuccess(type: Int) {}
            }).register()
        }
    }

    private fun registerMachine() {
        // Machine registration runs only when the login_init_machine string resource equals
        // "init". Either way, finishLogin follows.
        if (getString(R.string.login_init_machine) == "init") {
            val machineLogin =
                ARouter.getInstance().build("/machine/service/register").navigation() as MacLoginService?
            machineLogin?.let {
                it.login(
                    UserDataModel.getInstance().tel,
                    UserDataModel.getInstance().headImgUrl,
                    UserDataModel.getInstance().username,
                    UserDataModel.getInstance().uid
                )
            }
        }
        finishLogin()
    }

    private fun finishLogin() {
        // Finishes first; the navigation below still uses this activity as the starting context.
        finish()

        nextOpenUrl?.apply {
            LogUtils.logObject("Login: $this")
            // Any URL the caller passed is routed through ARouter as a Uri.
            ARouter.getInstance().build(Uri.parse(this)).navigation()
        }
        // The main activity is opened for this exact URL or for type 8, even if the URL was
        // already routed above.
        if ("daltato://daltato/main/MainActivity" == nextOpenUrl || nextOpenType == 8) {
            MainNavigator.openMainActivity(this, "find_worker")
        }

        // Only for sdkFlag logins, with toResumeInfo present and haveResume explicitly false (null
        // skips), is quick release opened with province and occupation id/name pairs as JSON.
        if(loginViewModel?.sdkFlag == true) {
            loginViewModel?.toResumeInfo?.apply {
                //是否填充简历
                if (loginViewModel?.haveResume?.not() == true) {
                    QuickReleaseRouter.openQuickRelease(
                        JsonUtils.toJson2(mapOf("id" to provinces_id, "name" to provinces_txt)),
                        JsonUtils.toJson2(mapOf("id" to occ, "name" to occ_txt))
                    )
                }
            }
        }

        eventViewModel.let {
            // The value 2 is posted on the app-scoped view model for observers elsewhere.
            it.toggleEvent.value = 2
        }
        com.chuanglan.shanyan_sdk.a_2.b().a()
    }

    private fun readIntentExtras(intent: Intent) {
        // Same keys that ARouter injects; a missing KEY_TYPE defaults to -1.
        nextOpenUrl = intent.getStringExtra("KEY_DATA")
        nextOpenType = intent.getIntExtra("KEY_TYPE", -1)
        LogUtils.logObject("nextOpenUrl $nextOpenUrl")
        LogUtils.logObject("nextOpenType $nextOpenType")
    }

    private fun openBindTel() {
        // Hands the WeChat profile fields and the pending url and type to BindTelActivity.
        BindTelActivity.start(
            baseActivity,
            loginViewModel?.wxNickname,
            loginViewModel?.wxUnionId,
            loginViewModel?.wxOpenId,
            loginViewModel?.wxAvatarUrl,
            nextOpenType,
            nextOpenUrl
        )
    }

    override fun onReady() {
        // Every emission of downloadCount triggers registerMachine and therefore finishLogin.
        loginViewModel?.loginRepository?.downloadCount
            ?.observe(this, Observer {
                registerMachine()
            })
        loginViewModel?.loginStatus?.observe(this, Observer<Boolean> {
            // Only a true loginStatus registers the user with AdPutting, using the current uid and
            // channel.
            if (it) {
                AdPutting.register(
                    this@LoginActivity,
                    UserDataModel.getInstance().uid,
                    ChannelResolver.getChannel(this@LoginActivity)
                )
            }
        })
    }

    override fun getBindingConfig(): BindingConfig {
        // Binds the layout's vm variable to loginViewModel.
        return BindingConfig(R.layout.login_fragment_login_home, BR.vm, loginViewModel)
    }

    override fun finish() {
        super.finish()
        // Applied on every close path in this class, including the rlRoot tap, so the screen
        // leaves with the same animation.
        overridePendingTransition(R.anim.login_anim_no, R.anim.login_anim_no)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any child activity returning RESULT_OK closes this screen; other results leave it open.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun allowsSwipeBack(): Boolean {
        return false
    }

    override fun onBackPressed() {
        com.chuanglan.shanyan_sdk.a_2.b().f()
        com.chuanglan.shanyan_sdk.a_2.b().a()
        // Does not call super, so back never simply pops this screen; every activity tracked by
        // AppManager is finished instead.
        AppManager.getInstance().finishAllActivities()
    }

    override fun handleUiEvent(error: BaseError?) {
        // A null error falls through to the dialog with an empty message.
        when (error?.code) {
            "NORMAL_TIPS_MSG" -> {
                // The tip is shown by the base handler before the screen switches to phone login.
                super.handleUiEvent(error)
                PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
                finish()
                return
            }
            "DL_101_18", "not_exist" -> {
                // These two codes send the user to bind a phone number with the stored WeChat data
                // instead of showing an error.
                openBindTel()
                finish()
                return
            }
        }
        showCommonDialog {
            message = error?.msg.orEmpty()
            onConfirm = {
                PhoneLoginActivity.Starter.startLogin(baseActivity, nextOpenUrl, nextOpenType)
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: TaggedValue<String>) {
        // Events with other keys are ignored. For this key, "true" closes through IntentBuilder
        // and any other value becomes a NORMAL_TIPS_MSG error.
        if (event.key == "KEY_MAC_LOGIN_SERVICE") {
            if (event.value == "true") {
                IntentBuilder.create().finish(this)
            } else {
                // The value must be non-null here, or the !! throws.
                handleUiEvent(BaseError("NORMAL_TIPS_MSG", event.value!!))
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnEvent(event: FinishLoginEvent) {
        // Lets other screens end this login flow with the same routing as a direct success.
        finishLogin()
    }


    override fun isImmersiveMode(): Boolean {
        return false
    }

    private fun clearCachedUserInfo() {
        // Clears the local user model and asks MacCleanUserInfoService, when one is registered, to
        // clear its data too.
        UserDataModel.getInstance().clear()
        UriRouter.getService(MacCleanUserInfoService::class.java)?.let { it.clearUserInfo() }
        // 清除用户数据
        UserDataModel.getInstance().clear()
        // Resets the open-ad flag and removes the quick-find-job timestamp so neither carries over
        // to the next user.
        UserSingleStore.getStorage().putBoolean("TYPE_IS_SHOW_OPEN_AD_TYPES", false)
        DefaultStore.getStorage().remove("key_time_quick_find_job_release")
    }

}
