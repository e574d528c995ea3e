/*
 * Password-reset screen. onCreate sets up the toolbar, a 60-second code countdown on tvGetCode and
 * the "already have an account" line. onReady subscribes to ForgotPasswordViewModel: flagLiveData
 * starts the countdown, phoneExistLiveData triggers sendAuthCode, authCodeSent toggles password
 * visibility, and userData closes the screen with RESULT_OK. Clicks reach the view model through
 * ForGotCLickProxy, and handleUiEvent turns the error code "no" into a dialog offering
 * PhoneLoginActivity.
 */
package com.daltato.loginnew

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.daltato.common.dialog.showCommonDialog
import com.daltato.loginnew.base.BaseLoginAppActivity
import com.daltato.loginnew.viewmodel.ForgotPasswordViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.scafold.BaseError
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.ColorResUtils
import com.daltato.utils.LogUtils
import com.daltato.utils.PasswordVisibilityToggle
import com.daltato.utils.SpanUtils
import com.daltato.utils.StatusBarUtils
import com.daltato.utils.intent.IntentBuilder
import com.daltato.widget.CustomCountDownTimer

/**
 * Password-reset screen, opened for a result by start. RESULT_OK is set only when user data
 * arrives.
 */
class ForgotPasswordActivity : BaseLoginAppActivity() {
    /**
     * Created directly on first use, so the binding, the observers and the click proxy share one
     * instance.
     */
    private val viewModel: ForgotPasswordViewModel by lazy { ForgotPasswordViewModel() }


    override fun onReady() {
        viewModel.apply {
            repository.flagLiveData.observe(this@ForgotPasswordActivity) {
                // countDownTimer is lateinit, so it must be assigned in onCreate before a value
                // arrives here; otherwise the access throws UninitializedPropertyAccessException.
                countDownTimer.start()
            }
            repository.phoneExistLiveData.observe(this@ForgotPasswordActivity) {
                // Each value from phoneExistLiveData makes the view model send the auth code.
                sendAuthCode()
            }
            userData.observe(this@ForgotPasswordActivity) {
                LogUtils.logObject("回调成功")
                // Lets the caller of start see the reset as successful before this screen closes.
                setResult(Activity.RESULT_OK)
                finish()
            }
            authCodeSent.observe(this@ForgotPasswordActivity) {
                // Each value on authCodeSent switches etPassword and its eye icon between the
                // shown and hidden states.
                PasswordVisibilityToggle.togglePasswordVisibility(
                    findViewById<EditText>(R.id.etPassword),
                    findViewById<AppCompatImageView>(R.id.imgShowPassword),
                    R.drawable.login_svg_show_password_s,
                    R.drawable.login_svg_hide_password_s
                )
            }
        }
    }

    /**
     * Assigned once in onCreate; onDestroy cancels it without a null check, so it relies on that
     * assignment.
     */
    private lateinit var countDownTimer: CustomCountDownTimer

    override fun handleUiEvent(uiStatesEvent: BaseError?) {
        // 手机号未注册时提示改用验证码登录
        if (uiStatesEvent != null && "no" == uiStatesEvent.code) {
            // The dialog's confirm opens PhoneLoginActivity with the phone typed here; this screen
            // stays open underneath.
            showCommonDialog {
                setTitle("温馨提示")
                setMessage("该手机号未注册，请使用验证码登录！")
                setOnConfirm {
                    IntentBuilder.createFrom(baseActivity, PhoneLoginActivity::class.java)
                        .putString("KEY_DATA", viewModel.phone.value)
                        .start()
                }
            }
            // Returning skips the base handler, so for code "no" only the dialog appears.
            return
        }
        // Every other error, including null, goes to the base handling.
        super.handleUiEvent(uiStatesEvent)

    }

    override fun getBindingConfig(): BindingConfig {
        // Exposes the view model as vm and the click proxy as proxyClick for the layout.
        return DataBindingConfig(R.layout.login_fragment_forget_password, BR.vm, viewModel)
            .addExtraBinding(BR.proxyClick, ForGotCLickProxy())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.Helper.setStatusBarDarkMode(
            baseActivity, true
        )
        // Paints the whole window white behind the layout.
        baseActivity.window.decorView.setBackgroundColor(resources.getColor(R.color.white))
        countDownTimer = CustomCountDownTimer(
            baseActivity,
            findViewById(R.id.tvGetCode),
            R.string.login_get_auth_code,
            60 * 1000,
            1000
        ).apply {
            setColorFinish(baseActivity.resources.getColor(R.color.login_colorLoginTvTheme))
            // The tick colour comes through ColorResUtils.getColor5, while the finish colour is
            // read directly from resources.
            setColorTick(
                ColorResUtils.getColor5(
                    baseActivity,
                    R.color.login_colorLoginTvTheme
                )
            )
        }
        setTitle("忘记密码")
        applyTitleColor(
            baseContext, R.color.colorTextBlack
        )
        setToolbarColor(R.color.white)
        setNavigationIcon(R.drawable.login_svg_black_back_s)
        // Builds "已有账号，" followed by a coloured clickable "立即登录" span; the span is created with a
        // null fourth argument.
        val ssb = SpannableStringBuilder()
        ssb.append("已有账号，")
        ssb.append(SpanUtils.createColorClickableText(baseActivity, "立即登录", R.color.login_colorLoginTvTheme, null))
        findViewById<TextView>(R.id.tvBackLogin).setText(ssb, TextView.BufferType.SPANNABLE)
    }

    override fun onDestroy() {
        // Cancels the countdown before the base teardown.
        countDownTimer.cancel()
        super.onDestroy()
    }

    inner class ForGotCLickProxy {

        fun close() {
            // Closes without setting a result, so the caller receives Android's default
            // RESULT_CANCELED.
            finish()
        }

        fun requestPhonePermission() {
            // If no permission service is registered, the call does nothing; otherwise
            // forgetPassword runs whenever the service invokes the callback, whatever string and
            // boolean it passes.
            UriRouter.getService(IRequestPermissionService::class.java)
                ?.show(
                    baseActivity,
                    permission = Manifest.permission.READ_PHONE_STATE
                ) { _: String, _: Boolean -> viewModel.forgetPassword() }
        }

        fun sendCode() {
            // Setting the value fires the authCodeSent observer registered in onReady.
            viewModel.authCodeSent.value = true
        }
    }

    companion object {
        fun start(activity: AppCompatActivity) {
            // Started for a result with request code 291; the caller gets RESULT_OK only through
            // the userData observer.
            activity.startActivityForResult(
                Intent(
                    activity,
                    ForgotPasswordActivity::class.java
                ), 291
            )
        }
    }
}
