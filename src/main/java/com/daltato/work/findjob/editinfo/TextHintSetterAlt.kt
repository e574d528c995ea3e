/*
 * invoke delegates to applyHint, and no builder field other than message is assigned, so all other
 * settings stay as the caller left them.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder

/**
 * 文案设置：将 [text] 设为弹窗提示内容，空时用空字符串
 */
private class TextHintSetterAlt(
    private val text: String?,
) : (CommonDialogBuilder) -> Unit {
    override fun invoke(builder: CommonDialogBuilder) = applyHint(builder)

    private fun applyHint(builder: CommonDialogBuilder) {
        builder.message = text ?: ""
    }
}
