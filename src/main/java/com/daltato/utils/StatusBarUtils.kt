/*
 * Switches status-bar text and icons between dark and light according to the ROM. MIUI is handled
 * through reflection on the window's extra flags, Flyme through a reflected meizuFlags bit in the
 * window attributes, and other systems through decor-view systemUiVisibility flags.
 * setStatusBarDarkMode picks the path from the value RomDetector.getRomType returns, and does
 * nothing below KitKat or for any value other than 1, 2 or 3. On Android M and later, MIUI also
 * gets the systemUiVisibility flags when the build.prop version code is at least 4. The companion
 * also reads the status and navigation bar heights from system dimen resources.
 */
package com.daltato.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.WindowManager
import java.io.File
import java.io.FileInputStream
import java.util.Properties

/**
 * @description 状态栏util，用来定制状态栏
 */
class StatusBarUtils {
    companion object Helper {

        /**
         * Reads ro.miui.ui.version.code from the system build.prop; a missing key, an unreadable
         * file or a non-numeric value all give false. For example, "4" passes the check and "3"
         * does not.
         */
        private fun isMiuiV6OrLater(): Boolean {
            var result = false
            try {
                val buildProperties = Properties()
                buildProperties.load(
                    FileInputStream(
                        File(Environment.getRootDirectory(), "build.prop")
                    )
                )
                val verStr = buildProperties.getProperty(
                    "ro.miui.ui.version.code", null
                )
                if (verStr != null && Integer.parseInt(verStr) >= 4) {
                    result = true
                }
            } catch (e: java.lang.Exception) {
            }

            return result
        }

        /**
         * 修改状态栏字体颜色，黑色和白色
         * [.setSystemUiDarkMode],
         * [.setMiuiDarkMode],
         * [.setFlymeDarkMode]
         * 目前仅使用这3个接口。
         */
        /** 浅色状态栏（深色字）即 [setStatusBarDarkMode] 的 darkmode */
        fun setLightMode(activity: Activity, lightMode: Boolean) = setStatusBarDarkMode(activity, lightMode)

        /**
         * Same as setStatusBarDarkMode: true requests dark text and icons.
         */
        fun setStatusBarMode(activity: Activity, darkmode: Boolean) = setStatusBarDarkMode(activity, darkmode)

        /**
         * true sets dark text and icons and false sets light ones. The Boolean the MIUI and Flyme
         * helpers return is discarded, so a failure is silent and does not fall back to the system
         * path.
         */
        fun setStatusBarDarkMode(activity: Activity, darkmode: Boolean) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // 1: MIUI，2: 魅族 Flyme，3: 使用系统接口
                when (RomDetector.getRomType()) {
                    1 -> setMiuiDarkMode(activity, darkmode)
                    2 -> setFlymeDarkMode(activity, darkmode)
                    3 -> setSystemUiDarkMode(activity, darkmode)
                }
            }
        }

        /**
         * Both branches replace the whole systemUiVisibility value, so other flags on the decor
         * view are cleared. Both keep LAYOUT_FULLSCREEN, which lets content draw under the status
         * bar.
         */
        private fun setSystemUiDarkMode(activity: Activity, darkmode: Boolean) {
            val window = activity.window
            val decorView = window.decorView
            if (darkmode) {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }

        /**
         * Finds the EXTRA_FLAG_STATUS_BAR_DARK_MODE constant and the window's setExtraFlags(int,
         * int) method by reflection. If either lookup fails, it returns false before touching the
         * decor view.
         */
        fun setMiuiDarkMode(activity: Activity, darkmode: Boolean): Boolean {
            val window = activity.window
            if (window != null) {
                val clazz = window.javaClass
                try {
                    var darkModeFlag = 0
                    val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    darkModeFlag = field.getInt(layoutParams)
                    val extraFlagField =
                        clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    if (darkmode) {
                        // The flag goes as the second argument in both calls; as the first
                        // argument it sets dark text, and 0 in its place clears it.
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//设置黑色字体
                    } else {
                        extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                    }
                } catch (e: Exception) {
                    return false
                }

                // Android 6.0 及以上的 MIUI V6+ 还需通过 systemUiVisibility 设置
                try {
                    // Once the extra-flag call has succeeded, the method returns true whatever
                    // happens in this block.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (isMiuiV6OrLater()) {
                            if (darkmode) {
                                val decorView = activity.window.decorView
                                decorView.systemUiVisibility =
                                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                            } else {
                                val decorView = activity.window.decorView
                                decorView.systemUiVisibility =
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            }
                        }
                    }

                    return true
                } catch (e: Exception) {
                    return true
                }

            }
            return false
        }


        /**
         * 设置魅族 Flyme 状态栏字体图标颜色
         *
         * @param activity 当前需要设置的activity
         * @param darkmode 是否为深色
         * @return 设置成功返回true，操作失败返回false
         */
        fun setFlymeDarkMode(activity: Activity, darkmode: Boolean): Boolean {
            try {
                val window = activity.window
                val lp = window.attributes
                val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                // The dark-icon constant is read with a null receiver, while meizuFlags is read
                // from this window's own attributes.
                var bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                // Example: with value 0b0100 and bit 0b0001, dark mode gives 0b0101 and light mode
                // gives 0b0100, leaving the other Meizu bits intact.
                value = if (darkmode) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Assigning the attributes back is what makes the window apply the changed flags;
                // editing lp alone does not.
                activity.window.attributes = lp
                return true
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }


        /**
         * Reads the framework's status_bar_height dimen, converted to pixels.
         */
        fun getStatusBarHeight(context: Context): Int {
            var height = 0

            val res = context.resources
            val resourceId = res.getIdentifier("status_bar_height", "dimen", "android")
            height = res.getDimensionPixelSize(resourceId)

            return height
        }

        fun getNavigationBarHeight(context: Context): Int {
            var height = 0

            val res = context.resources
            val resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android")
            // getIdentifier returns 0 when the dimen does not exist, and the height then stays 0.
            if (resourceId != 0) {
                height = res.getDimensionPixelSize(resourceId)
            }

            return height
        }

    }
}
