package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder

/**
 * 弹窗构建器：配置标题、内容、按钮与点击回调
 * @param fragment 用于取消/刷新
 * @param callback 点击「去置顶」时执行，可为空
 */
internal class TitledDialogConfig(
    val fragment: MyFindJobHomeFragment,
    val callback: (() -> Unit)?,
) : (CommonDialogBuilder) -> Unit {

    override fun invoke(builder: CommonDialogBuilder) {
        builder.cancelable = true
        builder.title = "发布成功"
        builder.message = "置顶找活名片，让更多老板能看到你，找更多活！"
        builder.negativeText = ""
        builder.positiveText = "去置顶"
        // Confirm runs the given callback, or openSetTop on the fragment when none was passed.
        builder.onConfirm = DialogCallbackRunner(this)
        // This listener is set as onCreated, so it receives the created dialog instance.
        builder.onCreated = DismissAndRefreshListener(this)
    }
}
