/*
 * Shows a recharge-success prompt with a title, content text, up to two optional buttons and an
 * optional close icon. The caller sets the text fields, the closeable flag and the listeners
 * before the dialog is built, because initDialog reads them once to bind the views. Values changed
 * after that do not reach the views. A tap on any button or the close icon with no listener set
 * falls back to dismissSafely. onCreateDialog dismisses a recreated instance that has lost both
 * button listeners.
 */
package com.daltato.usercenter.score

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.daltato.usercenter.R
import com.daltato.utils.text.TextHelper

class RechargeSuccessPromptDialogFragment : BaseDialogFragment() {

    var title: String? = null
    var content: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    /**
     * Defaults to false, so the close icon stays hidden unless the caller sets this before the
     * dialog is built.
     */
    var closeable: Boolean = false

    /**
     * These views are assigned only in initDialog, so reading them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var closeButton: ImageView
    lateinit var titleView: TextView
    lateinit var contentView: TextView
    lateinit var negativeView: TextView
    lateinit var positiveView: TextView
    lateinit var deliverView: View

    /**
     * Each listener receives this fragment so it can dismiss the dialog itself. Setting a listener
     * replaces the automatic dismiss for that button.
     */
    var negativeListener: ((RechargeSuccessPromptDialogFragment) -> Unit)? = null
    var positiveListener: ((RechargeSuccessPromptDialogFragment) -> Unit)? = null
    var closeListener: ((RechargeSuccessPromptDialogFragment) -> Unit)? = null

    override fun getLayoutRes(): Int {
        return R.layout.usercenter_dialog_recharge_success_prompt
    }

    override fun initDialog(dialog: Dialog) {
        titleView = dialog.findViewById(R.id.tvTitle)
        contentView = dialog.findViewById(R.id.tvContent)
        negativeView = dialog.findViewById(R.id.tvNegative)
        positiveView = dialog.findViewById(R.id.tvPositive)
        closeButton = dialog.findViewById(R.id.ivClose)
        deliverView = dialog.findViewById(R.id.vBtnDeliver)

        // 根据按钮文字决定是否展示正负反馈按钮
        if (TextHelper.isNonEmpty(negativeText)) {
            negativeView.visibility = View.VISIBLE
            negativeView.text = negativeText
            negativeView.setOnClickListener {
                if (negativeListener != null) negativeListener!!.invoke(this@RechargeSuccessPromptDialogFragment) else dismissSafely()
            }
        } else {
            // The hidden button's text and click listener are also cleared, so nothing from an
            // earlier binding remains on it.
            negativeView.visibility = View.GONE
            negativeView.text = ""
            negativeView.setOnClickListener(null)
        }

        if (TextHelper.isNonEmpty(positiveText)) {
            positiveView.visibility = View.VISIBLE
            positiveView.text = positiveText
            positiveView.setOnClickListener {
                if (positiveListener != null) positiveListener!!.invoke(this@RechargeSuccessPromptDialogFragment) else dismissSafely()
            }
        } else {
            positiveView.visibility = View.GONE
            positiveView.text = ""
            positiveView.setOnClickListener(null)
        }

        // The divider is shown only when both buttons are shown. For example, with only
        // positiveText set to "OK", one button appears and the divider is GONE.
        if (TextHelper.isNonEmpty(negativeText) && TextHelper.isNonEmpty(positiveText)) {
            deliverView.visibility = View.VISIBLE
        } else {
            deliverView.visibility = View.GONE
        }

        closeButton.visibility = if (closeable) View.VISIBLE else View.GONE
        // The click listener is attached even when the icon is GONE, but it cannot be tapped until
        // the icon becomes visible.
        closeButton.setOnClickListener {
            if (closeListener != null)
                closeListener?.invoke(this@RechargeSuccessPromptDialogFragment)
            else
                dismissSafely()
        }
        titleView.text = title
        // The title is always made visible, even when title is null. In that case it shows empty
        // text.
        titleView.visibility = View.VISIBLE
        contentView.text = content
    }

    override fun applyWindowParams(window: Window, lp: WindowManager.LayoutParams) {
        super.applyWindowParams(window, lp)
        // setupWindow runs after the base class has applied its window parameters.
        setupWindow(window)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Listeners are plain fields and are not kept in the saved state, so a recreated fragment
        // has none. When recreated with neither set, the dialog dismisses itself, allowing state loss.
        if (savedInstanceState != null && negativeListener == null && positiveListener == null) {
            dismissAllowingStateLoss()
        }

        // dismissAllowingStateLoss does not stop the dialog from being created, so a dialog is
        // still returned here.
        return super.onCreateDialog(savedInstanceState)
    }
}
