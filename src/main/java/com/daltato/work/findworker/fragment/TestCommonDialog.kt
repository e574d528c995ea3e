package com.daltato.work.findworker.fragment

import android.app.Dialog
import android.view.Window
import android.view.WindowManager
import com.base.base.BaseDialogFragment
import com.daltato.work.R

/**
 * description ：测试用 CommonDialog
 */
class TestCommonDialog : BaseDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.work_dialog_common
    }

    override fun initDialog(dialog: Dialog) {
    }

    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams?) {
        // setupWindow runs first, so the base applyWindowParams applies after it.
        setupWindow(window)
        super.applyWindowParams(window, lp)
    }
}
