/*
 * Dismisses the given NotPassHintDialogV2 through dismissAllowingStateLoss and does nothing else.
 */
package com.daltato.work.findjob.editinfo

/**
 * 关闭 [NotPassHintDialogV2] 的回调
 */
private object DismissDialogListener : (NotPassHintDialogV2) -> Unit {
    override fun invoke(it: NotPassHintDialogV2) = it.dismissAllowingStateLoss()
}
