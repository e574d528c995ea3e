/*
 * A (CommonDialogBuilder) -> Unit that only sets the builder's message, saying the card can be
 * refreshed once its review passes.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder

object ShowCardRefreshHint : (CommonDialogBuilder) -> Unit {
    fun showHint(builder: CommonDialogBuilder) {
        builder.setMessage("找活名片审核通过后即可刷新")
    }

    override fun invoke(p1: CommonDialogBuilder) {
        ShowCardRefreshHint.showHint(p1)
    }
}
