/*
 * Shows a centred 280×319 dp dialog that prompts the user about notifications. Both the close and
 * the open buttons dismiss it and then call onActionListener; only the open button goes on to the
 * system settings.
 */
package com.daltato.worknew.helper.home

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.ActivityUtils
import com.daltato.utils.system.ScreenUtil
import com.daltato.work.R

class HintOpenNotifyDialog : BaseDialogFragment() {

    var onActionListener: (() -> Unit)? = null

    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.CENTER
        lp.width = ScreenUtil.dpToPx(requireContext(), 280f)
        lp.height = ScreenUtil.dpToPx(requireContext(), 319f)
        // The window is assumed to be non-null here and is dereferenced without a check.
        window!!.attributes = lp
    }

    override fun setupDialog(dialog: Dialog?) {
        dialog?.findViewById<View>(R.id.ivClose)?.setOnClickListener {
            dismissSafely()
            onActionListener?.invoke()
        }
        dialog?.findViewById<View>(R.id.tvOpen)?.setOnClickListener {
            dismissSafely()
            onActionListener?.invoke()
           // Only this button goes on to the system notification settings, through the host activity.
           ActivityUtils.openNotificationSettings(requireActivity())
        }
    }

    override fun getLayoutRes(): Int
        = R.layout.workernew_dialog_hint_open_notify

}
