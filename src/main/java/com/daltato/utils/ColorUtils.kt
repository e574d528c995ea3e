/*
 * Thin static wrappers over resources and the package manager that cache nothing, so each call
 * reads the current Context.
 */
package com.daltato.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Colours and strings from resources, the version name, and whether an app is installed.
 */
object ColorUtils {

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getString(context: Context, @StringRes id: Int): String = context.getString(id)

    @JvmStatic
    fun getVersionName(context: Context): String = ActivityUtils.getVersionName(context)

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
