/*
 * Sends a Kuaishou register check built from a server-supplied callback URL. saveConfig takes the
 * host and path of data.callback and stores its callback query parameter as appId. loadConfig then
 * sends event type 1, the current time and that appId as a GET request. No activate event is sent.
 */
package com.daltato.adputting.platform

import android.content.Context
import android.net.Uri
import com.daltato.net.utils.RequestUtils
import java.text.SimpleDateFormat
import java.util.Date

internal class KSApiAdPutting : AdProvider() {

    override fun getStartPath(): String {
        return "/ad-check/get-params/"
    }

    override fun getRegisterPath(): String {
        return "/ad-check/ks-check/"
    }

    override fun buildParams(type: String?, callBackResultStr: String): MutableMap<String, String?> {
        return mutableMapOf<String, String?>().apply {
            // Uses the device's default locale and time zone.
            val subStringTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            put("ks_date", subStringTime)
            put("type", type)
            put("callback", "$url>>>>>>>$callBackResultStr")

        }
    }


    override fun isSuccess(result: Map<String, String>): Boolean {
        // Compares the text form of the value. A number parsed as the double 1.0 matches, but the
        // text "1" does not.
        return result["result"].toString() == "1.0"
    }

    override suspend fun sendStart(context: Context): Map<String, String>? {
        // No activation request is made; this always returns null.
        return null
    }


    override suspend fun loadConfig(context: Context): Map<String, String>? {
        try {
            val params = mutableMapOf<String, String>()
            params["event_type"] = "1"
            // Epoch time in milliseconds.
            params["event_time"] = System.currentTimeMillis().toString()
            // If saveConfig has not stored an appId, an empty string is sent.
            params["callback"] = appId ?: ""
            buildUrl(params)
            val url = "${getBaseUrl()}/${getPath()}"
            val result: Any? = RequestUtils.doGet(url, params, type = MutableMap::class.java)
            return result as Map<String, String>
        } catch (e: Exception) {
            // request failures yield null
        }
        return null
    }

    override fun saveConfig(data: Map<String, String>) {
        val _data = data["data"] as Map<*, *>
        val uri = Uri.parse(_data["callback"].toString())
        uri?.let {
            //写入域名
            val baseUrl = "http://${uri.host}"
            setBaseUrl(baseUrl)
            setPath(path = uri.path)
            //写入appid
            val user = uri.getQueryParameter("callback")
            appId = user
        }

    }


}
