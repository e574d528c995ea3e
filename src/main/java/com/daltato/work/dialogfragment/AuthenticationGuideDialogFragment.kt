/*
 * Shows a centered prompt that cannot be cancelled and asks the user to authenticate. show creates
 * the fragment, stores the two optional callbacks on it and displays it. Each button later
 * dismisses the dialog and runs its matching callback.
 */
package com.daltato.work.dialogfragment

import android.app.Dialog
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.base.base.BaseAppDialogFragment
import com.base.util.system.ScreenTool
import com.daltato.utils.system.ScreenUtil
import com.daltato.work.R

class AuthenticationGuideDialogFragment : BaseAppDialogFragment() {

    companion object {
        /**
         * 展示当前的Dialog
         * [okCallback] 立即进行认证的回调
         * [closeCallback] 关闭弹窗的回调
         * */
        fun show(manager: FragmentManager?, okCallback: (() -> Unit)?, closeCallback: (() -> Unit)?) {
            // A null manager returns without creating a dialog or running either callback.
            manager ?: return
            val fragment = AuthenticationGuideDialogFragment()
            fragment.okCallback = okCallback
            fragment.closeCallback = closeCallback
            fragment.showDialog(manager)
        }
    }

    private var okCallback: (() -> Unit)? = null

    private var closeCallback: (() -> Unit)? = null

    override fun getLayoutRes() = R.layout.work_autentication_guide_dialog

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        lp!!.gravity = Gravity.CENTER
        // The width is the screen width minus dpToPx of 70. For example, if dpToPx returns 210, a
        // 1080-wide screen gives 870. The height wraps the content.
        lp.width = ScreenTool.getScreenWidth() - ScreenUtil.dpToPx(requireContext(), 70f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
        applyWindowStyle(window)
    }

    override fun initDialog(dialog: Dialog?) {
        // Outside taps and cancelling are both turned off, so the two buttons are the only ways to
        // leave the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        // After its callback runs, close also finishes the host activity, so declining leaves that
        // screen as well.
        dialog?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismissAllowingStateLoss()
            closeCallback?.invoke()
            activity?.finish()
        }
        dialog?.findViewById<TextView>(R.id.tvOk)?.setOnClickListener {
            dismissAllowingStateLoss()
            okCallback?.invoke()
        }
    }

}
