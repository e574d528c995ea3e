/*
 * Builds a plain Dialog around a subclass-supplied contentView and pins it to one screen edge
 * chosen by dialogPosition. Subclasses must assign contentView before onCreateDialog runs, because
 * the lateinit property throws if it is read unset. Once the dialog starts, the window background
 * and any design_bottom_sheet view are made transparent. When the view is destroyed, contentView
 * is detached so the same instance can be shown again.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.daltato.workandaccount.R

// 定向dialogFragment【可从上下左右弹出】
abstract class DirectionDialogFragment : DialogFragment() {
    // Gravity.TOP 上
    // Gravity.BOTTOM 下
    // Gravity.START 左
    // Gravity.END 右

    protected lateinit var contentView: View

    /**
     * 弹窗显示位置
     *  0 左
     *  1 上
     *  2 右
     *  3 下
     */
    protected var dialogPosition = 0

    companion object {}

    /**
     * Sides 0 and 2 fill the height and wrap the width, while 1 and 3 fill the width and wrap the
     * height. For example, dialogPosition = 3 gives MATCH_PARENT width, WRAP_CONTENT height and
     * Gravity.BOTTOM; any other value keeps the window's size and centres it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity.
        val dialog = Dialog(activity!!)
        dialog.setContentView(contentView)
        val window = dialog.window
        val param = window?.attributes
        if (param != null) {
            param.apply {
                gravity = when (dialogPosition) {
                    0 -> {
                        width = WindowManager.LayoutParams.WRAP_CONTENT
                        height = WindowManager.LayoutParams.MATCH_PARENT
                        Gravity.START
                    }
                    1 -> {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        Gravity.TOP
                    }
                    2 -> {
                        width = WindowManager.LayoutParams.WRAP_CONTENT
                        height = WindowManager.LayoutParams.MATCH_PARENT
                        Gravity.END
                    }
                    3 -> {
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        Gravity.BOTTOM
                    }
                    else -> {
                        Gravity.CENTER
                    }
                }
            }
        }
        // Assigning the attributes back to the window applies the edited size and gravity.
        window?.attributes = param
        return dialog
    }

    /**
     * Clearing the parent detaches contentView, so a later setContentView with it does not fail on
     * a view that already has a parent. If it has no parent, the cast throws and the catch only
     * logs it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            (contentView.parent as ViewGroup).removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so only contentView's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)?.background =
            ColorDrawable(Color.TRANSPARENT)
    }
}
