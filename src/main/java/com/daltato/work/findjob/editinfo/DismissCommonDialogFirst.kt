/*
 * Dismisses whichever CommonDialog it is given through dismissAllowingStateLoss, with no further
 * effect.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialog

/**
 * 关闭 [CommonDialog] 的回调
 */
private object DismissCommonDialogFirst : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) = it.dismissAllowingStateLoss()
}
