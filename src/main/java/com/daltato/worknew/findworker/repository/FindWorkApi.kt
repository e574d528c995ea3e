/*
 * Builds parameter maps for three endpoints and sends them through RequestUtils with the shared
 * CommonConfig headers. Each reply is parsed into a NetRequestInfo of the matching entity through
 * a Gson TypeToken. The find-work list goes as a form POST, while the own-release list and the
 * user integral lookup go as GET query parameters. Paths and parameter keys live in the private
 * companion, so every call site uses the same names.
 */
package com.daltato.worknew.findworker.repository

import com.google.gson.reflect.TypeToken
import com.daltato.common.config.CommonConfig
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import com.daltato.worknew.findworker.entity.FindWorkListRspEntity
import com.daltato.worknew.findworker.entity.MyReleaseFindWorkerListRspEntity
import com.daltato.worknew.findworker.entity.UserIntegralEntity

class FindWorkApi {

    suspend fun loadFindWorkList(
        page: Int,
        areaId: String?,
        classifyId: String?,
        keywords: String?,
        account: String?,
        joblisttype: String?,
        isFull: Int?,
        isGeoAuth: Int?,
        time: String?,
        returnCount: Int?,
        downFlush: Boolean?
    ): NetRequestInfo<FindWorkListRspEntity> {
        // Nullable arguments go in as they are, except isFull and isGeoAuth, whose string
        // templates turn null into the text "null". downFlush becomes "1" only when it is exactly
        // true and is an empty string otherwise.
        val dataMap = mutableMapOf<String, String?>(
            PARAM_REQUEST_PAGE to "$page",
            PARAM_AREA_ID to areaId,
            PARAM_CLASSIFY_ID to classifyId,
            PARAM_KEY_WORDS to keywords,
            PARAM_ACCOUNT to account,
            PARAM_JOB_LIST_TYPE to joblisttype,
            PARAM_IS_FULL to "$isFull",
            PARAM_IS_GEO_AUTH to "$isGeoAuth",
            PARAM_RETURN_COUNT to returnCount?.toString(),
            PARAM_DOWN_FLUSH to if (downFlush == true) "1" else ""
        )
        // 非第一页时才带上 time
        if (!time.isNullOrEmpty() && page != 1) {
            // time is also left out when null or empty, and page 1 never carries it even when it
            // is set.
            dataMap[PARAM_TIME] = time
        }
        // The cast only changes the static type, so null values in the map are passed to
        // doPostForm unchanged.
        return RequestUtils.doPostForm(
            URL_FIND_WORK_LIST,
            headers = CommonConfig.headers,
            body = dataMap as Map<String, String>,
            type = object : TypeToken<NetRequestInfo<FindWorkListRspEntity>>() {}.type
        )
    }

    suspend fun loadMyReleaseList(
        page: Int,
        type: String?
    ): NetRequestInfo<MyReleaseFindWorkerListRspEntity> {
        val dataMap = mapOf<String, String?>(
            PARAM_REQUEST_PAGE to "$page",
            PARAM_MESSAGE_TYPE to type
        )
        // Unlike loadFindWorkList, this passes the map positionally as the query parameters of a
        // GET.
        return RequestUtils.doGet(
            URL_MY_RELEASE_LIST,
            dataMap as Map<String, String>,
            headers = CommonConfig.headers,
            type = object : TypeToken<NetRequestInfo<MyReleaseFindWorkerListRspEntity>>() {}.type
        )
    }

    suspend fun loadUserIntegral(
        userId: String?,
    ): NetRequestInfo<UserIntegralEntity> {
        // A null userId still produces the integral_user_id key, mapped to null.
        return RequestUtils.doGet(
            URL_USER_INTEGRAL,
            params = mapOf(PARAM_USER_INTEGRAL_ID to userId) as Map<String, String>,
            headers = CommonConfig.headers,
            type = object : TypeToken<NetRequestInfo<UserIntegralEntity>>() {}.type
        )
    }

    private companion object {

        const val URL_FIND_WORK_LIST = "jlist/job/list"
        const val URL_MY_RELEASE_LIST = "job/job/issueLists"
        const val URL_USER_INTEGRAL = "user/integral/getIntegral"

        const val PARAM_REQUEST_PAGE = "page"
        const val PARAM_TIME = "time"
        const val PARAM_AREA_ID = "area_id"
        const val PARAM_CLASSIFY_ID = "classify_id"
        const val PARAM_KEY_WORDS = "keywords"
        const val PARAM_ACCOUNT = "account"
        const val PARAM_JOB_LIST_TYPE = "joblisttype"

        const val PARAM_IS_FULL = "is_full"
        const val PARAM_IS_GEO_AUTH = "is_geo_auth"
        const val PARAM_RETURN_COUNT = "return_count"
        const val PARAM_DOWN_FLUSH = "down_flush"
        const val PARAM_USER_INTEGRAL_ID = "integral_user_id"

        //我的发布
        const val PARAM_MESSAGE_TYPE = "type"
    }
}
