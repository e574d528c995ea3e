/*
 * Shows the phone-number step of login as a centered, fixed-width dialog and hands results back
 * through two callbacks that show stores on a new instance before displaying it. setupDialog looks
 * up the views and wires their listeners, which read those callback fields only at click time.
 * Submitting a number turns on the loading state but leaves the dialog open, so whoever handles
 * the number later calls hideLoading or closes the dialog. The other button closes the dialog
 * itself before invoking its callback.
 */
package com.daltato.loginnew.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.InverseBindingListener
import androidx.fragment.app.FragmentManager
import com.daltato.adputting.ChannelMatcher
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.api.AppConfigRepository
import com.daltato.loginnew.R
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.base.util.helpers.KeyboardUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.bindingadpter.textSpanned
import com.daltato.widget.extend.visible

/**
 * Phone-number step of login. It cannot be dismissed by touch, cancel or back, so it closes only
 * through the "login by phone" button, the caller, or when the system recreates it.
 */
class LoginPhoneInputDialog : BaseDialogFragment() {

    private var phoneInput: EditText? = null
    private var okButton: TextView? = null
    private var loginByPhoneButton: TextView? = null
    private var cleanButton: ImageView? = null
    /**
     * Set only by show; if it is null, a submit still runs the checks, hides the keyboard and
     * turns on loading, but nothing receives the number.
     */
    private var onPhoneSubmit: ((String) -> Unit)? = null
    private var onLoginByPhone: (() -> Unit)? = null
    /**
     * Supplies the web base used to build the privacy page link opened from tvPrivacy.
     */
    private val urlConfig = AppConfigRepository()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callbacks are not kept across recreation, so a recreated instance closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    override fun setupDialog(dialog: Dialog?) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // The listener returns true for the back key, so the press is consumed instead of reaching
        // the dialog's default handling.
        dialog?.setOnKeyListener(BackKeyListener.instance)

        phoneInput = dialog?.findViewById(R.id.edPhoneInput)
        okButton = dialog?.findViewById(R.id.tvOk)
        loginByPhoneButton = dialog?.findViewById(R.id.tvLoginByPhone)
        cleanButton = dialog?.findViewById(R.id.ivClean)
        phoneInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds at least one character, and
                // hides again when clearing empties it.
                cleanButton?.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.GONE
            }
        })
        cleanButton?.setOnClickListener {
            // Setting empty text fires afterTextChanged above, which hides this same icon.
            phoneInput?.setText("")
        }
        val checkbox = dialog?.findViewById<AppCompatCheckBox>(R.id.checkboxPrivacy)
        okButton?.setOnClickListener {
            // Surrounding spaces are dropped, so input of only spaces counts as empty; there is no
            // format or length check here.
            val phone = phoneInput?.text?.toString()?.trim()
            if (phone.isNullOrEmpty()) {
                ToastUtils2(requireContext()).showShort("请输入手机号码")
                return@setOnClickListener
            }
            // Consent is checked only when ChannelMatcher matches that channel; elsewhere the
            // checkbox is ignored. If the checkbox view is missing, isChecked is null rather than
            // false, so the check passes.
            if (ChannelMatcher.isHuawei(requireContext()) && checkbox?.isChecked == false) {
                ToastUtils2(requireContext()).showLong("请勾选已阅读并同意隐私协议")
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyboard(requireActivity())
            // Loading stays on and the dialog stays open until hideLoading is called or the dialog
            // is closed; phone is non-null here because of the empty check.
            setLoadingVisible(true)
            onPhoneSubmit?.invoke(phone)
        }
        loginByPhoneButton?.setOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            // Unlike submit, this path closes the dialog itself, and it does so before invoking
            // the callback.
            dismissAllowingStateLoss()
            onLoginByPhone?.invoke()
        }
        val tvPrivacy = dialog?.findViewById<TextView>(R.id.tvPrivacy)
        if (ChannelMatcher.isHuawei(requireContext())) {
            // The privacy row is made visible only for the same channel that requires consent on
            // submit; the span on tvPrivacy is set either way.
            dialog?.findViewById<View>(R.id.rlPrivacy).visible()
        }
        tvPrivacy?.run {
            textSpanned(
                "已阅读并同意《隐私协议》",
                "《隐私协议》",
                highlightColor = "#0099ff",
                highlightClick = InverseBindingListener {
                    // Opens the page at the configured web base followed by /privacy-agreement/.
                    BaseWebViewActivity.startWithTitle(
                        requireActivity(),
                        "${urlConfig.webUrlOrDefault}/privacy-agreement/",
                        "隐私政策"
                    )
                }
            )
        }
    }

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        window?.run {
            makeTransparentBackground(this)
        }
        lp.gravity = Gravity.CENTER
        // The width is the screen width minus 60 dp, which leaves 30 dp on each side when
        // centered; at 1080 px and density 3 that is 1080 - 180 = 900 px.
        lp.width = ScreenUtil2.getScreenWidth(requireContext()) - ScreenUtil.dpToPx(requireContext(), 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun getLayoutRes() = R.layout.loginnew_dialog_login_phone_input

    fun hideLoading() {
        setLoadingVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun show(
            manager: FragmentManager?,
            onPhoneSubmit: ((String) -> Unit)?,
            onLoginByPhone: (() -> Unit)?
        ): LoginPhoneInputDialog? {
            // With no manager it returns null and creates nothing; otherwise it returns the shown
            // instance so the caller can later call hideLoading.
            manager ?: return null
            val dialog = LoginPhoneInputDialog()
            dialog.onPhoneSubmit = onPhoneSubmit
            dialog.onLoginByPhone = onLoginByPhone
            dialog.showDialog(manager)
            return dialog
        }

    }

    private class BackKeyListener private constructor() :
        DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // True consumes both the down and the up event of the back key; every other key is
            // left to default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

        companion object {
            /**
             * The listener holds no state, so one shared instance serves every dialog.
             */
            val instance = BackKeyListener()
        }

    }
}
