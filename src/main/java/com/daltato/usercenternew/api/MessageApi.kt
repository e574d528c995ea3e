/*
 * Groups the message-center network calls, each a suspend function that builds a Gson TypeToken
 * for its reply type and hands a path, an optional query or form map, and optional headers to
 * RequestUtils. Most calls pass explicit parameters, one takes headers from CommonConfig, and
 * changeIssueItem merges its fields into RequestParams.buildCommonParams(). The calls share no
 * state and can run in any order.
 */
package com.daltato.usercenternew.api

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.ApiResponse
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.BaseListData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.request.RequestParams
import com.daltato.net.utils.RequestUtils
import com.daltato.usercenternew.entity.BaseUserCenterNewEntity
import com.daltato.usercenternew.entity.HelperConfigInfoMsg
import com.daltato.usercenternew.entity.HomeMessageEntity
import com.daltato.usercenternew.entity.MyMessageEntity
import com.daltato.usercenternew.entity.OriginalMessage
import com.daltato.usercenternew.temp.CardStatusInfo

class MessageApi {

    /**
     * Sends id, type and system_type as GET query parameters, with systemType defaulting to
     * "android".
     */
    suspend fun countMessageTabs(id: String?, type: String?, systemType: String = "android"): NetRequestInfo<BaseData> {
        val params = mapOf(
            "id" to id,
            "type" to type,
            "system_type" to systemType
        )
        // This local shadows the type parameter, but the parameter has already been copied into
        // params above, so the query keeps the caller's value.
        val type = object : TypeToken<NetRequestInfo<BaseListData<BaseData>>>() {}.type
        return RequestUtils.doGet(
            "member/count-message-tabs-click",
            params as Map<String, String>, type = type
        )
    }

    /**
     * 获取助手配置信息
     */
    suspend fun getHelperConfig(): NetRequestInfo<HelperConfigInfoMsg> {
        val type = object : TypeToken<NetRequestInfo<HelperConfigInfoMsg>>() {}.type
        // No body or headers are passed, only the path and the reply type.
        return RequestUtils.doPostForm("/index.php/work-helper/get-member-setting", type = type)
    }

    //获取消息分类
    suspend fun getMessageClassification(): NetRequestInfo<BaseListData<HomeMessageEntity>> {
        // Unlike the other calls in this class, this one sends headers from CommonConfig instead
        // of a parameter map.
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<BaseListData<HomeMessageEntity>>>() {}.type
        return RequestUtils.doGet("message/message/messageClassification", headers = headers, type = type)
    }

    /**
     * 获取卡片的状态
     */
    suspend fun getCardStatus(): ApiResponse<CardStatusInfo> {
        val type = object : TypeToken<ApiResponse<CardStatusInfo>>() {}.type
        return RequestUtils.doPostForm("resumes/exists/", type = type)
    }

    suspend fun getMyMessages(page: Int): NetRequestInfo<BaseListData<MyMessageEntity>> {
        // The page is sent as a decimal string, so page 2 becomes "2", alongside a fixed
        // system_type of android.
        val param = mapOf(
            "system_type" to "android",
            "page" to "$page"
        )
        val type = object : TypeToken<NetRequestInfo<BaseListData<MyMessageEntity>>>() {}.type
        return RequestUtils.doGet("member/message-lists-new", param, type = type)
    }

    suspend fun getOriginalMessage(): BaseUserCenterNewEntity<OriginalMessage> {
        val type = object : TypeToken<BaseUserCenterNewEntity<OriginalMessage>>() {}.type
        return RequestUtils.doPostForm("/member/original-message", type = type)
    }

    suspend fun changeIssueItem(
        id: String? = null, type: String? = null, field: String? = null, day: String? = null,
        areaLevel: String? = null, isTop: String? = null, endStatus: String? = null
    ): BaseUserCenterNewEntity<BaseData> {
        // Starts from the shared common parameters and overlays the item fields. putAll replaces
        // any common key with the same name, and fields left null are still added as null entries.
        val params = RequestParams.buildCommonParams()
        val map = mapOf(
            "id" to id,
            "type" to type,
            "field" to field,
            "is_top" to isTop,
            "day" to day,
            "end_status" to endStatus,
            "area_level" to areaLevel,
        )
        map?.let { params.putAll(it) }
        val type = object : TypeToken<BaseUserCenterNewEntity<BaseData>>() {}.type
        return RequestUtils.doPostForm("issue/change_item", body = params as Map<String, String>, type = type)
    }
}
