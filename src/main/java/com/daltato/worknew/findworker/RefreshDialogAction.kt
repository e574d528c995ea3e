/*
 * Invoked with an ExpiryTimer, it records the time on that timer and then shows a dialog from the
 * fragment. The dialog always has a go-to-top confirm, plus a refresh cancel bound to
 * WorkRouterAction only when video refresh is enabled.
 */
package com.daltato.worknew.findworker

import android.graphics.Color
import com.base.ExpiryTimer
import com.daltato.common.CommonData
import com.daltato.common.dialog.showCommonDialog
import com.daltato.router.router.work.WorkRouterFacade
import com.daltato.work.model.entity.RefreshEntity

class RefreshDialogAction(
    private val entity: RefreshEntity,
    private val fragment: FindWorkerListFragment
) : (ExpiryTimer) -> Unit {
    override fun invoke(timer: ExpiryTimer) = timer.showRefreshDialog()

    private fun ExpiryTimer.showRefreshDialog() {
        //记录刷新提示框的显示时间
        saveTime()
        // saveTime has already run here, so the time is kept even if the dialog is never answered.
        fragment.showCommonDialog {
            setTitle("刷新成功")
            setMessage("置顶找活名片，可让您的名片长期处于刷新状态。")
            if (CommonData.isVideoRefreshEnabled()) {
                setNegativeText("刷新")
                setContentBottomText("(看视频免费)")
                setBottomTextColor(Color.RED)
                setOnCancel(WorkRouterAction)
            }
            setPositiveText("去置顶")
            setOnConfirm {
                // A top entity opens the set-top screen directly; otherwise queryTopInfo is asked
                // for on the view model.
                if (entity.isTop()) {
                    WorkRouterFacade.impl.openFindJobSetTop()
                } else {
                    fragment.viewModel.queryTopInfo()
                }
            }
            setCancelable(true)
        }
    }

}
