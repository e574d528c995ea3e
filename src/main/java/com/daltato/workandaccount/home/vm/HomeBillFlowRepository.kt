/*
 * Fetches the home bill flow for one work note and business time through a GET request with the
 * shared headers.
 */
package com.daltato.workandaccount.home.vm

import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.entity.HomeBillFlowEntity2
import com.daltato.workandaccount.utils.RequestHeaders

class HomeBillFlowRepository {
    suspend fun fetchBillFlow(workNote:String,businessTime:String): BaseAppEntity<HomeBillFlowEntity2> {
        val reqPrams = mapOf(
            "work_note" to workNote,
            "business_type" to "1,2,3,4,6,7,9",
            "business_time" to businessTime,
        )
        val reqHeaders = RequestHeaders.buildHeaders()

        // Subclassing TypeToken keeps the nested generic type, which erasure would drop, so Gson
        // can parse the response.
        class BillToken : com.google.gson.reflect.TypeToken<BaseAppEntity<HomeBillFlowEntity2>>() {

        }

        return RequestUtils.doGet("api/business/get-index-business",reqPrams, reqHeaders,BillToken().type)
    }
}
