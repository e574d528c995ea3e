/*
 * Gives the absolute path of the application's internal cache directory, read again on each
 * access.
 */
package com.base.util.file

import com.base.base.BaseApplication

object AppPaths {
    /** The app's cache folder. */
    @JvmStatic
    val cacheDir: String
        get() = BaseApplication.getInstance2().cacheDir.absolutePath
}
