/*
 * Sets a fixed title, a do-not-resubmit message and positive button text, and assigns no click
 * callbacks or negative text.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder

/**
 * 已预约置顶时的提示弹窗构建器
 */
private object TitledOkDialogConfig : (CommonDialogBuilder) -> Unit {
    override fun invoke(builder: CommonDialogBuilder) {
        builder.title = "温馨提示"
        builder.message = "您已成功预约置顶找活名片，请勿重复提交"
        builder.positiveText = "知道了"
    }
}
