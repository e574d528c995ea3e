/*
 * Shows a bottom-anchored, full-width dialog explaining the app's permission needs. The dialog can
 * only be closed with its OK button. show() creates it and stores the callback. The overridden
 * hooks then size the window, block Back, outside touches and sheet hiding, fill in the text, and
 * connect OK to the callback and dismissal.
 */
package com.daltato.common.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltato.common.R
import com.daltato.scafold.basebinding.BaseDialogFragment
import com.daltato.utils.ColorUtils
import com.daltato.utils.system.ScreenUtil2

class PermissionOptimizationTipsDialog : BaseDialogFragment() {

    companion object {

        /**
         * 展示给用户一个提示，引导用户去系统设置权限管理该权限打开或关闭
         *
         * @param onOk 点击确定回调
         */
        fun show(manager: FragmentManager?, onOk: (() -> Unit)?) {
            // With a null manager nothing is shown, and onOk is never invoked.
            manager ?: return
            val dialog = PermissionOptimizationTipsDialog()
            dialog.onOkClick = onOk
            dialog.show(manager, "")
        }
    }

    var onOkClick: (() -> Unit)? = null

    /**
     * The window is anchored to the bottom, as wide as the screen, and as tall as its content.
     * window must be non-null because of the !!.
     */
    override fun configureWindow(window: Window?, lp: WindowManager.LayoutParams) {
        lp.gravity = Gravity.BOTTOM
        lp.width = ScreenUtil2.getScreenWidth(requireContext())
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    @SuppressLint("SetTextI18n")
    override fun setupDialog(dialog: Dialog?) {
        // Closing is blocked three ways: no cancel, no outside-touch cancel, and BackKeyListener
        // swallowing Back. The bottom-sheet view, if present, also cannot be swiped away.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener)
        (dialog?.findViewById<View>(R.id.design_bottom_sheet))?.let { BottomSheetBehavior.from(it) }?.apply {
            isHideable = false
        }
        // The app name is inserted from resources at runtime. If tvContent is absent, the safe
        // calls skip it silently.
        dialog?.findViewById<TextView>(R.id.tvContent)?.text = "您使" +
                ColorUtils.getString(requireContext(), R.string.app_name) +
                "，最小必要权限为：使用麦克风、使用相机、获取文件储存和访问功能，如不提供以上权限，将无法使用相关功能，除最小必要权限外，" +
                "您拒绝授权其他权限仍可正常使用。鉴于此前您可能已授予全部或部分权限，您可自行手动设置权限管理关闭，您在登录后可以前往“会员中心－〉系统设置－〉权限管理”中开启或关闭权限。"
        // The callback runs before dismissal. dismissAllowingStateLoss lets the dialog close even
        // after the activity's state is saved.
        dialog?.findViewById<TextView>(R.id.tvOk)?.setOnClickListener {
            onOkClick?.invoke()
            dismissAllowingStateLoss()
        }
    }

    override fun getLayoutRes(): Int = R.layout.common_dialog_permission_optimization_tips
}
