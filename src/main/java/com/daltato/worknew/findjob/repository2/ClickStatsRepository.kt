package com.daltato.worknew.findjob.repository2

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils.doPostForm

/**
 * 点击统计相关接口
 */
class ClickStatsRepository {

    /**
     * 统计点击次数
     * @param statsType 统计类型
     */
    suspend fun getClickCount(
        statsType: String
    ) = doPostForm<NetRequestInfo<BaseData>>(
        url = "/clicks/count/",
        body = mapOf("stats_type" to statsType),
        type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
    )
}
