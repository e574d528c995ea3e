/*
 * Runs two GET requests for resume features. Each reads CommonConfig headers at call time and
 * returns the parsed NetRequestInfo without caching.
 */
package com.daltato.common.api

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.QuickReleaseFindJobInfo
import com.daltato.common.entity.UserInfoResumeTopInfoEntity
import com.daltato.net.utils.RequestUtils

class ResumeRepository {
    /**
     * 自动简历置顶
     */
    suspend fun checkTopInfo(): NetRequestInfo<UserInfoResumeTopInfoEntity> {
        // Headers are read on every call, so each request uses their values at that moment.
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<UserInfoResumeTopInfoEntity>>() {}.type
        return RequestUtils.doGet("job/resumes/checkTopInfo", type = type, headers = headers)
    }

    /**
     * 一键完善简历
     */
    suspend fun fastResume(): NetRequestInfo<QuickReleaseFindJobInfo> {
        val headers = CommonConfig.getHeaders()
        val type = object : TypeToken<NetRequestInfo<QuickReleaseFindJobInfo>>() {}.type
        return RequestUtils.doGet("job/resumes/fastResume", type = type, headers = headers)
    }

}
