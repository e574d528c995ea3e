/*
 * Wraps find-job and resume endpoints as suspend calls over RequestUtils.doGet and doPostForm,
 * each returning the response decoded by Gson into the envelope its TypeToken names, either
 * NetRequestInfo or DataErrCodeRespEntity. Methods keep no state between calls, so callers may
 * invoke them in any order; each builds its own path, params or form body and type. Some attach
 * CommonConfig.headers and others send none. All params and form values go out as strings, so Int
 * and Boolean arguments are converted first, for example isPush true becomes "1".
 */
package com.daltato.worknew.findjob.repository2

import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.BaseListData
import com.daltato.common.entity.DataErrCodeRespEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils.doGet
import com.daltato.net.utils.RequestUtils.doPostForm
import com.daltato.work.model.entity.FindJobCardEntity
import com.daltato.work.model.entity.FindJobTopInfoREntity
import com.daltato.work.model.entity.PopToRefreshAndRelease
import com.daltato.work.model.entity.RefreshEntity
import com.daltato.worknew.base.entity.FindJobInfo
import com.daltato.worknew.findjob.entity.FindJobListRspEntity
import com.daltato.worknew.findjob.entity.ShareResumeEntity
import com.daltato.worknew.findworker.entity.BubblesMsgEntity
import com.daltato.worknew.helper.add_work_type.entity.HelperConfigInfo

class FindJobRepository {
    /**
     * Sends CommonConfig.headers with the GET and declares the decoded envelope as nullable, so
     * callers receive a nullable NetRequestInfo.
     */
    suspend fun getTopResume() =
        doGet<NetRequestInfo<FindJobTopInfoREntity>?>("job/resumes/getTopResume", headers = CommonConfig.headers, type = object :
            TypeToken<NetRequestInfo<FindJobTopInfoREntity>?>() {}.type)


    /**
     * Takes the same city, label and page as getHelperOrJobList but sends them as GET query params
     * to a different path; the cast to Map<String, String> is not checked at runtime, so a null
     * city or label stays in the map as null.
     */
    suspend fun getHelperJobList(city: String?, label: String?, page: String) = doGet<NetRequestInfo<HelperHomeListInfo>>(
        "index.php/work-helper/get-job-list", params = mapOf(
            "city" to city,
            "label" to label,
            "page" to page
        ) as Map<String, String>, type = object :
            TypeToken<NetRequestInfo<HelperHomeListInfo>>() {}.type
    )

    /**
     * POST form variant of getHelperJobList: the body keys and the unchecked cast behave the same,
     * and only the verb and path differ.
     */
    suspend fun getHelperOrJobList(city: String?, label: String?, page: String) =
        doPostForm<NetRequestInfo<HelperHomeListInfo>>(
            "index.php/work-helper/get-or-job-list",
            body = mapOf("city" to city, "label" to label, "page" to page) as Map<String, String>,
            type = object :
                TypeToken<NetRequestInfo<HelperHomeListInfo>>() {}.type
        )

    @Keep
    inner class HelperHomeListInfo(private val is_push: String?) : BaseListData<FindJobInfo>() {
        // 1 是 0 否
        val isPush get() = is_push == "1"
    }

    /**
     * Decodes into DataErrCodeRespEntity instead of NetRequestInfo and sends no headers or params.
     */
    suspend fun getResumeList()
            = doGet<DataErrCodeRespEntity<FindJobCardEntity>>("resumes/resume-list", type = object : TypeToken<DataErrCodeRespEntity<FindJobCardEntity>>() {}.type)

    /**
     * 转发信息
     */
    suspend fun getShareResume() = doGet<NetRequestInfo<ShareResumeEntity>>("/index/browse-my-resume",
        type = object : TypeToken<NetRequestInfo<ShareResumeEntity>>() {}.type)

    /**
     * 活动小泡泡
     */
    suspend fun getSmallBubbles(source: String) = doGet<NetRequestInfo<BubblesMsgEntity>?>(
        url = "/job/activeTime/getSmallBubbles",
        params = mapOf("source" to source),
        headers = CommonConfig.headers,
        type = object : TypeToken<NetRequestInfo<BubblesMsgEntity>?>() {}.type
    )

    /**
     * 修改自己简历的地区
     */
    suspend fun editResumeCity(provinces: String?): NetRequestInfo<BaseData>? {
        // The unchecked cast keeps a null provinces in the body as null instead of dropping the
        // key, and the decoded response is returned as is.
        val data =
            doPostForm<NetRequestInfo<BaseData>?>(
                url = "/resumes/edit-resume-city",
                body = mapOf(
                    "provinces" to provinces
                ) as Map<String, String>,
                type = object : TypeToken<NetRequestInfo<BaseData>?>() {}.type
            )
        return data
    }

    /**
     * POSTs with no form body and decodes into DataErrCodeRespEntity. getPopupRefresh instead uses
     * GET on a different path, sends CommonConfig.headers, and decodes into NetRequestInfo.
     */
    suspend fun getPopupRefreshData(): DataErrCodeRespEntity<PopToRefreshAndRelease?> {
        // The type argument of doPostForm is inferred from the declared return type, and no body
        // or headers are passed.
        return doPostForm(
            url = "/resumes/popup/",
            type = object : TypeToken<DataErrCodeRespEntity<PopToRefreshAndRelease?>?>() {}.type
        )
    }




    /**
     * 获取简历列表
     */

    suspend fun getNewResumeList(
        page: Int,
        keywords: String?,  //关键字搜索
        type: String?,  //工种
        occupations: String?,  //筛选的职位
        sort: String?,  //排序1最新 4最热（薪资）
        location: String?, //城市
        areaId: String?,
        hasTop: String?,  //最后一条置顶简历的坐标
        hasSortFlag: String?,  //	最后一条付费用户的排序
        hasTime: String?,  //最后一条普通用户最后刷新时间，格式2020-10-20 15：15：00
        lastSortFlagPos: String?,  //首页：0 列表页：最后一条付费简历的坐标
        lastTimePos: String?,  //首页公开简历坐标 0 列表页：最后一条公开简历的坐标
        lastNormalPos: String?,  //首页用户委托找活简历坐标 0 列表页：最后一条核心用户简历的坐标
        lastRefreshTimePos: String?,  //	:首页最近看过的简历坐标 0
        isGeoAuth: Int?,
        time: String?,  //第一页的时间戳
        returnCount: Int?,  //1显示附近的人数 0不显示
    ) = doPostForm<NetRequestInfo<FindJobListRspEntity>>(
        url = "jlist/resumes/newIndex",
        headers = CommonConfig.headers,
        body = mutableMapOf(
            "page" to "$page",
            "sort" to sort,
            "area_id" to areaId,
            "occupations" to occupations,
            "type" to type,
            "keywords" to keywords,
            "location" to location,
            "has_top" to hasTop,
            "has_sort_flag" to hasSortFlag,
            "has_time" to hasTime,
            "last_sort_flag_pos" to lastSortFlagPos,
            "last_time_pos" to lastTimePos,
            "last_normal_pos" to lastNormalPos,
            "last_refresh_time_pos" to lastRefreshTimePos,
            "is_geo_auth" to isGeoAuth?.toString(),
            "return_count" to returnCount?.toString(),
        ).apply {
            // The time key is added only after the first page: page 1 never sends it even when
            // time is set, while page 2 with a non-empty time sends it. The map is built with
            // mutableMapOf so this put can extend it before the cast.
            if (time.isNullOrEmpty().not() && page != 1) {
                put("time", time)
            }
        } as Map<String, String>,
        type = object : TypeToken<NetRequestInfo<FindJobListRspEntity>>() {}.type
    )

    /**
     * 查询是否可刷新简历的弹出弹窗广告
     */
    suspend fun getPopupRefresh() = doGet<NetRequestInfo<PopToRefreshAndRelease>>(
        url = "job/resumes/popup",
        headers = CommonConfig.headers,
        type = object : TypeToken<NetRequestInfo<PopToRefreshAndRelease>>() {}.type
    )

    /**
     * 刷新简历
     * @param hasWatched 1 是 0 否 // 是否点击观看了激励广告
     * @param sourceType 1 找活刷新 2 雇佣刷新 // 来源 1 找活刷新 2 雇佣刷新
     * @param pushTokenId // Push Token ID
     * @param viewCountType "1"-点击激励广告按钮 "2"-普通刷新 "3"-立即刷新 // ""
     * @return [NetRequestInfo]
     */
    suspend fun refreshResume(
        hasWatched: Int = 0,
        sourceType: Int = 1,
        pushTokenId: String? = null,
        viewCountType: String? = null
    ) = doPostForm<NetRequestInfo<RefreshEntity>>(
        url = "job/resumes/refresh",
        headers = CommonConfig.headers,
        body = mapOf(
            "has_watched" to hasWatched.toString(),
            "source_type" to sourceType.toString(),
            "push_token_id" to pushTokenId,
            "view_count_type" to viewCountType,
        ) as Map<String, String>,
        type = object : TypeToken<NetRequestInfo<RefreshEntity>>() {}.type
    )

    /**
     * 统计保存
     */
    suspend fun countSaveResume() = doPostForm<Any>(
        url = "/index/count-save-resume",
        type = object : TypeToken<Any>() {}.type
    )

    /**
     * 设置简历助手推送开关
     * @param isPush true 开启 false 关闭
     */
    suspend fun setResumeAidePushSwitch(
        isPush: Boolean
    ) = doPostForm<NetRequestInfo<HelperConfigInfo>>(
        url = "/work-helper/resumes-aide-push-switch",
        body = mapOf("is_push" to if(isPush) "1" else "0"),
        type = object : TypeToken<NetRequestInfo<HelperConfigInfo>>() {}.type
    )
}
