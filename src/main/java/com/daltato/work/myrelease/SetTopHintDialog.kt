/*
 * Shows a centered hint dialog that is five sixths of the screen wide and as tall as its content,
 * closed by its tvIKnown button.
 */
package com.daltato.work.myrelease

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.base.base.BaseDialogFragment
import com.base.util.system.ScreenTool
import com.daltato.work.R

/**
 * 置顶 对话框
 */
class SetTopHintDialog : BaseDialogFragment() {

    override fun getLayoutRes(): Int = R.layout.work_dialog_set_top_hint
    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        lp!!.gravity = Gravity.CENTER
        // The division happens first in integer math: a 1000 px screen gives 1000 / 6 = 166, times
        // 5 = 830 px.
        lp.width = ScreenTool.getScreenWidth() / 6 * 5
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        initWindow(window)
    }

    override fun initDialog(dialog: Dialog?) {
        // Dialog and view are null-checked, so a missing button leaves no listener set.
        dialog?.findViewById<View>(R.id.tvIKnown)?.setOnClickListener {
            dismissSafely()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
