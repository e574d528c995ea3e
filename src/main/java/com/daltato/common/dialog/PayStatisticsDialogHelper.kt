/*
 * Shows the top-up prompt as a common dialog on the given fragment. Cancel only closes it, while
 * confirm opens the score page with a fixed source and records a click. The caller's onDismiss is
 * wired to the dialog's dismiss listener.
 */
package com.daltato.common.dialog

import androidx.fragment.app.Fragment
import com.daltato.common.viewmodel.CancelPayStatisticsViewModel
import com.daltato.router.router.usercenter.UserCenterRouter

/**
 * 未充值用户的获取积分引导弹窗
 */
object PayStatisticsDialogHelper {

    /**
     * onDismiss runs however the dialog closes.
     */
    fun show(fragment: Fragment, onDismiss: () -> Unit) {
        fragment.showCommonDialog {
            setTitle("温馨提示")
            setMessage("马上获取积分，快速找到好工作！")
            setNegativeText("取消")
            setOnCancel {}
            setPositiveText("获取积分")
            setOnConfirm {
                UserCenterRouter.openGetScoreFragmentBySource("SOURCE_PAGE_NON_PAY_TIPS_SHOW", "")
                CancelPayStatisticsViewModel.instance.trackClick("0035")
            }
            setDismiss(object : CommonDialog.DismissListener {
                override fun onDismiss() = onDismiss()
            })
        }
    }
}
