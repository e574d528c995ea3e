/*
 * Loads search keyword data. fetchHotKeywords sends a GET with the code as the type parameter.
 * queryMatchKeywords serves cached JSON when there is any and otherwise posts a form request.
 * Anonymous TypeToken subclasses carry the full generic response types, which erasure would
 * otherwise drop.
 */
package com.daltato.worknew.search.repository

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.DataErrCodeRespEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.prefs.KeywordMatchStore
import com.daltato.net.utils.RequestUtils
import com.daltato.utils.system.JsonUtils
import com.daltato.worknew.search.entity.KeywordInfo
import com.daltato.worknew.search.entity.MatchKeyWordEntity

/**
 * 搜索关键字相关接口
 */
class SearchKeyInfoRepository {
    suspend fun fetchHotKeywords(code: String) = RequestUtils.doGet<DataErrCodeRespEntity<List<KeywordInfo>>>("index/hot-search", mapOf("type" to code), type = (object : TypeToken<DataErrCodeRespEntity<List<KeywordInfo>>>() {}).type)

    /**
     * 查询匹配关键字，本地已缓存时直接解析缓存
     */
    suspend fun queryMatchKeywords(): NetRequestInfo<MatchKeyWordEntity> {
        // A null or empty cached string falls through to the network call below.
        KeywordMatchStore.storage.getString("math_key", "")?.let {
            if (it.isNotEmpty()) {
                // The cache is parsed into the same envelope type as the network result, and a
                // null parse result throws through !!.
                return JsonUtils.fromJson(KeywordMatchStore.storage.getString("math_key", ""), object : TypeToken<NetRequestInfo<MatchKeyWordEntity>>() {}.type)!!
            }
        }
        return RequestUtils.doPostForm("label/get-match-lib", type = (object : TypeToken<NetRequestInfo<MatchKeyWordEntity>>() {}).type)
    }
}
