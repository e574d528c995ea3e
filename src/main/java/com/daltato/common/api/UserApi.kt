/*
 * Wraps four backend calls as suspend functions that hand the request to RequestUtils, either as a
 * GET or as a form POST. Each call passes the response type it expects, and generic response types
 * are captured in a Gson TypeToken so the body can be parsed into them.
 */
package com.daltato.common.api

import com.google.gson.reflect.TypeToken
import com.daltato.common.UserDataModel
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseErrCodeEntity
import com.daltato.common.entity.DataErrCodeRespEntity
import com.daltato.common.entity.FunctionEntity
import com.daltato.common.entity.HomeListDataEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.UserEntity
import com.daltato.net.utils.RequestUtils

class UserApi {

    suspend fun getPersonalInfo(): NetRequestInfo<UserEntity> {
        // The anonymous TypeToken subclass keeps the full generic type NetRequestInfo<UserEntity>,
        // which type erasure would drop from a plain class literal.
        val bodyType = object : TypeToken<NetRequestInfo<UserEntity>>() {}.type
        return RequestUtils.doPostForm(
            "job/member/personal",
            headers = CommonConfig.headers,
            type = bodyType
        )
    }

    /**
     * 获取首页数据
     */
    suspend fun getIcons(): DataErrCodeRespEntity<List<FunctionEntity>> {
        val bodyType =
            object : TypeToken<DataErrCodeRespEntity<List<FunctionEntity>>>() {}.type
        return RequestUtils.doGet("/index/get-icon", type = bodyType)
    }

    suspend fun getHomeList(areaId: String?, location: String?): HomeListDataEntity {
        // A null areaId or location is sent as an empty string, so both query keys are always
        // present in the request.
        val query = mapOf(
            "area_id" to (areaId ?: ""),
            "location" to (location ?: "")
        )
        val bodyType = object : TypeToken<HomeListDataEntity>() {}.type
        return RequestUtils.doGet(
            "/index/list-data",
            params = query,
            type = bodyType
        )
    }

    suspend fun shareNextIntegral(): BaseErrCodeEntity {
        // The uid is read from the UserDataModel singleton when the call is made, not when UserApi
        // is created.
        val formData = mapOf(
            "is_truntable" to "1",
            "uid" to UserDataModel.getInstance().uid
        )
        return RequestUtils.doPostForm(
            "integral/share-next-integral",
            params = formData,
            type = BaseErrCodeEntity::class.java
        )
    }

}
