/*
 * Reports an OPPO device's oaid and package name by form POST to the ad-check/oppo-return path.
 */
package com.daltato.adputting.platform

import com.daltato.net.utils.RequestUtils
import com.daltato.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class OppoPuttingUtils {
    companion object {
        fun sendOppoCallBack(oaId: String,pkg:String) {
            // Returns at once; the request runs later, its result is ignored and any exception is
            // only logged.
            GlobalScope.launch {
                try {
                    val arg = mapOf("oaid" to oaId,"pkg" to pkg)
                    RequestUtils.doPostForm<Any>("ad-check/oppo-return", body = arg, type = Any::class.java)
                } catch (e: Exception) {
                    LogUtils.logObject(e)
                }
            }
        }
    }

}
