/*
 * Opens a URI through the core router after checking it. A URI naming a KEY_FRAGMENT class that
 * cannot be loaded is dropped. One with is_need_login=1 goes through LoginNavigator unless the
 * caller passes ignoreLogin.
 */
package com.daltato.common.router2

import android.app.Activity
import android.net.Uri
import com.daltato.router.core.login.LoginNavigator

/**
 * uri路由跳转方法
 */
object UriRouter {

    fun openUri(activity: Activity, uriStr: String, ignoreLogin: Boolean) {
        val uri = Uri.parse(uriStr)
        val isNeedLoginTemp = uri.getQueryParameter("is_need_login")
        if (uriStr.contains("KEY_FRAGMENT")) {
            val fragmentClass = uri.getQueryParameter("KEY_FRAGMENT") ?: return
            var getClass: Class<*>? = null
            try {
                getClass = Class.forName(fragmentClass)
            } catch (e: Exception) {
            }

            // A missing KEY_FRAGMENT value or an unloadable class name ends the call with no
            // navigation.
            if (getClass == null) {
                return
            }
        }

        if (isNeedLoginTemp == "1" && !ignoreLogin) {
            LoginNavigator.openWithLogin(activity, uriStr)
        } else {
            com.daltato.router.core.UriRouter.navigateUri(uriStr)
        }
    }

}
