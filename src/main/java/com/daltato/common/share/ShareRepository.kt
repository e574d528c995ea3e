/*
 * Reports share events and loads share content through RequestUtils. Both reports post the same
 * form to job/home/shareSuccess and differ only in the success flag: the suspend member sends 0
 * when a channel is picked, and the companion function sends 1 after sharing. fetchShareInfo sends
 * the page and path as headers and the optional values as query parameters.
 */
package com.daltato.common.share

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.utils.LogUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ShareRepository {
    suspend fun commitShareChannel(shareItem: ShareDataItem) {
        // Null fields become empty strings, so all four keys are always sent; a landing of 7 is
        // sent as "7", and a missing one as "".
        val params = mapOf(
            "share_channel" to shareItem.share_channel.orEmpty(),
            "success" to "0",
            "track_seed" to shareItem.track_seed.orEmpty(),
            "landing" to shareItem.landing?.toString().orEmpty()
        )
        RequestUtils.doPostForm<Any>(
            url = "job/home/shareSuccess",
            headers = CommonConfig.headers,
            params = params,
            type = Any::class.java
        )
    }

    suspend fun fetchShareInfo(
        sharePage: String,
        sharePath: String,
        detailId: String? = null,
        type: String? = null,
        extraKey: String? = null
    ): NetRequestInfo<ShareInfoEntity> {
        val param = mutableMapOf<String, String>()
        val header = CommonConfig.headers
        header["sharePage"] = sharePage
        header["sharePath"] = sharePath
        // Null or empty optional values are left out of the query instead of being sent as blank
        // parameters.
        if (!detailId.isNullOrEmpty()) {
            param["detail_id"] = detailId
        }
        if (!type.isNullOrEmpty()) {
            param["type"] = type
        }
        if (!extraKey.isNullOrEmpty()) {
            param[extraKey] = extraKey
        }
        // The anonymous TypeToken keeps the generic argument at runtime, so the reply is parsed
        // into NetRequestInfo<ShareInfoEntity> rather than a raw NetRequestInfo.
        val itemType = object : TypeToken<NetRequestInfo<ShareInfoEntity>>() {}.type
        return RequestUtils.doGet(
            params = param,
            url = "job/home/share",
            type = itemType,
            headers = header
        )
    }

    companion object {
        /**
         * 上报分享结果
         */
        fun commitShareResult(shareItem: ShareDataItem) {
            // The coroutine is not tied to any lifecycle, so closing the calling screen does not
            // cancel the report; any exception is caught and logged here instead of reaching the
            // caller.
            GlobalScope.launch {
                try {
                    val params = mapOf(
                        "share_channel" to shareItem.share_channel.orEmpty(),
                        "success" to "1",
                        "track_seed" to shareItem.track_seed.orEmpty(),
                        "landing" to shareItem.landing?.toString().orEmpty()
                    )
                    val header = CommonConfig.headers
                    RequestUtils.doPostForm<Any>(
                        url = "job/home/shareSuccess",
                        headers = header,
                        params = params,
                        type = Any::class.java
                    )
                } catch (e: Exception) {
                    LogUtils.logObject(e)
                }
            }
        }
    }
}
