/*
 * Verification-code login screen that follows the same login path as the password screen, but
 * validates the code form and calls loginByAuthCode. The get-code countdown is built in
 * onViewCreated and started whenever the repository's flagLiveData emits. It is cancelled and
 * cleared in onDestroyView, so an emission while no view exists finds countDownTimer null and
 * starts nothing.
 */
package com.daltato.loginnew

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.daltato.adputting.ChannelMatcher
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.loginnew.base.BaseLoginAppFragment
import com.daltato.loginnew.viewmodel.LoginViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.ColorResUtils
import com.daltato.utils.ToastUtils2
import com.daltato.widget.CustomCountDownTimer

/**
 * 验证码登录
 */
class AuthCodeLoginFragment: BaseLoginAppFragment() {
    /**
     * Null until onViewCreated and again after onDestroyView; start and cancel go through ?. so
     * they are no-ops then.
     */
    private var countDownTimer: CustomCountDownTimer? = null
    var isSimReady = false
        private set
    private val viewModel: LoginViewModel by lazy {
        getViewModel(LoginViewModel::class.java)
    }
    var deviceId: String = ""
        private set
    companion object {
        /**
         * Both in milliseconds: a 60000 ms run ticking every 1000 ms.
         */
        private const val COUNTDOWN_TIME = 60000L
        private const val COUNTDOWN_TICK_TIME = 1000L
    }

    override fun onViewInit() {
        // Every emission restarts the countdown, regardless of the emitted value.
        viewModel.repository.flagLiveData.observe(this) {
            countDownTimer?.start()
        }
    }

    override fun getBindingConfig(): BindingConfig? {
        return DataBindingConfig(R.layout.login_fragment_auth_code_login, BR.vm, viewModel)
            .addExtraBinding(BR.click, AuthCodeLoginClickProxy())
    }

    inner class AuthCodeLoginClickProxy {
        fun onLoginClick() {
            if (!viewModel.isAuthCodeFormValid()) {
                return
            }
            // 部分渠道要求先勾选隐私协议
            if (activity is PhoneLoginActivity && ChannelMatcher.isHuawei(activity!!)) {
                if (!(activity as PhoneLoginActivity).isPrivacyChecked()) {
                    ToastUtils2(activity).showLong("请勾选已阅读并同意隐私协议")
                    return
                }
            }

            (UriRouter.getService(IRequestPermissionService::class.java))?.show(
                requireActivity(),
                permission = Manifest.permission.READ_PHONE_STATE,
                onResult = { _, _ ->
                    viewModel.loginByAuthCode(isSimReady,deviceId)
                },
            )

        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<EditText>(R.id.etPhone).requestFocus()
        // Drives the tvGetCode label, using login_get_auth_code as its text resource.
        countDownTimer = CustomCountDownTimer(
            getBaseActivity(),
            requireView().findViewById<TextView>(R.id.tvGetCode),
            R.string.login_get_auth_code,
            COUNTDOWN_TIME,
            COUNTDOWN_TICK_TIME
        ).apply {
            // Tick and finish colors use the same theme color; context!! throws if the fragment is
            // detached.
            setColorFinish(ColorResUtils.getColor5(context!!, R.color.login_colorLoginTvTheme))
        }
        countDownTimer?.setColorTick(ColorResUtils.getColor5(context!!, R.color.login_colorLoginTvTheme))
        val activity = getBaseActivity()!!
        isSimReady = ChannelMatcher.isAdChannel(activity)
        deviceId = StringStore.instance.get() ?: ""
    }

    override fun onDestroyView() {
        // Cancelled before being cleared so a running countdown stops updating tvGetCode once its
        // view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }
}
