/*
 * Waits on a one-count latch before choosing a login path. A coroutine started at construction
 * blocks on initLatch off the main thread, then on the main thread starts one-key login if
 * LoginInit.loginReady, or else shows the phone-number dialog. The latch is released when the app
 * config needs no update, when the update dialog proceeds, in onResume after the update was
 * confirmed and dismissed, or on any error message. Phone login runs through two dialogs driven by
 * view-model LiveData, and both login paths end in completeLogin.
 */
package com.daltato.loginnew

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.a_2
import com.google.gson.JsonParser
import com.daltato.adputting.AdPutting
import com.daltato.adputting.ChannelMatcher
import com.daltato.adputting.ChannelResolver
import com.daltato.common.UpdateDialogFragment
import com.daltato.common.UserDataModel
import com.daltato.common.dialog.showCommonDialog
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.common.eventlivedata.EventViewModel
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.loginnew.base.BaseLoginAppActivity
import com.daltato.loginnew.dialog.LoginPhoneInputDialog
import com.daltato.loginnew.dialog.LoginVerifyCodeInputDialog
import com.daltato.loginnew.dialog2.OneKeyLoginDialogConfig
import com.daltato.loginnew.viewmodel.LoginViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.core.login.LoginNavigator
import com.daltato.router.router.mac.MacLoginService
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.utils.LogUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.system.AppManager
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext

/**
 * 一键登录界面
 */
@Route(path = "/loginnew/one_key_login")
class OneKeyLoginActivity : BaseLoginAppActivity() {

    /**
     * Created lazily and also handed to the layout binding as the vm variable, so the layout and
     * the dialogs work on the same view-model state.
     */
    private val loginViewModel: LoginViewModel by lazy { LoginViewModel() }

    /**
     * 是否是广告渠道
     */
    private val isAdPutting: Boolean by lazy {
        // Passed to both oneKeyLogin and loginByAuthCode.
        ChannelMatcher.isAdChannel(this)
    }

    private val mDeviceId: String by lazy {
        // Read once on first use; an empty string stands in when the store returns null.
        StringStore.store.get() ?: ""
    }

    private val mEventViewModel: EventViewModel by lazy {
        getAppViewModel(EventViewModel::class.java)
    }

    private var startUpJob: Job? = null
    /**
     * Count of one, so the first countDown releases the waiting coroutine; later countDown calls
     * have no effect, and the login path is chosen only once.
     */
    private val initLatch: CountDownLatch = CountDownLatch(1)

    init {
        // 等待初始化完成后再决定登录方式
        startUpJob = lifecycleScope.launch(Dispatchers.Default) {
            // runInterruptible lets cancellation by lifecycleScope interrupt the blocking await,
            // so a destroyed activity does not keep a Default thread blocked.
            runInterruptible { initLatch.await() }
            // Dialogs and the one-key page touch fragments and views, so the choice has to run on
            // the main thread.
            withContext(Dispatchers.Main) {
                if (LoginInit.loginReady) {
                    launchOneKeyLogin()
                } else {
                    showPhoneInputDialog()
                }
            }
        }
    }

    private var phoneInputDialog: LoginPhoneInputDialog? = null
    private var verifyCodeDialog: LoginVerifyCodeInputDialog? = null
    /**
     * False until the first auth-code flag arrives; after that, later flags restart the countdown
     * instead of opening a second code dialog.
     */
    private var verifyCodeShown = false

    override fun getBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.loginnew_activity_one_key_login, BR.vm, loginViewModel)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.login_anim_no, R.anim.login_anim_no)
    }

    override fun isTitleBarEnabled(): Boolean {
        return false
    }

    /**
     * Only code 1000 is a success: the token field is read from the JSON result, for example
     * {"token":"abc"} gives "abc", and a missing token gives "". Login is requested from inside
     * the permission callback, whatever its two arguments are.
     */
    private fun onOneKeyLoginResult(code: Int, result: String) {
        when (code) {
            1000 -> {
                val asJsonObject = JsonParser().parse(result).asJsonObject
                loginViewModel.oneKeyToken = asJsonObject?.get("token")?.asString ?: ""
                UriRouter.getService(IRequestPermissionService::class.java)?.show(this@OneKeyLoginActivity, permission = Manifest.permission.READ_PHONE_STATE) { _, _ ->
                    loginViewModel.oneKeyLogin(isAdPutting, mDeviceId) {
                    }
                }
            }

            1011 -> {
                // onBackPressed is overridden below to close every activity, so this result leaves
                // the app.
                onBackPressed()
            }

            else -> {
                showCommonDialog {
                    message = resources.getString(R.string.message_net_error)
                    onConfirm = {
                        onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Shared by the page's own click callback and the onLoginByPhone handlers of both dialogs; it
     * opens the phone login screen and then closes this one.
     */
    private fun exitOneKeyPage() {
        a_2.b().f()
        a_2.b().a()
        LoginNavigator.openPhoneLogin(this, true)
        finish()
    }

    private fun exitApp() {
        AppManager.getInstance().finishAllActivities()
    }

    private fun launchOneKeyLogin() {
        // The click callback in the page config leaves for the phone login screen.
        a_2.b().h(OneKeyLoginDialogConfig.create(applicationContext, object : OneKeyLoginDialogConfig.OnClickCallback {
            override fun onClick() {
                exitOneKeyPage()
            }
        }))

        // The extra listener is only registered on the Huawei channel; it shows a toast only for
        // type 3 with code 0.
        if (ChannelMatcher.isHuawei(this)) {
            a_2.b().g(object : com.chuanglan.shanyan_sdk.g.a_2 {
                override fun a(type: Int, code: Int, message: String?) {
                    // 未勾选隐私协议时提示
                    if (type == 3 && code == 0) {
                        ToastUtils2(this@OneKeyLoginActivity).showLong("请勾选已阅读并同意隐私协议")
                    }
                }
            })
        }
        // 拉起授权页
        a_2.b().e(true, object : com.chuanglan.shanyan_sdk.g.h_2 {
            // Any code other than 1000 falls back to the phone-number dialog, so login can still
            // go on when the page cannot be shown.
            override fun a(code: Int, result: String) {
                LogUtils.logObject("是否拉起: $code $result")
                // 拉起失败时改用手机号登录
                if (code != 1000) {
                    showPhoneInputDialog()
                }
                if (ChannelMatcher.isHuawei(this@OneKeyLoginActivity)) {
                    a_2.b().i(false)
                }
            }
        }, object : com.chuanglan.shanyan_sdk.g.g_2 {
            override fun a(code: Int, result: String) {
                LogUtils.logObject("一键登录: $code")
                // Every result from the second listener goes through onOneKeyLoginResult, which
                // decides between login, exit and the error dialog.
                onOneKeyLoginResult(code, result)
            }
        })
    }

    private fun completeLogin() {
        // Machine registration depends on a string resource, so it only runs in builds where
        // login_init_machine equals "init".
        var code = getString(R.string.login_init_machine)
        if (code == "init") {
            // 机器注册
            (ARouter.getInstance().build("/machine/service/register").navigation() as MacLoginService?)?.login(
                UserDataModel.getInstance().tel,
                UserDataModel.getInstance().headImgUrl,
                UserDataModel.getInstance().username,
                UserDataModel.getInstance().uid
            )
        }
        // 发消息
        mEventViewModel.integerEvent.value = 2
        a_2.b().a()
        finish()
    }

    private var updateDialog: UpdateDialogFragment? = null
    /**
     * Both flags must be true before onResume releases the latch.
     */
    private var updateConfirmed = false
    private var updateDismissed = false

    /**
     * mustUpdate can only be true when showUpdate is, so the branch really depends on showUpdate.
     * Example: isShowUpdate true and isMust false shows the dialog, and login waits for onProceed
     * or for confirm, dismiss and a resume.
     */
    private fun handleAppConfig(appConfig: AppConfigDataEntity) {
        UpdateDialogFragment.isShowing = false
        val appVersionInfo = appConfig.appVersionInfo
        // No version info counts as no update.
        val showUpdate = appVersionInfo?.isShowUpdate(this) ?: false
        val mustUpdate = appConfig.appVersionInfo?.isShowUpdate(this) == true && appConfig.appVersionInfo.isMust

        if (!mustUpdate && !showUpdate) {
            initLatch.countDown()
        } else {
            val d = UpdateDialogFragment.show(
                supportFragmentManager,
                appConfig.appVersionInfo
            )
            updateDialog = d
            d!!.listener = object : UpdateDialogFragment.Listener {
                override fun onProceed() {
                    initLatch.countDown()
                }

                override fun onConfirm() {
                    //用户确认升级
                    updateConfirmed = true
                }

                override fun onDismiss() {
                    //用户关闭升级弹窗
                    updateDismissed = true
                }
            }
        }
    }

    /**
     * An invalid number leaves the dialog open and sends nothing; a valid one sends the auth code
     * after the permission callback.
     */
    private fun showPhoneInputDialog() {
        phoneInputDialog = LoginPhoneInputDialog.show(
            manager = supportFragmentManager,
            onPhoneSubmit = {
                loginViewModel.phone.value = it
                if (loginViewModel.isPhoneValid()) {
                    UriRouter.getService(IRequestPermissionService::class.java)?.show(this@OneKeyLoginActivity, permission = Manifest.permission.READ_PHONE_STATE) { _, _ ->
                        loginViewModel.sendAuthCode()
                    }
                }
            }, onLoginByPhone = {
                exitOneKeyPage()
            }
        )
    }

    private fun showVerifyCodeDialog() {
        // The full phone value is passed as phoneTail.
        verifyCodeDialog = LoginVerifyCodeInputDialog.show(
            manager = supportFragmentManager,
            phoneTail = loginViewModel.phone.value,
            onRetry = {
                loginViewModel.sendAuthCode()
            }, onSubmit = {
                loginViewModel.authCodeLive.value = it
                loginViewModel.loginByAuthCode(isAdPutting, mDeviceId)
            }, onLoginByPhone = {
                exitOneKeyPage()
            }
        )
    }

    override fun onReady() {
        super.onReady()
        // Runs on every flag emission whatever its value: the first swaps the phone dialog for the
        // code dialog, and later ones, such as after onRetry, only restart its countdown.
        loginViewModel.repository.flagLiveData.observe(this@OneKeyLoginActivity) { success ->
            if (verifyCodeShown) {
                verifyCodeDialog?.restartCountDown()
            } else {
                phoneInputDialog?.dismissAllowingStateLoss()
                phoneInputDialog = null
                showVerifyCodeDialog()
                verifyCodeShown = true
            }
        }

        // completeLogin runs for false as well as true; only a true status registers the channel.
        loginViewModel.loginStatus.observe(this@OneKeyLoginActivity) {
            verifyCodeDialog?.dismissSafely()
            if (it) {
                // 注册渠道
                AdPutting.register(this, UserDataModel.getInstance().uid, ChannelResolver.getChannel(this))
            }
            completeLogin()
        }

        // The config from fetchAppConfig in onCreate arrives here and decides whether login waits
        // for the update dialog.
        loginViewModel.appConfigLive.observeEvent(this) { appConfig -> handleAppConfig(appConfig) }
        loginViewModel.errorMessageLive.observe(this@OneKeyLoginActivity) {
            // Any error message also releases the latch, so the login choice does not depend only
            // on the config arriving.
            initLatch.countDown()
        }
    }

    override fun handleUiEvent(error: BaseError?) {
        // In the one-key flow the error appears in a dialog whose confirm falls back to phone
        // input; otherwise it is a toast, and the loading state of both dialogs is cleared. A null
        // error shows an empty message.
        if (loginViewModel.oneKeyFlag) {
            showCommonDialog {
                message = error?.msg ?: ""
                onConfirm = {
                    showPhoneInputDialog()
                }
            }
        } else {
            showToast(error?.msg ?: "")
            phoneInputDialog?.hideLoading()
            verifyCodeDialog?.hideLoading()
        }
    }

    override fun onBackPressed() {
        // super is not called; back on this screen runs the two a_2 calls and then closes every
        // activity.
        a_2.b().f()
        a_2.b().a()
        exitApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.fetchAppConfig()
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen after the user confirmed the update and closed its dialog
        // releases login.
        if (updateConfirmed && updateDismissed) {
            initLatch.countDown()
        }
    }

    fun needStatusBarPadding(): Boolean {
        return false
    }

    fun needLoadingView(): Boolean {
        return false
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the update dialog receives activity results that arrive at this activity.
        updateDialog?.onActivityResult(requestCode, resultCode, data)
    }
}
