/*
 * On update-dialog dismissal, picks the next popup from two shared boolean refs, read only at
 * dismiss time so later changes count. With showTopPop set, the release-or-top popup shows first
 * and the choice runs in its callback; otherwise it runs at once.
 */
package com.daltato.worknew.findworker

import com.daltato.common.UpdateDialogFragment
import kotlin.jvm.internal.Ref

class UpdateDialogListener(
    private val fragment: FindWorkerListFragment,
    private val showTopPop: Ref.BooleanRef,
    private val showPayPop: Ref.BooleanRef
) :
    UpdateDialogFragment.DialogListener {
    override fun onDismiss() {
        //显示了更新弹出框，且显示了置顶提示框
        if (showTopPop.element) {
            fragment.showReleaseOrTopPop {
                // Pay statistics popup when showPayPop is set, else the first-open notification.
                if (showPayPop.element) {
                    fragment.showPayStatisticsPop()
                } else {
                    fragment.showFirstOpenNotification()
                }
            }
        } else {
            if (showPayPop.element) {
                fragment.showPayStatisticsPop()
            } else {
                fragment.showFirstOpenNotification()
            }
        }
    }

    override fun onConfirm() {
    }

    override fun onCancel() {
    }
}
