/*
 * Shows the verification-code step of login as a centered dialog that cannot be cancelled. It
 * reports the entered code, resend requests and a switch to phone login through callbacks stored
 * by show. setupDialog shows the masked phone tail, wires the buttons and starts a 60-second
 * countdown that keeps the resend button unclickable until it ends. Submitting turns on loading
 * without closing the dialog; the caller ends loading with hideLoading or, after a resend, with
 * restartCountDown, which also restarts the timer. onDestroyView cancels the timer.
 */
package com.daltato.loginnew.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.daltato.loginnew.R
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.base.util.helpers.KeyboardUtils
import com.daltato.utils.ToastUtils2
import com.daltato.utils.system.ScreenUtil
import com.daltato.utils.system.ScreenUtil2
import com.daltato.widget.verifycode.SplitEditTextView

/**
 * Verification-code step of login. It cannot be dismissed by touch, cancel or back (a recreated
 * instance closes itself), and it starts a 60 s resend cooldown when set up.
 */
class LoginVerifyCodeInputDialog : BaseDialogFragment() {

    private var retryButton: TextView? = null
    private var tipsText: TextView? = null
    private var verifyCodeInput: SplitEditTextView? = null
    private var onRetry: (() -> Unit)? = null
    private var onSubmit: ((String) -> Unit)? = null
    private var onLoginByPhone: (() -> Unit)? = null
    /**
     * This is the raw value passed to show; at most its last four characters are displayed.
     */
    private var phoneTail: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Callbacks are not kept across recreation, so a recreated instance closes itself.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The timer is built with the fragment, before any view exists; its callbacks use safe calls,
     * so they do nothing to the view while retryButton is null.
     */
    private val countDownTimer =
        object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // This gives whole seconds left, truncated; for example, 59,400 ms gives 59.
                val s = millisUntilFinished / 1000
                // Resend stays blocked while the count runs, and onFinish is the only place that
                // makes the button clickable again.
                if (retryButton?.isClickable == true) {
                    retryButton?.isClickable = false
                }
                retryButton?.text = "${s}秒后再试"
            }

            override fun onFinish() {
                // Resend is enabled again once the full 60 s have elapsed.
                retryButton?.isClickable = true
                retryButton?.text = "重新发送"
            }
        }

    override fun setupDialog(dialog: Dialog?) {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setOnKeyListener(BackKeyListener.instance)

        retryButton = dialog?.findViewById(R.id.tvRetry)
        tipsText = dialog?.findViewById(R.id.tvTips)
        // Only the last four digits of the number are shown
        val finalPhoneTail = phoneTail?.let {
            // For example, 13812345678 gives 5678, a three-character 123 is shown as is, and a
            // null tail shows as empty.
            if (it.length >= 4) {
                it.substring(it.length - 4)
            } else {
                it
            }
        } ?: ""
        tipsText?.text = "已向您的手机尾号${finalPhoneTail}发送验证码"
        verifyCodeInput = dialog?.findViewById(R.id.edVerifyCodeInput)
        retryButton?.setOnClickListener {
            // The click only reports the request; the countdown is not restarted here but through
            // restartCountDown.
            onRetry?.invoke()
        }
        dialog?.findViewById<TextView>(R.id.tvOk)?.setOnClickListener {
            val verifyCode = verifyCodeInput?.text?.toString()?.trim()
            // The trimmed code must have at least four characters; 123 is rejected with a toast,
            // while 1234 or longer is passed on.
            if (verifyCode.isNullOrEmpty() || verifyCode.length < 4) {
                ToastUtils2(requireContext()).showShort("请输验证码")
                return@setOnClickListener
            }
            KeyboardUtils.hideKeyboard(requireActivity())
            // The dialog stays open in the loading state until hideLoading or restartCountDown
            // turns loading off.
            setLoadingVisible(true)
            onSubmit?.invoke(verifyCode)
        }
        dialog?.findViewById<TextView>(R.id.tvLoginByPhone)?.setOnClickListener {
            dismissAllowingStateLoss()
            KeyboardUtils.hideKeyboard(requireActivity())
            onLoginByPhone?.invoke()
        }
        // The cooldown starts each time setupDialog runs, so resend is blocked from the moment the
        // dialog appears.
        countDownTimer.start()
    }

    fun hideLoading() {
        setLoadingVisible(false)
    }

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        window?.run {
            makeTransparentBackground(this)
        }
        lp.gravity = Gravity.CENTER
        // Sizing is the same as in the phone step: screen width minus 60 dp, centered, with the
        // height wrapping the content.
        lp.width = ScreenUtil2.getScreenWidth(requireContext()) - ScreenUtil.dpToPx(requireContext(), 60f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun getLayoutRes() = R.layout.loginnew_dialog_login_verify_code_input

    override fun onDestroyView() {
        // The timer is stopped so that no further ticks or onFinish arrive after the view is
        // destroyed.
        countDownTimer.cancel()
        super.onDestroyView()
    }

    fun restartCountDown() {
        // This starts the 60 s cooldown again and clears the loading state, for use after a resend
        // request has been handled.
        countDownTimer.start()
        hideLoading()
    }

    companion object {

        fun show(
            manager: FragmentManager?,
            phoneTail: String?,
            onRetry: (() -> Unit)?,
            onSubmit: ((String) -> Unit)?,
            onLoginByPhone: (() -> Unit)?
        ): LoginVerifyCodeInputDialog? {
            // With a null manager it returns null; the returned instance is how the caller reaches
            // hideLoading and restartCountDown.
            manager ?: return null
            val dialog = LoginVerifyCodeInputDialog()
            dialog.phoneTail = phoneTail
            dialog.onRetry = onRetry
            dialog.onSubmit = onSubmit
            dialog.onLoginByPhone = onLoginByPhone
            dialog.showDialog(manager)
            return dialog
        }

    }

    private class BackKeyListener private constructor() :
        DialogInterface.OnKeyListener {

        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Both the down and the up event of the back key are consumed; other keys pass
            // through.
            return keyCode == KeyEvent.KEYCODE_BACK
        }

        companion object {

            val instance = BackKeyListener()

        }

    }

}
