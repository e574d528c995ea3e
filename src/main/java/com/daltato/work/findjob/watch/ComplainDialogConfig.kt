/*
 * Fills a common dialog with the complaint tip message, or an empty message when none is present,
 * and shows only the negative button, with a no-op confirm callback.
 */
package com.daltato.work.findjob.watch

import com.base.util.dialog.CommonDialogBuilder
import com.daltato.work.model.entity.FindJobDetailsInfo

internal class ComplainDialogConfig(private val info: FindJobDetailsInfo) : (CommonDialogBuilder) -> Unit {
    override fun invoke(builder: CommonDialogBuilder) = builder.run {
        message = info.show_complain?.tips_message ?: ""
        showPositive = false
        negativeText = "确定"
        confirmCallback = EmptyAction
    }
}
