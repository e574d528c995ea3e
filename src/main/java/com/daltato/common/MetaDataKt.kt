/*
 * Reads app settings from the application's manifest meta-data. Every typed getter goes through
 * getConfigValue, which returns an empty string for a missing key and logs whether each key is
 * set.
 */
package com.daltato.common

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import com.daltato.utils.LogUtils

/**
 * 获取AndroidManifest.xml里的<meta-data>里内容
 */
fun Context.getApplicationMetadata(): Bundle? {
    // getApplicationInfo throws NameNotFoundException for an unknown package, and metaData is null
    // when the manifest declares no meta-data.
    return packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
}

fun Bundle.getOneKeyLoginAppId(): String {
    return getConfigValue("ONE_KEY_LOGIN_ID")
}

fun Bundle.getWxAppId(): String {
    return getConfigValue("WX_APP_ID")
}

fun Bundle.getWxAppSecret(): String {
    return getConfigValue("WX_APP_SECRET")
}

fun Bundle.getQQAppId(): String {
    return getConfigValue("QQ_APP_ID")
}

fun Bundle.getQQAppSecret(): String {
    return getConfigValue("QQ_APP_SECRET")
}

fun Bundle.getUMengAppkey(): String {
    return getConfigValue("UMENG_APP_KEY")
}


fun Bundle.getConfigValue(key: String): String {
    val value = get(key)?.toString() ?: ""
    // 只记录是否已配置，不输出配置值
    LogUtils.logObject("$key=${if (value.isEmpty()) "" else "***"}")
    if (value.isEmpty()) {
        LogUtils.logObject("请检查：\n1、该Bundle是否为applicationInfo的metaData\n2、Application对应的Manifest.xml中是否配置了${key}的meta-data\n3、build.gradle中是否配置了${key}的manifestPlaceholders")
    }
    return value
}
