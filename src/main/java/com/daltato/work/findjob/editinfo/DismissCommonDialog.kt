/*
 * Function object that dismisses a CommonDialog via dismissAllowingStateLoss, usable wherever a
 * (CommonDialog) -> Unit is expected.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialog

object DismissCommonDialog : (CommonDialog) -> Unit {
    fun dismissDialog(dialog: CommonDialog) {
        dialog.dismissAllowingStateLoss()
    }

    override fun invoke(p1: CommonDialog) {
        DismissCommonDialog.dismissDialog(p1)
    }
}
