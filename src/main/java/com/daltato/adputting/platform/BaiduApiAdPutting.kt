/*
 * Reports register and activate events to a Baidu callback URL that the server supplies.
 * saveConfig must run first: it stores the URL, sets the base URL and path from it, and copies its
 * query parameters into queryParams. loadConfig and sendStart then fill the URL placeholders, sign
 * the filled URL and send queryParams as a GET request.
 */
package com.daltato.adputting.platform

import android.content.Context
import android.net.Uri
import com.daltato.adputting.ChannelResolver
import com.daltato.utils.Md5Utils
import com.daltato.net.utils.RequestUtils

internal class BaiduApiAdPutting : AdProvider() {


    // Signing key per install channel
    val channelKeys: Map<String, String> by lazy {
        mapOf(
            "adbaiduwcb_xiyang_rc_1" to "YOUR_BAIDU_AKEY_1",
            "adbaiduwcb_xiyang_rc-2" to "YOUR_BAIDU_AKEY_2",
        )
    }


    /**
     * Shared by saveConfig and both requests; each request overwrites sign, a_type and a_value, so
     * the map holds the keys of the last event sent.
     */
    private val queryParams = mutableMapOf<String, String>()
    private var callbackUrl: String? = null


    override fun getStartPath(): String {
        return "/index.php/ad-check/query-baidu-data"
    }

    override fun getRegisterPath(): String {
        return "/index.php/ad-check/check-baidu-data"
    }


    override fun buildParams(type: String?, callBackResultStr: String): MutableMap<String, String?> {
        return mutableMapOf<String, String?>().apply {

            put("type", type)
            // Joins the inherited url and the result text with a run of seven '>' characters.
            put("callback_url", "$url>>>>>>>$callBackResultStr")

        }
    }


    override suspend fun loadConfig(context: Context): Map<String, String>? {
        try {
            // Only this local copy is filled in; for example, ...?t={{ATYPE}}&v={{AVALUE}} becomes
            // ...?t=register&v=0, while the stored field keeps its placeholders.
            var callbackUrl =
                this.callbackUrl?.replace("{{ATYPE}}", "register")?.replace("{{AVALUE}}", "0")
            val channel = ChannelResolver.getChannel(context)
            // The MD5 covers the filled callback URL followed by the channel key.
            val sign = Md5Utils.md5("$callbackUrl${channelKeys[channel]}")
            queryParams["sign"] = sign
            queryParams["a_type"] = "register"
            queryParams["a_value"] = "0"
            buildUrl(queryParams)
            val url = "${getBaseUrl()}/${getPath()}"
            val result = RequestUtils.doGet<Any>(url, queryParams, type = MutableMap::class.java)
            return result as Map<String, String>
        } catch (e: Exception) {
            // request failures yield null
        }
        return null
    }

    override suspend fun sendStart(context: Context): Map<String, String>? {
        try {
            var callbackUrl =
                this.callbackUrl?.replace("{{ATYPE}}", "activate")?.replace("{{AVALUE}}", "0")
            val channel = ChannelResolver.getChannel(context)
            val sign = Md5Utils.md5("$callbackUrl${channelKeys[channel]}")
            queryParams["sign"] = sign
            queryParams["a_type"] = "activate"
            queryParams["a_value"] = "0"
            val url = "${getBaseUrl()}/${getPath()}"
            val result = RequestUtils.doGet<Any>(url, queryParams, type = Map::class.java)
            return result as Map<String, String>
        } catch (e: Exception) {
            // request failures yield null
        }
        return null
    }

    override fun saveConfig(data: Map<String, String>) {
        val _data = data["data"] as Map<*, *>
        // data must hold a nested map under "data"; otherwise the cast throws, because this method
        // has no try block.
        callbackUrl = _data["callback_url"].toString()
        // the stored url keeps its placeholders; they are blanked only for parsing
        val parsedUrl = callbackUrl?.replace("{{ATYPE}}", "")?.replace("{{AVALUE}}", "")
        val uri = Uri.parse(parsedUrl)
        uri?.let {
            //写入域名
            val baseUrl = "http://${uri.host}"
            setBaseUrl(baseUrl)
            val path = uri.path
            setPath(path)
            for (queryName in uri.queryParameterNames) {
                queryParams[queryName] = uri.getQueryParameter(queryName)
            }
        }
    }

    override fun isSuccess(result: Map<String, String>): Boolean {
        // Only the exact text OK counts as success.
        return result["error_msg"] == "OK"
    }

}
