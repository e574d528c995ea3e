/*
 * Base for per-network attribution providers. Subclasses supply the register and start paths,
 * parameter building, config persistence, and the success test that AdSdkManager relies on.
 * buildUrl joins baseUrl, path and params into url, so url is meaningful only after buildUrl has
 * been called.
 */
package com.daltato.adputting.platform

import android.content.Context

internal abstract class AdProvider {

    var appId:String? = null
    private var baseUrl:String? = null
    private var path:String? = null
    var url:String? = null
        protected set

    fun buildUrl(params: Map<String, String?>?) {
        val sb = StringBuilder()
        sb.append(baseUrl)
        sb.append("/$path?")
        params?.forEach {
            sb.append("${it.key}=${it.value}&")
        }
        url = sb.toString()
    }

    fun getBaseUrl() = baseUrl
    fun setBaseUrl(baseUrl: String?) {
        this.baseUrl = baseUrl
    }
    fun getPath() = path
    fun setPath(path: String?) {
        this.path = path
    }

    abstract fun getRegisterPath():String
    abstract fun getStartPath():String
    abstract fun saveConfig(data:Map<String, String>)
    abstract suspend fun loadConfig(context: Context):Map<String, String>?
    abstract suspend fun sendStart(context: Context):Map<String, String>?
    abstract fun buildParams(type: String?, callBackResultStr: String):MutableMap<String, String?>
    /**
     * Decides whether a loadConfig result counts as a successful registration; when it returns
     * false, AdSdkManager reports failure and schedules a retry.
     */
    abstract fun isSuccess(result: Map<String, String>):Boolean

}
