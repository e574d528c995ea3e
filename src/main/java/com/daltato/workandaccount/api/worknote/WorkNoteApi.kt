/*
 * Wraps the work note and bookkeeping endpoints as suspend calls that each return the server
 * envelope BaseAppEntity with a typed payload. Every method builds fresh headers from
 * RequestHeaders, captures the full generic response type with a Gson TypeToken, and hands url,
 * parameters, headers and type to one RequestUtils verb. The class keeps no state, so calls can be
 * made in any order. Nullable inputs are dropped from the request map before it is sent.
 */
package com.daltato.workandaccount.api.worknote

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.launch.ui.entity.YearEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.HasRecordEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendBillYearEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteCreateRespEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.RecordNoteEntity
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.utils.RequestHeaders

class WorkNoteApi {

    /**
     * 创建工作记/备注
     */
    suspend fun createWorkNote(name: String, identity: String?): BaseAppEntity<RecordNoteCreateRespEntity> {
        // A null identity is allowed in this map and removed below. For name "A" and identity
        // null, the form body is just name=A.
        val params = mapOf(
            "name" to name,
            "identity" to identity
        )
        val headers = RequestHeaders.buildHeaders()
        // The anonymous TypeToken subclass keeps the generic argument RecordNoteCreateRespEntity
        // after erasure, so the response is parsed into that type rather than a raw map.
        val typeRtv = object : TypeToken<BaseAppEntity<RecordNoteCreateRespEntity>>() {}.type
        return RequestUtils.doPostForm(
            url = "api/work-notes/add",
            headers = headers,
            body = params.filterValues { it != null } as Map<String, String>,
            type = typeRtv
        )
    }

    /**
     * 删除工作记/备注
     */
    suspend fun deleteWorkNote(id: String): BaseAppEntity<Any> {
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        // The id travels in the URL path, so the delete sends no body or query parameters.
        return RequestUtils.doDelete(
            url = "api/work-notes/delete-work-note/$id",
            headers = headers,
            type = type
        )
    }

    /**
     * 是否存在工作记/备注
     */
    suspend fun hasWorkNote(): BaseAppEntity<HasRecordEntity> {
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<HasRecordEntity>>() {}.type
        return RequestUtils.doGet(
            url = "api/work-notes/has-work-note",
            headers = headers,
            type = type,
        )
    }

    /**
     * 获取bk首页的数据
     */
    suspend fun getBkIndex(year: String, bookkeeping_source: String, work_note: String): BaseAppEntity<IncomeSpendBillYearEntity> {
        val headers = RequestHeaders.buildHeaders()
        // All three values are non-null Strings, so unlike the other parameter maps this one is
        // passed without filtering.
        val params = mapOf(
            "year" to year,
            "bookkeeping_source" to bookkeeping_source,
            "work_note" to work_note
        )
        val type = object : TypeToken<BaseAppEntity<IncomeSpendBillYearEntity>>() {}.type
        return RequestUtils.doGet(
            url = "/api/business/get-bk-index", params, headers, type,
        )
    }

    /**
     * 按月获取账单数据
     */
    suspend fun getBkMonthList(start_month: String, end_month: String, bookkeeping_source: String?, work_note: String?)
    : BaseAppEntity<List<IncomeSpendBillYearEntity.MonthListEntity>> {
        val headers = RequestHeaders.buildHeaders()
        val params = mapOf(
            "time_type" to "month",
            "start_month" to start_month,
            "end_month" to end_month,
            "bookkeeping_source" to bookkeeping_source,
            "work_note" to work_note
        )
        // The payload is a list of the nested MonthListEntity, not the year entity returned by
        // getBkIndex.
        val type = object : TypeToken<BaseAppEntity<List<IncomeSpendBillYearEntity.MonthListEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "/api/business/get-bk-list", params.filterValues { it != null } as Map<String, String>, headers, type,
        )
    }

    /**
     * 账单年份列表
     */
    suspend fun getBkYears(): BaseAppEntity<List<YearEntity>> {
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<List<YearEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "/api/bookkeeping/get-bk-year",
            headers = headers,
            type = type,
        )
    }

    /**
     * 获取工作记/备注列表
     */
    suspend fun getWorkNotes(): BaseAppEntity<List<RecordNoteEntity>> {
        val headers = RequestHeaders.buildHeaders()
        // getWorkNotes, getNewIndexWorkNotes, getWorkNoteFiles and getBkWorkNotes share this
        // RecordNoteEntity list shape and differ only in their endpoint.
        val type = object : TypeToken<BaseAppEntity<List<RecordNoteEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "api/work-notes/get",
            headers = headers,
            type = type,
        )
    }

    /**
     * 首页用-工作记/备注
     */
    suspend fun getNewIndexWorkNotes(): BaseAppEntity<List<RecordNoteEntity>> {
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<List<RecordNoteEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "api/work-notes/get-new-index-work-note",
            headers = headers,
            type = type,
        )
    }

    /**
     * 获取工作备注/备注-文件 的内容接口
     */
    suspend fun getWorkNoteFiles(): BaseAppEntity<List<RecordNoteEntity>> {
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<List<RecordNoteEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "/api/work-notes/get-file",
            headers = headers,
            type = type,
        )
    }

    /**
     * 获取收支账单用-工作记
     */
    suspend fun getBkWorkNotes(): BaseAppEntity<List<RecordNoteEntity>> {
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<List<RecordNoteEntity>>>() {}.type
        return RequestUtils.doGet(
            url = "api/work-notes/get-bk-work-note",
            headers = headers,
            type = type,
        )
    }

    /**
     * 编辑工作记/备注
     */
    suspend fun editWorkNote(id: String, name: String?, action: String): BaseAppEntity<Any> {
        // A null name is removed by the filter below, so an edit can send action alone. With name
        // "B", both keys go in the PUT form.
        val params = mapOf(
            "name" to name,
            "action" to action
        )
        val headers = RequestHeaders.buildHeaders()
        val type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        return RequestUtils.doPutForm(
            url = "api/work-notes/edit-work-note/$id",
            headers = headers,
            body = params.filterValues { it != null } as Map<String, String>,
            type = type
        )
    }
}
