/*
 * Fetches the current user's release statistics for one type with a suspending GET request and
 * parses the reply into a NetRequestInfo of BaseData.
 */
package com.daltato.work.myrelease.viewmodel

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils

class ReleaseStatisticalRepository {

    suspend fun loadStatistical(type: String): NetRequestInfo<BaseData> {
        // The anonymous TypeToken subclass keeps the full generic type, which erasure would
        // otherwise drop before Gson parses the body.
        return RequestUtils.doGet("jobc/statistical/myJobToPush", mapOf("type" to type), CommonConfig.getHeaders(), object : TypeToken<NetRequestInfo<BaseData>>() {}.type)
    }

    companion object
}
