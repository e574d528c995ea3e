/*
 * Issues resume-card requests through RequestUtils: whether a resume exists, refresh button state,
 * top status, quick release, and turning automatic refresh or its reminder on or off. Each method
 * builds a path, optional form body and TypeToken and returns the decoded envelope, NetRequestInfo
 * for the GET calls that send CommonConfig headers and DataErrCodeRespEntity for the rest. The
 * request methods keep no state between calls, so they can run in any order.
 */
package com.daltato.worknew.findjob.repository2

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.DataErrCodeRespEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils.doGet
import com.daltato.net.utils.RequestUtils.doPostForm
import com.daltato.work.model.entity.FindJobSetTopRInfo
import com.daltato.work.model.entity.MyFindJobCardRefreshBtnInfo
import com.daltato.worknew.findjob.entity.CardStatusInfo
import com.daltato.worknew.findjob.entity.QuickReleaseFindJobRspEntity

class ResumeCardRepository {
    /**
     * Starts as false; it is public and mutable, so callers can both set and observe it.
     */
    val refreshEnabled = MutableLiveData(false)
    private val quickReleaseResult = MutableLiveData<QuickReleaseFindJobRspEntity?>()
    private val cardStatus = MutableLiveData<CardStatusInfo?>()

    /**
     * CommonConfig.getHeaders() is evaluated on each call, so the headers are read at request
     * time.
     */
    suspend fun getCardStatus(
    ) = doGet<NetRequestInfo<CardStatusInfo>>("job/resumes/exists", headers = CommonConfig.getHeaders(), type = object : TypeToken<NetRequestInfo<CardStatusInfo>>() {}.type)


    /**
     * 获取简历刷新按钮的状态
     */
    suspend fun getRefreshButtonInfo() = doGet<DataErrCodeRespEntity<MyFindJobCardRefreshBtnInfo?>>(
        "resumes/get-refresh-button/",
        type = object : TypeToken<DataErrCodeRespEntity<MyFindJobCardRefreshBtnInfo?>>() {}.type
    )

    /**
     * 简历置顶状态
     * @param isTop 0 开 2 关
     */
    suspend fun changeTopStatus(
        isTop: String,
    ) = doPostForm<DataErrCodeRespEntity<FindJobSetTopRInfo?>>(
        url = "resumes/change-top-status/",
        body = mapOf("is_top" to isTop),
        type = object :
            TypeToken<DataErrCodeRespEntity<FindJobSetTopRInfo?>>() {}.type
    )


    /**
     * 快捷发布
     */
    suspend fun quickRelease() = doGet<NetRequestInfo<QuickReleaseFindJobRspEntity>>("job/resumes/fastResume",
        headers = CommonConfig.getHeaders(), type = object : TypeToken<NetRequestInfo<QuickReleaseFindJobRspEntity>>() {}.type)

    /**
     * 开启关闭刷新接口
     *
     * @param isRefresh 0-每日每时自动刷新简历, 1-关闭 0开启 										是int
     * @param button    点击时刷新按钮的状态 0 自动刷新开关开启; 1 开启提醒简历刷新; 2 关闭提醒简历刷新									否int
     * @return [DataErrCodeRespEntity<MyFindJobCardRefreshBtnInfo>]
     */
    suspend fun toggleResumeRefresh(
        button: String,
        isRefresh: String,
        viewCountType: String,
        pushTokenId: String
    ) = doPostForm<DataErrCodeRespEntity<MyFindJobCardRefreshBtnInfo?>>(
        url = "resumes/to-resume-refresh/",
        body = mapOf(
            "button" to button,
            "is_refresh" to isRefresh,
            "view_count_type" to viewCountType,
            "push_token_id" to pushTokenId
        ),
        type = object : TypeToken<
                DataErrCodeRespEntity<MyFindJobCardRefreshBtnInfo?>>() {}.type
    )
}
