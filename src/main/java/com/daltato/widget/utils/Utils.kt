package com.daltato.widget.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 工具类 内容类
 */
object Utils {

    /**
     * Get color
     *
     * @param context
     * @param resId   資源id
     * @return 颜色值
     */
    fun getColor(context: Context, @ColorRes resId: Int): Int = context.resources.getColor(resId)

    /**
     * Get dimension
     *
     * @param context
     * @param resId   資源id
     * @return float
     */
    fun getDimension(
        context: Context,
        @DimenRes resId: Int
    ): Float = context.resources.getDimension(resId)

    /**
     * Get drawable
     *
     * @param context
     * @param resId   資源id
     * @return drawable
     */
    fun getDrawable(
        context: Context,
        @DrawableRes resId: Int
    ): Drawable? = ContextCompat.getDrawable(context, resId)

    /**
     * Get string
     *
     * @param context
     * @param resId   字符串id
     * @return 字符串
     */
    fun getString(context: Context, @StringRes resId: Int): String = context.resources.getString(resId)

    /**
     * 通过format占位符来生成字符串
     *
     * @param context
     * @param resId   src
     * @param formatArgs 占位符参数
     * @return string
     */
    fun getString(
        context: Context,
        @StringRes resId: Int,
        vararg formatArgs: Any?
    ): String = context.resources.getString(resId, *formatArgs)


    /**
     * Get array
     *
     * @param context
     * @param resId   数组id
     * @return 字符串数组
     */
    fun getStringArray(
        context: Context,
        @ArrayRes resId: Int
    ): Array<String> = context.resources.getStringArray(resId)

    /**
     * 版本名
     *
     * @param context
     * @return 版本名（versionName）
     */
    fun getVersionName(context: Context): String {
        // Any NameNotFoundException is turned into an empty string, so callers get "" rather than
        // an exception.
        return try {
            val packageManager = context.packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }

    /**
     * App是否存在（通过包名）
     *
     * @param context
     * @param pkgName 包名
     * @return true:app存在（pkgName），false:app不存在
     */
    fun isAppAvailable(context: Context, pkgName: String): Boolean {
        val pkgManager = context.packageManager
        // Flags 0 asks for basic package info only; each entry is read just for its packageName.
        val installedPkgs = pkgManager.getInstalledPackages(0)

        // A null list skips the loop and the method returns false.
        installedPkgs?.apply {
            // Linear scan with an exact, case-sensitive match; it returns on the first hit, and an
            // empty list gives false.
            for (i in 0 until size) {
                if (this[i].packageName == pkgName) {
                    return true
                }
            }
        }

        return false
    }
}
