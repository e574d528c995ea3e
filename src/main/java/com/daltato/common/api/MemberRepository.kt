/*
 * Groups suspend calls for member-related endpoints. Each method builds a Gson TypeToken for its
 * response wrapper, passes the path, any params and headers to RequestUtils, and returns the
 * parsed result without caching it. Only getNovelSwitch, addClick and registerDeviceToken pass
 * CommonConfig headers. Roll notice and wechat number responses use DataErrCodeRespEntity,
 * postLoginClick returns Any, and the rest use NetRequestInfo.
 */
package com.daltato.common.api

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.ContactsUsEntity
import com.daltato.common.entity.DataErrCodeRespEntity
import com.daltato.common.entity.FreeToLookNovelEntity
import com.daltato.common.entity.IsNewWaaUserEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.NoticeEntity
import com.daltato.net.utils.RequestUtils
import com.daltato.utils.ActivityUtils

class MemberRepository {
    /**
     * 检查是否新waa用户
     */
    suspend fun checkBookkeepingMember(): NetRequestInfo<IsNewWaaUserEntity> {
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson parses
        // the nested IsNewWaaUserEntity rather than a raw map.
        val type = object : TypeToken<NetRequestInfo<IsNewWaaUserEntity>>() {}.type
        return RequestUtils.doGet("/bk-member-auth/check-member-bookkeeping", type = type)
    }

    /**
     * 登录点击
     */
    suspend fun postLoginClick(): Any {
        // Typed as Any, so the caller gets whatever Gson builds from the body and must check it
        // itself.
        val type = object : TypeToken<Any>() {}.type
        return RequestUtils.doPostForm("/clicks/login", type = type)
    }

    /**
     * 免费试看小说开关
     */
    suspend fun getNovelSwitch(): NetRequestInfo<FreeToLookNovelEntity> {
        val type = object : TypeToken<NetRequestInfo<FreeToLookNovelEntity>>() {}.type
        return RequestUtils.doGet("marketing/app/novel/getSwitch", type = type, headers = CommonConfig.getHeaders())
    }

    /**
     * 获取消息滚动栏
     */
    suspend fun getRollNotice(): DataErrCodeRespEntity<List<NoticeEntity>> {
        // The payload is a list, so the type token carries List<NoticeEntity> inside the wrapper.
        val type = object : TypeToken<DataErrCodeRespEntity<List<NoticeEntity>>>() {}.type
        return RequestUtils.doGet("/index/roll-notice", type = type)
    }

    /**
     * 客服弹窗
     */
    suspend fun getWechatNumber(): DataErrCodeRespEntity<ContactsUsEntity> {
        val type = object : TypeToken<DataErrCodeRespEntity<ContactsUsEntity>>() {}.type
        return RequestUtils.doGet("/index/wechat-number-new", type = type)
    }

    /**
     * 添加埋点
     */
    suspend fun addClick(btnId: String): NetRequestInfo<BaseData> {
        val type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
        // The button id is sent as the btn_id form field.
        val params = mapOf("btn_id" to btnId)
        return RequestUtils.doPostForm("marketing/clicks/add", type = type, headers = CommonConfig.getHeaders(), params = params)
    }

    /**
     * 存储推送token
     */
    suspend fun registerDeviceToken(deviceToken: String): NetRequestInfo<BaseData> {
        val type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
        // The token is sent together with device_mode from ActivityUtils.getDeviceModel().
        val params = mapOf("device_token" to deviceToken,
                "device_mode" to ActivityUtils.getDeviceModel())
        // Sent as a form POST with headers; the reply is wrapped as BaseData.
        return RequestUtils.doPostForm("job/member/deviceToken", type = type, headers = CommonConfig.getHeaders(), params = params)
    }

}
