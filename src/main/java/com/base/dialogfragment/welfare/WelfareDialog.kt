/*
 * A centered welfare dialog that sends the temp welfare request when it is built and makes its
 * panel start the game flow. Tapping the panel dismisses the dialog. A logged-in user then gets
 * the formal request and the turntable, and anyone else is sent to login. A static flag is set in
 * initDialog and cleared in onDestroyView, and the companion exposes it.
 */
package com.base.dialogfragment.welfare

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.base.base.BaseActivity
import com.base.base.BaseDialogFragment
import com.base.http.R
import com.base.util.hide
import com.base.util.show
import com.base.util.system.ScreenTool
import com.daltato.common.UserDataModel
import com.daltato.router.core.game.GameNavigator
import com.daltato.router.core.login.LoginNavigator

class WelfareDialog : BaseDialogFragment() {
    private val viewModel = WelfareViewModel()
    private var tempMode: Boolean = false
    private var tempTitle: String? = null

    companion object {
        /**
         * Held in the companion, so one value is shared by all dialog instances; isShown and
         * isShowing both return it.
         */
        private var showing: Boolean = false

        fun isShown(): Boolean = showing

        fun isShowing(): Boolean = showing
    }

    override fun getLayoutRes(): Int = R.layout.core_dialog_welfare

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams) {
        setupWindow(window)
        lp.gravity = Gravity.CENTER
        // Width is fixed at 253 dp converted to pixels, and height follows the content.
        lp.width = ScreenTool.dip2px(253f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = lp
    }

    override fun initDialog(dialog: Dialog) {
        showing = true
        // Sent on every init, before either view branch runs.
        viewModel.requestTempWelfare()

        if (tempMode) {
            // 只显示 llFormalRoot，点击调 goGame()
            val llTempRoot = dialog.findViewById<View>(R.id.llTempRoot)
            llTempRoot.hide()
            val llFormalRoot = dialog.findViewById<View>(R.id.llFormalRoot)
            llFormalRoot.setOnClickListener { goGame() }
            llFormalRoot.show()
        } else {
            // tempMode=false：tvTempTitle 显示标题，点击调 goGame()
            if (!tempTitle.isNullOrEmpty()) {
                dialog.findViewById<TextView>(R.id.tvTempTitle).text = tempTitle
            }
            dialog.findViewById<View>(R.id.llTempRoot).setOnClickListener { goGame() }
        }

        dialog.findViewById<View>(R.id.imgClose).setOnClickListener { dismissSafely() }
    }

    private fun goGame() {
        // Dismissal comes first, so the dialog closes whether the user goes on to the game or to
        // login.
        dismissSafely()
        val userManager: UserDataModel = UserDataModel.getInstance()
        val activity: BaseActivity = baseActivity
        if (userManager.isLoggedIn) {
            viewModel.requestFormalWelfare()
            GameNavigator.openTurntable(activity)
        } else {
            LoginNavigator.openByCode(activity, -1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
    }
}
