package com.base.util.file

import android.os.Environment
import com.base.util.ResUtils

/**
 * 应用的文件目录
 */
object FilePaths {
    /** 下载目录：应用外部存储的 Download，没有时用内部 files */
    val downloadDir: String
        get() = (ResUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: ResUtils.getContext().filesDir).absolutePath
}
