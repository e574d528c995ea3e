/*
 * Behaves like DismissCommonDialog: a (CommonDialog) -> Unit that dismisses the given dialog
 * through dismissAllowingStateLoss.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialog

object DismissCommonDialogLater : (CommonDialog) -> Unit {
    fun dismissDialog(dialog: CommonDialog) {
        dialog.dismissAllowingStateLoss()
    }

    override fun invoke(p1: CommonDialog) {
        DismissCommonDialogLater.dismissDialog(p1)
    }
}
