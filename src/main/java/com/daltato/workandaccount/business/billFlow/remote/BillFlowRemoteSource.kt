/*
 * Wraps the bookkeeping backend's bill-flow endpoints as suspend calls, plus one Excel download
 * that is saved to disk. Each query builds a parameter map, replaces every null value with an
 * empty string, attaches headers from RequestHeaders.buildHeaders() and passes a Gson TypeToken to
 * RequestUtils so the reply is parsed into the matching BaseAppEntity shape. The class holds no
 * state, so calls are independent and may come in any order. The download works differently: it
 * streams the body into a cache file and reports the file path through a callback on the main
 * thread.
 */
package com.daltato.workandaccount.business.billFlow.remote

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.util.bitmap.FieldMapper
import com.daltato.workandaccount.businessurl.BusinessUrls
import com.daltato.workandaccount.business.share.entity.DownExcelRequest
import com.daltato.workandaccount.business.share.entity.ProgramData
import com.daltato.workandaccount.business.share.entity.WechatProgramRequest
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.entity.BillFlowCountEntity
import com.daltato.workandaccount.entity.BillFlowListEntity
import com.daltato.workandaccount.entity.RecordDateEntity
import com.daltato.workandaccount.entity.WorkerBillEntity
import com.daltato.workandaccount.utils.RequestHeaders
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.BufferedSink
import okio.buffer
import okio.sink

/**
 * Stateless; every method builds its request from its own arguments alone.
 */
class BillFlowRemoteSource {

    /**
     * Filters left out default to an empty string and page defaults to "1". A null argument is
     * also sent as an empty string, so workerId = null still yields worker_id= in the request, and
     * every key is always present.
     */
    suspend fun fetchGroupCount(
        workNote: String?,
        identity: String?,
        startBusinessTime: String?,
        endBusinessTime: String?,
        isNote: String? = "",
        businessType: String? = "",
        expendType: String? = "",
        unitWorkType: String? = "",
        expenseAccount: String? = "",
        groupLeader: String? = "",
        workerId: String? = "",
        page: String? = "1"
    ): BaseAppEntity<List<WorkerBillEntity?>?> =
        RequestUtils.doGet(
            url = "api/business/get-new-group-count",
            params = mapOf("work_note" to workNote,
                "start_business_time" to startBusinessTime,
                "end_business_time" to endBusinessTime,
                "identity" to identity,
                "is_note" to isNote,
                "business_type" to businessType,
                "expend_type" to expendType,
                "unit_work_type" to unitWorkType,
                "expense_account" to expenseAccount,
                "group_leader" to groupLeader,
                "worker_id" to workerId,
                "page" to page).mapValues { it.value ?: "" },
            headers = RequestHeaders.buildHeaders(),
            type = object :
                TypeToken<BaseAppEntity<List<WorkerBillEntity?>?>>() {}.type
        )

    /**
     * Unlike fetchGroupCount, every filter here must be passed. Null is still allowed and becomes
     * an empty string.
     */
    suspend fun fetchBusinessList(
        isNote: String?,
        businessType: String?,
        bookkeepingFrom: String?,
        startBusinessTime: String?,
        workNote: String?,
        endBusinessTime: String?,
        expendType: String?,
        unitWorkType: String?,
        expenseAccount: String?,
        groupLeader: String?,
        workerId: String?,
        page: String?
    ): BaseAppEntity<List<BillFlowListEntity?>?> =
        RequestUtils.doGet(
            url = "api/business/get-business",
            params = mapOf(
                "is_note" to isNote,
                "business_type" to businessType,
                "is_new_version" to "1",        // 1是新版
                "bookkeeping_from" to bookkeepingFrom,
                "start_business_time" to startBusinessTime,
                "work_note" to workNote,
                "end_business_time" to endBusinessTime,
                "expend_type" to expendType,
                "unit_work_type" to unitWorkType,
                "expense_account" to expenseAccount,
                "group_leader" to groupLeader,
                "worker_id" to workerId,
                "page" to page
            ).mapValues { it.value ?: "" },
            headers = RequestHeaders.buildHeaders(),
            type = object :
                TypeToken<BaseAppEntity<List<BillFlowListEntity?>?>>() {}.type
        )

    /**
     * Takes the same filters as fetchBusinessList except page, and returns a single count entity
     * instead of a list.
     */
    suspend fun fetchNewCount(
        isNote: String?,
        businessType: String?,
        bookkeepingFrom: String?,
        startBusinessTime: String?,
        workNote: String?,
        endBusinessTime: String?,
        expendType: String?,
        unitWorkType: String?,
        expenseAccount: String?,
        groupLeader: String?,
        workerId: String?
    ): BaseAppEntity<BillFlowCountEntity?> =
        RequestUtils.doGet(
            url = "api/business/get-new-count",
            params = mapOf(
                "is_note" to isNote,
                "business_type" to businessType,
                "bookkeeping_from" to bookkeepingFrom,
                "start_business_time" to startBusinessTime,
                "work_note" to workNote,
                "end_business_time" to endBusinessTime,
                "expend_type" to expendType,
                "unit_work_type" to unitWorkType,
                "expense_account" to expenseAccount,
                "group_leader" to groupLeader,
                "worker_id" to workerId
            ).mapValues { it.value ?: "" },
            headers = RequestHeaders.buildHeaders(),
            type = object :
                TypeToken<BaseAppEntity<BillFlowCountEntity?>>() {}.type
        )

    /**
     * @param workNote 小本id
     * @param businessTime 业务时间
     */
    suspend fun fetchDaysBusiness(
        workNote: String?,
        businessTime: String?
    ): BaseAppEntity<List<BillFlowListEntity?>?> =
        RequestUtils.doGet(
            url = "api/business/get-days-business",
            params = mapOf("work_note" to workNote, "business_time" to businessTime).mapValues { it.value ?: "" },
            headers = RequestHeaders.buildHeaders(),
            type = object :
                TypeToken<BaseAppEntity<List<BillFlowListEntity?>?>>() {}.type
        )

    /**
     * 获取每日流水
     * @param workNote 小本id
     * @param businessTime 业务时间
     */
    suspend fun fetchDailyBookkeeping(
        workNote: String?,
        businessTime: String?
    ): BaseAppEntity<List<BillFlowListEntity?>?> =
        RequestUtils.doGet(
            url = "api/business/get-daily-bookkeeping",
            params = mapOf(
                "work_note" to workNote,
                "business_time" to businessTime
            ).mapValues { it.value ?: "" },
            headers = RequestHeaders.buildHeaders(),
            type = object :
                TypeToken<BaseAppEntity<List<BillFlowListEntity?>?>>() {}.type
        )

    /**
     * Returns nothing; the saved path arrives only through callback. The callback is never called
     * if no body comes back or if writing fails.
     */
    suspend fun getExcelPath(
        fileName: String?,
        request: DownExcelRequest,
        callback: (String) -> Unit,
        bootCachePath: String?
    ) {
        // The request fields come from FieldMapper.toFieldMap instead of a hand-built map.
        val responseBody = RequestUtils.doGetFile(
            BusinessUrls.getDownloadExcelPath(),
            params = FieldMapper.toFieldMap(request),
            headers = RequestHeaders.buildHeaders()
        )

        // A null body ends the call silently, with no file written and no callback.
        responseBody ?: return

        // The parts are joined with no separator, so bootCachePath "/cache/" and fileName "bill"
        // give "/cache/bill.xls". bootCachePath needs a trailing separator to name a file inside
        // that folder.
        val path = "${bootCachePath}$fileName.xls"
        val file = File(path)
        // Missing parent folders are created first, because createNewFile throws an IOException
        // when the parent directory does not exist.
        if (!file.exists()) {
            file.parentFile.mkdirs()
            file.createNewFile()
        }

        var sink: BufferedSink? = null
        try {
            // okio's File.sink() opens the file without append, so an earlier file at the same
            // path is overwritten.
            sink = file.sink().buffer()
            sink.writeAll(responseBody.source())
            // Closing here flushes the buffer, so the file is complete before the callback can
            // read it. The second close in the finally block does nothing on an already closed
            // okio buffered sink.
            sink.close()
            // The launch is not tied to the caller's scope, so the callback still runs later on
            // the main thread even if that scope is cancelled in the meantime.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    callback(path)
                }
            }
        } catch (e: Exception) {
            // Errors are only printed; the caller gets neither a callback nor an exception.
            e.printStackTrace()
        } finally {
            // The response body is closed on every path past the null check, releasing its
            // resources whether writing succeeded or not.
            responseBody.close()
            sink?.close()
        }
    }


    /**
     * 获取小本中流水最小时间
     */
    suspend fun fetchNoteFirstTime(
        workNote: String?
    ): BaseAppEntity<RecordDateEntity?> =
        RequestUtils.doGet(
            url = "api/business/get-note-first-time",
            params = mapOf("workNote" to workNote).mapValues { it.value ?: "" },
            headers = RequestHeaders.buildHeaders(),
            type = object :
                TypeToken<BaseAppEntity<RecordDateEntity?>>() {}.type
        )

    /**
     * 分享小程序要用到的数据
     */
    suspend fun fetchProgramData(
        request: WechatProgramRequest
    ): BaseAppEntity<ProgramData?> {
        // The request fields come from FieldMapper.toFieldMap, and the URL comes from BusinessUrls
        // instead of a literal path.
        return RequestUtils.doGet(
            url = BusinessUrls.getShareBusinessCountUrl(),
            params = FieldMapper.toFieldMap(request),
            headers = RequestHeaders.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<ProgramData>>() {}.type
        )
    }
}
