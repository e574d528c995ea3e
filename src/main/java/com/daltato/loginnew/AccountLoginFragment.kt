/*
 * Password login screen that binds login_fragment_account_login to a LoginViewModel, with an
 * AccountLoginClickProxy as the click handler. On login it validates the form. On Huawei-matched
 * channels it then requires the host activity's privacy checkbox, and next asks for
 * READ_PHONE_STATE through a routed permission service whose callback calls loginByPassword.
 * isSimReady and deviceId are set in onViewCreated and passed into that call. The password eye
 * icon flips visibility both from its own click listener and from the authCodeSent observer set up
 * in onViewInit.
 */
package com.daltato.loginnew

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.daltato.adputting.ChannelMatcher
import com.daltato.common.storage.keyvalue.StringStore
import com.daltato.loginnew.base.BaseLoginAppFragment
import com.daltato.loginnew.viewmodel.LoginViewModel
import com.daltato.router.core.UriRouter
import com.daltato.router.router.usercenter.IRequestPermissionService
import com.daltato.scafold.basebinding.BindingConfig
import com.daltato.scafold.basebinding.DataBindingConfig
import com.daltato.utils.PasswordVisibilityToggle
import com.daltato.utils.SpanUtils
import com.daltato.utils.ToastUtils2

/**
 * 账号密码登录
 */
class AccountLoginFragment: BaseLoginAppFragment() {
    /**
     * True only when ChannelMatcher.isAdChannel matches the host activity; forwarded to
     * loginByPassword.
     */
    var isSimReady = false
        private set
    /**
     * Falls back to an empty string when StringStore returns null.
     */
    var deviceId: String = ""
        private set
    /**
     * Lazy, so the view model is fetched on first access, from getBindingConfig or onViewInit, not
     * at construction.
     */
    private val viewModel: LoginViewModel by lazy {
        getViewModel(LoginViewModel::class.java)
    }

    override fun onViewInit() {
        super.onViewInit()
        // Each emission flips password visibility once; the emitted value itself is ignored, so
        // setting true again still toggles.
        viewModel.authCodeSent.observe(this) {
            PasswordVisibilityToggle.togglePasswordVisibility(
                requireView().findViewById<EditText>(R.id.etPassword),
                requireView().findViewById<AppCompatImageView>(R.id.imgShowPassword),
                R.drawable.login_svg_show_password_s,
                R.drawable.login_svg_hide_password_s
            )
        }
    }

    /**
     * The layout's vm variable receives the view model, and its click variable receives a new
     * proxy, so layout click bindings call into AccountLoginClickProxy.
     */
    override fun getBindingConfig(): BindingConfig? {
        return DataBindingConfig(R.layout.login_fragment_account_login, BR.vm, viewModel)
            .addExtraBinding(BR.click, AccountLoginClickProxy())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a PhoneLoginActivity; any other context makes this cast throw.
        setBaseActivity(context as PhoneLoginActivity)
    }

    /**
     * Does nothing when the fragment has no view.
     */
    fun clearPassword() {
        view?.findViewById<EditText>(R.id.etPassword)?.setText("")
    }

    inner class AccountLoginClickProxy {
        fun onLoginClick() {
            // Returns without a toast when the view model rejects the phone/password input.
            if (!viewModel.isPasswordFormValid()) {
                return
            }
            // 部分渠道要求先勾选隐私协议
            if (activity is PhoneLoginActivity && ChannelMatcher.isHuawei(activity!!)) {
                // Only the Huawei-matched channel blocks here; other channels skip the privacy
                // check.
                if (!(activity as PhoneLoginActivity).isPrivacyChecked()) {
                    ToastUtils2(activity).showLong("请勾选已阅读并同意隐私协议")
                    return
                }
            }
            (UriRouter.getService(IRequestPermissionService::class.java))?.show(
                requireActivity(),
                permission = Manifest.permission.READ_PHONE_STATE,
                onResult = { _, _ ->
                    viewModel.loginByPassword(isSimReady,deviceId)
                },
            )

        }



        fun onPasswordToggleClick() {
                // Does not toggle anything itself; the authCodeSent observer in onViewInit
                // performs the toggle.
                viewModel.authCodeSent.value = true

        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toggles directly on icon click, independently of the authCodeSent path.
        requireView().findViewById<AppCompatImageView>(R.id.imgShowPassword).setOnClickListener {
            PasswordVisibilityToggle.togglePasswordVisibility(
                requireView().findViewById<EditText>(R.id.etPassword),
                requireView().findViewById<AppCompatImageView>(R.id.imgShowPassword),
                R.drawable.login_svg_show_password_s,
                R.drawable.login_svg_hide_password_s
            )
        }
        val activity = getBaseActivity()!!
        // Recomputed on each view creation, so a recreated view refreshes both values.
        isSimReady = ChannelMatcher.isAdChannel(activity)
        deviceId = StringStore.instance.get() ?: ""
        requireView().findViewById<EditText>(R.id.etPhone).requestFocus()
        // The plain prefix is followed by a colored clickable span; BufferType.SPANNABLE keeps the
        // span styling on the TextView.
        val builder = SpannableStringBuilder()
        builder.append("忘记密码，")
        builder.append(
            SpanUtils.createColorClickableText(
                requireContext(), "立即找回", R.color.colorPrimary, null
            )
        )
        requireView().findViewById<TextView>(R.id.tvForgetPassword)
            .setText(builder, TextView.BufferType.SPANNABLE)
        // The listener is on the whole TextView, so tapping any part of it opens
        // ForgotPasswordActivity.
        requireView().findViewById<TextView>(R.id.tvForgetPassword).setOnClickListener {
            ForgotPasswordActivity.start(getBaseActivity()!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
