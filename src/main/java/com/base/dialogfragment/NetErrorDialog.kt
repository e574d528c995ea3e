/*
 * Centred dialog, three quarters of the screen wide, telling the user the network is poor and
 * offering a website link and the customer service phone number. applyWindowParams sets the
 * window's size and position. initDialog sizes the root from the dialog width, colours the link
 * and phone parts of the message and wires three buttons. Each button dismisses the dialog after
 * acting: opening the site in a browser, dialling the number, or just closing.
 */
package com.base.dialogfragment

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.base.base.BaseDialogFragment
import com.base.http.R
import com.base.util.IntentBuilder
import com.base.util.SpanUtils
import com.base.util.helpers.AppVersion
import com.base.util.system.ScreenTool
import com.daltato.common.CommonData

class NetErrorDialog : BaseDialogFragment() {
    /**
     * The division runs first: a 1081 px screen gives 1081 / 4 = 270, then 270 * 3 = 810.
     */
    private val dialogWidth = ScreenTool.getScreenWidth() / 4 * 3

    companion object {
        fun show(activity: FragmentActivity): NetErrorDialog {
            val dialog = NetErrorDialog()
            dialog.showDialog(activity.supportFragmentManager)
            return dialog
        }
    }

    override fun getLayoutRes(): Int = R.layout.core_net_error

    override fun applyWindowParams(window: Window, lp: WindowManager.LayoutParams) {
        setupWindow(window)
        lp.apply {
            gravity = Gravity.CENTER
            width = dialogWidth
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = lp

    }

    override fun initDialog(dialog: Dialog?) {
        val root = dialog?.findViewById<View>(R.id.rlRoot)
        // The root height is 1.23 times the width, so 810 px wide gives 996 px after toInt
        // truncates.
        val baseMargin = (dialogWidth * 1.23f).toInt()
        root?.layoutParams = LinearLayout.LayoutParams(dialogWidth, baseMargin)
        val hintText = SpannableString("抱歉，您当前网络状况不好，请检查后再重试或访问:http://www.jobportal.example继续使用。\n或拨打客服热线：${CommonData.SERVICE_PHONE}")
        val index = 24

        // This span uses the fixed offsets 24 to 52 (the url), so changing the text before it shifts
        // which characters get coloured.
        SpanUtils.setColorSpan(hintText, R.color.colorPrimary, index, index + 28)
        // Colours the final 12 characters, so the length of SERVICE_PHONE decides how much of it
        // is covered.
        SpanUtils.setColorSpan(hintText, R.color.colorPrimary, (hintText.length - 12), hintText.length)
        val tvHintParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The hint starts 46% of the root height down, so 996 * 0.46 gives 458 px, with 16 dp side
        // margins.
        tvHintParams.setMargins(ScreenTool.dip2px(16f), (baseMargin * 0.46f).toInt(), ScreenTool.dip2px(16f), 0)
        val tvHint = dialog?.findViewById<TextView>(R.id.tvHint)
        tvHint?.layoutParams = tvHintParams
        tvHint?.setText(hintText, TextView.BufferType.SPANNABLE)

        dialog?.findViewById<View>(R.id.tvToNet)?.setOnClickListener {
            IntentBuilder.create()
                .setData(Uri.parse("http://www.jobportal.example"))
                .setAction(Intent.ACTION_VIEW)
                .start(baseActivity)
            dismissSafely()
        }

        dialog?.findViewById<View>(R.id.tvCall)?.setOnClickListener {
            AppVersion.callPhone(baseActivity, CommonData.SERVICE_PHONE)
            dismissSafely()
        }

        dialog?.findViewById<View>(R.id.imgClose)?.setOnClickListener {
            dismissSafely()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
