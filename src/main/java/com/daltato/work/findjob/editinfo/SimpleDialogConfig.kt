/*
 * Sets only the dialog message, to fixed text about refreshing once the card passes review, and
 * leaves other builder fields untouched.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder

/**
 * 弹窗内容：找活名片审核通过后才可刷新
 */
private object SimpleDialogConfig : (CommonDialogBuilder) -> Unit {
    override fun invoke(builder: CommonDialogBuilder) {
        builder.message = "找活名片审核通过后即可刷新"
    }
}
