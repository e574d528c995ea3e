package com.daltato.work.findworker

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.system.ScreenUtil
import com.daltato.work.R

/**
 * Back presses and outside touches cannot cancel this dialog; the OK button is the only control
 * wired up here, and it closes the dialog.
 */
class ShieldDiscriminationWordHintDialog : BaseDialogFragment() {
    var confirmAction: (() -> Unit)? = null

    companion object {

        /**
         * The action may be null, in which case pressing OK only closes the dialog.
         */
        fun show(activity: AppCompatActivity, action: (() -> Unit)?) {
            ShieldDiscriminationWordHintDialog().apply {
                confirmAction = action
            }.showDialog(activity.supportFragmentManager)
        }
    }

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        lp.apply {
            gravity = Gravity.CENTER
            // Fixed width of 315 dp, converted to pixels for the current screen; height wraps the
            // content.
            width = ScreenUtil.dpToPx(requireContext(), 315F)
            height = WindowManager.LayoutParams.WRAP_CONTENT
            window!!.attributes = this
        }
    }

    override fun setupDialog(dialog: Dialog?) {
        dialog?.apply {
            disableCanceledOnTouchOutside(this)
            disableCancel(this)
            findViewById<View>(R.id.tvOk)?.setOnClickListener {
                dismissSafely()
                confirmAction?.invoke()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.work_dialog_shield_discrimination_word_hint
    }
}
