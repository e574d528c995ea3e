/*
 * Sends work-type settings requests to the server as form posts through RequestUtils.
 * cancelStatistics posts the given type from a GlobalScope coroutine on the IO dispatcher and
 * returns at once, printing any exception. The other two calls are suspend functions that return
 * the parsed NetRequestInfo, so the caller chooses the coroutine and handles any failures.
 */
package com.daltato.work.work_type_manger.repository

import com.google.gson.reflect.TypeToken
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.NetRequestInfo
import com.daltato.net.utils.RequestUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ManageMyWorkTypeRepository {
    fun cancelStatistics(type: Int) {
        // GlobalScope ties this request to no screen, so closing the caller does not cancel it,
        // and the caller never sees its result or error.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                RequestUtils.doPostForm<Any>(
                    url = "index/add-cance-click/",
                    params = mapOf("type" to type.toString()),
                    type = object : TypeToken<Any>() {}.type
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Posts with no params; any exception from RequestUtils reaches the caller, since there is no
     * try here.
     */
    suspend fun fetchWorkPushConfig(): NetRequestInfo<WorkPushConfigInfo> {
        return RequestUtils.doPostForm(
            url = "index/get-set-classify/",
            type = object : TypeToken<NetRequestInfo<WorkPushConfigInfo>>() {}.type
        )
    }

    /**
     * All seven keys are always sent, so an id the caller leaves null still goes out with an empty
     * value.
     */
    suspend fun addMyClassify(
        occupationId: String?,
        delOccupationId: String?,
        pushOccupationId: String?,
        cancelOccupationId: String?,
        delPushOccId: String?,
        cityId: String?,
        isAppJob: Boolean
    ): NetRequestInfo<BaseData> {
        // isAppJob goes to the form as "1" or "0"; a null id string is handed to
        // RequestUtils as an empty one.
        return RequestUtils.doPostForm(
            url = "index/add-my-classify/",
            params = mapOf(
                "occupation_id" to occupationId,
                "del_occupation_id" to delOccupationId,
                "push_occupation_id" to pushOccupationId,
                "cancel_occupation_id" to cancelOccupationId,
                "del_push_occ_id" to delPushOccId,
                "city_id" to cityId,
                "is_app_job" to if (isAppJob) "1" else "0"
            ).mapValues { it.value.orEmpty() },
            type = object : TypeToken<NetRequestInfo<BaseData>>() {}.type
        )
    }
}
