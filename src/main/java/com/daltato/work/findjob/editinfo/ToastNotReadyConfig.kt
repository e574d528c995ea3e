/*
 * Sets only the builder's message, asking the user to retry once the video is ready.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.common.dialog.CommonDialogBuilder

/**
 * 视频未加载时的提示文案构建器
 */
private object ToastNotReadyConfig : (CommonDialogBuilder) -> Unit {
    override fun invoke(builder: CommonDialogBuilder) {
        builder.message = "视频还没准备好，请稍后再试"
    }
}
