package com.daltato.adputting.platform

import android.content.Context

internal abstract class AdProvider {

    var appId:String? = null
    var baseUrl:String? = null
    var path:String? = null
    var url:String? = null
        protected set

    /**
     * Builds baseUrl + "/" + path + "?" + "key=value&" per entry, with no encoding. For example,
     * base "h", path "p" and {a=1} give "h/p?a=1&". Null parts print as "null".
     */
    fun buildUrl(p: Map<String, String?>?) {
        val sb = StringBuilder()
        sb.append(baseUrl)
        sb.append("/$path?")
        p?.forEach {
            sb.append("${it.key}=${it.value}&")
        }
        url = sb.toString()
    }

    open abstract val registerPath:String
    open abstract val startPath:String
    open abstract fun saveConfig(result:Map<String, String?>?)
    open abstract suspend fun loadConfig(context: Context):Map<String, String?>?
    open abstract suspend fun sendStart(context: Context):Map<String, String?>?
    open abstract fun buildParams(code: String, message: String):MutableMap<String, String?>
    open abstract fun isSuccess(result: Map<String, String?>):Boolean

}
