/*
 * Shows a non-cancelable welcome dialog whose body text has two tappable ranges that open the
 * service agreement or the privacy policy in a web page. The host wires the outcome through the
 * two listener fields. The left button only reports the tap. The right button closes the dialog
 * and then reports the tap.
 */
package com.daltato.entry.dialog

import android.app.Dialog
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.daltato.common.activity.BaseWebViewActivity
import com.daltato.common.RegionUtils
import com.daltato.entry.R
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.ColorUtils

class PrivacyPolicyHintDialog : BaseDialogFragment() {

    /**
     * Receives the dialog itself, so the host must dismiss it if needed, because the left button
     * does not close it.
     */
    var leftListener: ((PrivacyPolicyHintDialog) -> Unit)? = null
    var rightListener: ((PrivacyPolicyHintDialog) -> Unit)? = null

    override fun getLayoutRes(): Int = R.layout.app_dialog_privacy_policy_hint

    override fun setupDialog(dialog: Dialog?) {
        dialog?.apply {
            // Back press and outside taps are both turned off, so the only way out is through one
            // of the two buttons.
            disableCancel(this)
            disableCanceledOnTouchOutside(this)
            findViewById<TextView>(R.id.tvTitle).text =
                "欢迎使用${ColorUtils.getString(requireContext(), R.string.app_name)}"
            findViewById<View>(R.id.tvLeft).setOnClickListener {
                leftListener?.invoke(this@PrivacyPolicyHintDialog)
            }
            findViewById<View>(R.id.tvRight).setOnClickListener {
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closing.
                dismissSafely()
                rightListener?.invoke(this@PrivacyPolicyHintDialog)
            }

            val textView = findViewById<TextView>(R.id.tvContent)
            val ssb =
                SpannableString(ColorUtils.getString(requireContext(), R.string.app_privacy_policy_hint))
            //用户协议
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //跳转到协议界面
                    BaseWebViewActivity.startWithTitle(
                        requireActivity(),
                        if (RegionUtils.isGdzh()) {
                            "http://m.alternate.example/index/otheruseragreementresume/"
                        } else {
                            "http://m.primary.example/user-agreement/"
                        },
                        "服务协议"
                    )
                }

                // Sets only the color and skips super, so the default link styling from
                // ClickableSpan is not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(requireContext(), R.color.colorPrimary)
                }
            }, 259, 265, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            ssb.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //跳转到隐私协议界面
                    BaseWebViewActivity.startWithTitle(
                        requireActivity(),
                        if (RegionUtils.isGdzh()) {
                            "http://m.alternate.example/index/otherprivacyagreementresume/"
                        } else {
                            "http://m.primary.example/privacy-agreement/"
                        },
                        "隐私政策"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(requireContext(), R.color.colorPrimary)
                }
            }, 266, 272, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // Without LinkMovementMethod, taps on the TextView are not dispatched to the
            // ClickableSpan handlers.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(ssb, TextView.BufferType.SPANNABLE)
        }
    }
}
