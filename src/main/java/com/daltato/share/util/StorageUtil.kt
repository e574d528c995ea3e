/*
 * Chooses the folder for shared files. Above Android 10 it uses the app-specific external files
 * directory; otherwise it uses an appShareFile folder at the external storage root.
 */
package com.daltato.share.util

import android.content.Context
import android.os.Build
import android.os.Environment

object StorageUtil {


    /**
     * 当前是否使用分区存储
     */
    fun isScopedStorage(): Boolean {
        // The comparison is strict, so Android 10 (Q) itself counts as not scoped.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q
    }


    /**
     * 除了分区存储，剩余其他方案共用同一个路径，统一走这块逻辑
     */
    fun getShareFilePath(context: Context): String {
        return if (isScopedStorage()) {
            context.getExternalFilesDir(null).toString() + "/appShareFile/"
        } else {
            Environment.getExternalStorageDirectory().absolutePath.toString() + "/appShareFile/"
        }
    }

}
