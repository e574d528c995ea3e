/*
 * Suspend calls to marketing endpoints, so they must run inside a coroutine. Each one sends the
 * common headers and parses the reply into a NetRequestInfo envelope. A TypeToken is used because
 * the generic type is erased at runtime.
 */
package com.daltato.worknew.findjob.repository

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.work.model.entity.FreeToLookNovelEntity

class MarketingRepository {
    // 找活点击事件
    suspend fun postClick(type: String): NetRequestInfo<BaseData> {
        // Sends type as the single form field btn_id.
        return RequestUtils.doPostForm(
            "marketing/clicks/add",
            params = mapOf("btn_id" to type),
            headers = CommonConfig.getHeaders(),
            type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
        )
    }

    suspend fun getNovelSwitch(): NetRequestInfo<FreeToLookNovelEntity> {
        // Fetches the novel switch with a GET that takes no parameters.
        return RequestUtils.doGet(
            "marketing/app/novel/getSwitch",
            headers = CommonConfig.getHeaders(),
            type = object : TypeToken<NetRequestInfo<FreeToLookNovelEntity>>() {}.type
        )
    }


    companion object {

    }
}
