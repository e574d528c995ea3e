/*
 * Copies NUI assets on a new background thread. It uses the application context, so the caller's
 * Activity is not held.
 */
package com.daltato.asr

import android.content.Context
import com.alibaba.idst.nui.CommonUtils

/**
 * 语音识别预初始化：在后台线程把模型资源拷贝到工作目录，供之后的识别使用
 */
object AsrInitializer {

    fun init(context: Context) {
        val appContext = context.applicationContext
        Thread { CommonUtils.copyAssetsData(appContext) }.start()
    }
}
