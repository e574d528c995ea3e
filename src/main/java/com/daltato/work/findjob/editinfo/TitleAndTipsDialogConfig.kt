/*
 * Fills a dialog builder with a fixed reminder title and the card's top-tips text, leaving the
 * message empty when resume_top or top_tips_string is null.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder
import com.daltato.work.model.entity.FindJobCardEntity

/**
 * 构建置顶提示弹窗的 title 与 message
 * @param entity 找活名片数据，用于取 top_tips_string
 */
internal class TitleAndTipsDialogConfig(
    private val entity: FindJobCardEntity,
) : (CommonDialogBuilder) -> Unit {

    override fun invoke(builder: CommonDialogBuilder) {
        builder.title = "温馨提示"
        builder.message = entity.resume_top?.top_tips_string ?: ""
    }
}
