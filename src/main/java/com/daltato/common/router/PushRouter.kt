package com.daltato.common.router

import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.daltato.common.UserManager
import com.daltato.common.api.EventStatisticsRepository
import com.daltato.router.core.login.LoginNavigator
import com.daltato.utils.LogUtils

/**
 * 消息推送点击时的路由分发。
 * 这里统一做统计、拼接 push 标记、登录分流与跳转。
 */
object PushRouter {

    /**
     * 将推送 URL 统计后重新路由：已登录直接 ARouter 打开，未登录交给 LoginNavigator 处理。
     */
    fun routeFromPush(context: Context, uriString: String) {
        // 统计推送点击
        EventStatisticsRepository().statisticsPushFromUrl(UserManager.getInstance().uid, uriString)
        // 拼接 push 标记
        val updatedUrl = if (uriString.contains("?")) {
            "$uriString&KEY_HANDLE_PUSH_OPEN=true"
        } else {
            "$uriString?KEY_HANDLE_PUSH_OPEN=true"
        }
        // updatedUrl always carries the flag, e.g. "a/b" becomes "a/b?KEY_HANDLE_PUSH_OPEN=true"
        // and "a/b?x=1" becomes "a/b?x=1&KEY_HANDLE_PUSH_OPEN=true". Logged-out users hand that
        // URL to LoginNavigator instead of navigating.
        if (UserManager.getInstance().isLoggedIn()) {
            LogUtils.logObject("MainActivity: nextOpenRouter  func1")
            try {
                // Failures are logged and swallowed, so a bad push link cannot crash the click
                // handling.
                ARouter.getInstance().build(Uri.parse(updatedUrl)).navigation()
            } catch (e: Exception) {
                LogUtils.logObject("MainActivity: nextOpenRouter  func1 ${e.message}")
            }
        } else {
            LogUtils.logObject("MainActivity: nextOpenRouter  func3")
            try {
                LoginNavigator.openLoginHome(context, updatedUrl)
            } catch (e: Exception) {
                LogUtils.logObject("MainActivity: nextOpenRouter  func3 ${e.message}")
            }
        }
    }

    /**
     * 判断 URL 的 query 中是否带有推送打开标记字段 `KEY_HANDLE_PUSH_OPEN=true`。
     * 字段不存在时返回 false。
     * @param uri 待判断的 Uri
     * @return 是否包含且值为 true 的 `KEY_HANDLE_PUSH_OPEN`
     */
    fun hasPushOpenFlag(uri: Uri): Boolean {
        val flag = uri.getQueryParameter("KEY_HANDLE_PUSH_OPEN")
        // A missing parameter gives false, and toBoolean accepts only "true" in any letter case.
        return flag?.toBoolean() ?: false
    }

    /** 字符串入参版本：内部转 [Uri] 后复用 [hasPushOpenFlag] */
    fun hasPushOpenFlagIn(uriString: String): Boolean = hasPushOpenFlag(Uri.parse(uriString))

    fun canHandle(uriString: String): Boolean = hasPushOpenFlagIn(uriString)

    /**
     * 将 URL 的 query 参数转换为 Map，跳过参数名为空的项。
     * @param uri 待解析的 Uri
     * @return 参数名到参数值的映射（无 query 时返回空 Map）
     */
    fun getQueryParameters(uri: Uri): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // A URI without a query gives an empty map. For a repeated key, getQueryParameter keeps
        // only its first value.
        for (key in uri.queryParameterNames ?: emptySet<String>()) {
            val value = uri.getQueryParameter(key)
            //只过滤 key 为空的参数
            if (!key.isNullOrEmpty()) {
                params[key] = value!!
            }
        }
        return params
    }

    /** 字符串入参版本：内部转 [Uri] 后复用 [getQueryParameters] */
    fun parseQueryParameters(uriString: String): Map<String, String> = getQueryParameters(Uri.parse(uriString))

    fun getQueryParameterMap(uriString: String): Map<String, String> = parseQueryParameters(uriString)
}
