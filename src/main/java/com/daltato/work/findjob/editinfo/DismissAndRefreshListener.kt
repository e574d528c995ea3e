/*
 * Dismisses the CommonDialog it receives, then asks MyFindJobHomeFragment to refresh the fragment
 * held by the given TitledDialogConfig.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialog

/**
 * 弹窗的单参数回调：dismiss 弹窗并执行 refreshAfterDismiss
 */
internal class DismissAndRefreshListener(
    private val config: TitledDialogConfig,
) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) = onDismissClick(it)

    private fun onDismissClick(it: CommonDialog) {
        // Dismissing comes first, so the refresh runs once the dialog is closed.
        it.dismissAllowingStateLoss()
        MyFindJobHomeFragment.refreshAfterDismiss(config.fragment)
    }
}
