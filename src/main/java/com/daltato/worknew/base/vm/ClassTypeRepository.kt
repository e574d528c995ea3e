/*
 * Wraps three suspend network calls for work-type data, so each must run inside a coroutine. The
 * first is a GET of the work count for one occupation, the second a form POST recording the
 * selected occupations, and the third a GET of the classification tree. For that tree, the raw
 * JSON is handed to a callback before Gson parses it.
 */
package com.daltato.worknew.base.vm

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.worknew.base.entity.ClassTypeEntity

class ClassTypeRepository {
    /**
     * The single id is sent as the occupation_id query parameter.
     */
    suspend fun queryTypeWorkCount(id: String) = RequestUtils.doGet<NetRequestInfo<BaseData>>(
        "job/work/typeWorkCount",
        mapOf("occupation_id" to id),
        CommonConfig.getHeaders(),
        object : TypeToken<NetRequestInfo<BaseData>>() {}.type
    )

    /** 统计选中的工种，ids 以逗号分隔 */
    suspend fun addMyClassifyNum(ids: String) = RequestUtils.doPostForm<NetRequestInfo<BaseData>>(
        "index/add-my-classify-num",
        headers = CommonConfig.getHeaders(),
        body = mapOf("occupation_id" to ids),
        type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
    )

    suspend fun queryClassType(call: (String) -> Unit): ClassTypeEntity {
        val resultStr = RequestUtils.doGetString("index/classify-new")
        // The callback runs before parsing, so it receives the raw string even when fromJson then
        // throws on malformed JSON.
        call(resultStr)
        return Gson().fromJson(
            resultStr,
            object : TypeToken<ClassTypeEntity>() {}.type
        )
    }
}
