/*
 * Starts the login page or the image preview, catching any exception so it never reaches the
 * caller.
 */
package com.daltato.router.core

import android.app.Activity
import com.daltato.router.core.common.ImagePreviewNavigator
import com.daltato.router.core.login.LoginNavigator
import java.util.ArrayList

/**
 * Activity 跳转工具
 */
object ActivityNavigator {

    /** 跳转到登录首页 */
    fun navigateToAppPage(activity: Activity) {
        try {
            // No code is passed, so openByCode uses -1, which maps to no return URI.
            LoginNavigator.openByCode(activity)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** 预览图片 */
    fun previewImages(activity: Activity, urls: ArrayList<String>, position: Int) {
        try {
            // Any failure here is silently ignored, unlike the login call above, which prints the
            // stack trace.
            ImagePreviewNavigator.openPreview(activity, urls, position)
        } catch (_: Exception) {}
    }
}
