/*
 * Full-screen dialog that shows an experience count and offers two exits: one dismisses and opens
 * the score log through UserCenterRouter when an activity is attached, and the other only
 * dismisses.
 */
package com.daltato.workandaccount.business.exp.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.daltato.router.router.usercenter.UserCenterRouter
import com.daltato.widget.extend.onClick
import com.daltato.workandaccount.R
import com.daltato.workandaccount.component.BaseAppDialogFragment
import com.daltato.workandaccount.component.BaseAppViewModel

class PresentExpFinishDialog : BaseAppDialogFragment<BaseAppViewModel>() {
    companion object

    private var expCount: Int = 0

    override fun getLayoutId(): Int = R.layout.dialog_present_exp_finish

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvExpNumber = requireView().findViewById<TextView>(R.id.tvExpNumber)
        // The number shown is whatever expCount holds when the view is created; it starts at 0.
        tvExpNumber.text = expCount.toString()
        //查看
        requireView().findViewById<TextView>(R.id.tvLookOver).onClick {
            dismissAllowingStateLoss()
            // The router call is skipped if the fragment is no longer attached to an activity, so
            // only the dismiss takes effect.
            activity?.let {
                UserCenterRouter.openScoreLog(it)
                dismissAllowingStateLoss()
            }
        }
        //继续
        requireView().findViewById<TextView>(R.id.tvContinue).onClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getDialogWidth(): Int = -1
}
