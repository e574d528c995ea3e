/*
 * Fetches the signed-in member's profile, feedback status, original message and member ads. Every
 * call reads headers from CommonConfig.getHeaders() at call time and passes no other parameters.
 * Each is a single request with a Gson TypeToken describing the NetRequestInfo wrapper that
 * RequestUtils parses the reply into.
 */
package com.daltato.usercenternew.api

import com.base.model.entity.AdBannerEntity
import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseListData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.OriginalMessage
import com.daltato.common.entity.UserEntity
import com.daltato.net.utils.RequestUtils
import com.daltato.usercenter.model.entity.FeedBackStatusInfo

class UserInfoApi {

    suspend fun getPersonalUser(): NetRequestInfo<UserEntity> {
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<UserEntity>>() {}.type
        // The profile is the only call here sent as a form POST; the other three use GET.
        return RequestUtils.doPostForm("job/member/personal", headers = headers, type = type)
    }

    /**
     * Declared nullable, unlike the other methods, so callers must handle a null result.
     */
    suspend fun getFeedBackStatus(): NetRequestInfo<FeedBackStatusInfo>? {
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<FeedBackStatusInfo>>() {}.type
        return RequestUtils.doGet("jobc/leavingMessage/getIsExistence", headers = headers, type = type)
    }

    suspend fun getLeavingOriginalMessage(): NetRequestInfo<OriginalMessage> {
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<OriginalMessage>>() {}.type
        return RequestUtils.doGet("job/member/originalMessage", headers = headers, type = type)
    }

    suspend fun getMemberAds(): NetRequestInfo<BaseListData<AdBannerEntity>> {
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<BaseListData<AdBannerEntity>>>() {}.type
        return RequestUtils.doGet("jobc/member/memberAd", headers = headers, type = type)
    }
}
