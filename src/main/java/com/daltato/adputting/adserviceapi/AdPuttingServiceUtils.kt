/*
 * Reports ad-attribution events to a server whose base URL comes from the "app.server" system
 * property, defaulting to a fixed host. Callers set imei and oaid on the shared instance, then
 * call onResister (event_type "1") or onStart (event_type "0"). Each call launches a GlobalScope
 * coroutine that picks a request path, builds query parameters including an MD5 of the normalized
 * MAC, and issues a GET. The response is discarded and any exception is swallowed, so callers get
 * no result or error.
 */
package com.daltato.adputting.adserviceapi

import android.content.Context
import com.daltato.adputting.ChannelMatcher
import com.daltato.net.utils.RequestUtils
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AdPuttingServiceUtils {

    private val baseUrl = System.getProperty("app.server", "https://upstream.service.example/")
    private val checkPath = "/ad-check/check-toutiao"

    companion object {

        /**
         * The SYNCHRONIZED lazy builds one instance on first access, even if several threads reach
         * it at once.
         */
        val instance: AdPuttingServiceUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AdPuttingServiceUtils()
        }
    }


    /**
     * These are read inside the launched coroutine, not when onResister or onStart is called.
     */
    var imei = ""
    var oaid = ""

    /**
     * md5加密
     */
    private fun md5(`val`: String): String {
        val md5: MessageDigest
        md5 = MessageDigest.getInstance("MD5")
        val byteArray = md5.digest(`val`.toByteArray(charset("utf-8")))
        val md5Bytes = byteArray
        return toHex(md5Bytes)
    }


    /**
     * Masking with 0xFF stops negative bytes from sign-extending, and single digits are
     * zero-padded. For example, -1 becomes "ff" and 10 becomes "0a", so a 16-byte MD5 digest
     * yields 32 lowercase characters.
     */
    private fun toHex(bytes: ByteArray): String {
        val ret = StringBuilder()
        for (i in bytes.indices) {
            val hex = Integer.toHexString(bytes[i].toInt() and 0xFF)
            if (hex.length == 1) {
                ret.append("0").append(hex)
            } else {
                ret.append(hex)
            }
        }
        return ret.toString()
    }


    fun onResister(ctx: Context, uid: String?, channel: String?, mac: String?) {
        GlobalScope.launch {
            try {
                val port = "ad-check/new-check"
                val p: String
                // When the matcher is true, the path is fetched from the server. An empty reply or
                // a failed fetch falls back to "ad-check/new-check". Otherwise, checkPath is used.
                if (ChannelMatcher.isKuaishou(ctx)) {
                    p = try {
                        // 获取真实callback_url
                        val result = RequestUtils.doGet<String>("/ad-check/get-ad-callback-api", type = String::class.java)
                        if (result.isNotEmpty()) {
                            result
                        } else {
                            port
                        }
                    } catch (e: Exception) {
                        port
                    }
                } else {
                    p = checkPath
                }
                // "aa:bb:cc" becomes "AABBCC" before hashing, and a null mac hashes an empty
                // string instead.
                val macUpp = mac?.replace(":", "")?.toUpperCase(Locale.ROOT)
                val params = mutableMapOf<String, String>()
                params["imei"] = imei
                params["oaid"] = oaid
                params["event_type"] = "1"
                params["uid"] = uid.orEmpty()
                params["channel"] = channel.orEmpty()
                params["mac"] = md5(macUpp.orEmpty())
                // The typed Map response is ignored, so success and failure are indistinguishable
                // to the caller.
                RequestUtils.doGet<Map<String, Any?>>(baseUrl + p, params, type = Map::class.java)
            } catch (e: Exception) {
                // 上报失败时忽略
            }
        }
    }

    fun onStart(ctx: Context, uid: String?, channel: String?, mac: String?) {
        GlobalScope.launch {
            try {
                var p = "ad-check/new-check"
                if (ChannelMatcher.isKuaishou(ctx)) {
                    p = try {
                        // 获取真实callback_url
                        val result = RequestUtils.doGet<String>("/ad-check/get-ad-callback-api", mapOf("channel" to channel.orEmpty()), type = String::class.java)
                        if (result.isNotEmpty()) {
                            result
                        } else {
                            p
                        }
                    } catch (e: Exception) {
                        p
                    }
                } else {
                    p = checkPath
                }
                val macUpp = mac?.replace(":", "")?.toUpperCase(Locale.ROOT)
                val params = mutableMapOf<String, String>()
                params["imei"] = imei
                params["oaid"] = oaid
                // "0" marks a start event here, where onResister sends "1" for registration.
                params["event_type"] = "0"
                params["uid"] = uid.orEmpty()
                params["channel"] = channel.orEmpty()
                params["mac"] = md5(macUpp.orEmpty())
                RequestUtils.doGet<Map<String, Any?>>(baseUrl + p, params, type = Map::class.java)
            } catch (e: Exception) {
                // 上报失败时忽略
            }
        }
    }
}
