/*
 * Sends the app's business records (work and money entries) to a backend and reads them back,
 * using form requests for writes and GET or DELETE calls for reads and removals. Three writer
 * methods follow the same path: build a snake_case parameter map, add the integral flag when
 * PresentExpUtil allows it, drop null values, then POST to api/business/add when no id is given or
 * PUT to api/business/update/{id} otherwise. Every request takes fresh headers from
 * RequestHeaders.buildHeaders() at call time. Gson TypeToken types tell RequestUtils which
 * BaseAppEntity payload to parse into. The class keeps no fields, so calls share no state and can
 * run in any order.
 */
package com.daltato.workandaccount.api.worknote

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.exp.PresentExpUtil
import com.daltato.workandaccount.business.workandaccount.model.entity.IncomeSpendDetailEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageBillListEntity
import com.daltato.workandaccount.business.workandaccount.model.entity.WageIncomeDetail
import com.daltato.workandaccount.business.workandaccount.model.entity.WorkAndAccountEntity
import com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.suboption.model.SelectWorkUnitInfo
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.entity.AlreadyRecordEntity
import com.daltato.workandaccount.entity.RecordResultEntity
import com.daltato.workandaccount.utils.RequestHeaders

/**
 * Has no constructor state; each method is an independent suspend call that returns the parsed
 * response envelope.
 */
class WorkAndAccountRepository {

    /**
     * Creates a record when id is null or empty and updates it otherwise; recordWorkBill feeds
     * this method, mapping its own argument names onto these parameters.
     */
    suspend fun recordWorkAndAccount(
        userChooseSpotwork: String = "0",
        workNote: String,
        identity: String,
        businessType: String,
        id: String? = null,
        businessTime: String? = null,
        workerId: String? = null,
        groupLeader: String? = null,
        workTime: String? = null,
        workTimeHour: String? = null,
        overtime: String? = null,
        unit: String? = null,
        unitNum: String? = null,
        money: String? = null,
        note: String? = null,
        expendType: String? = null,
        unitWorkType: String? = null,
        imgUrl: String? = null,
        feeStandardId: String = ""
    ): BaseAppEntity<RecordResultEntity> {
        // The map's value type is String?, so absent fields can be filtered out below. The five
        // non-null parameters are always sent, and feeStandardId defaults to "" and is sent as an
        // empty value rather than omitted. For example, with money = null the money key is
        // dropped, while note = "" still goes out as an empty note field.
        val params = hashMapOf(
            "user_choose_spotwork" to userChooseSpotwork,
            "work_note" to workNote,
            "identity" to identity,
            "business_type" to businessType,
            "business_time" to businessTime,
            "worker_id" to workerId,
            "group_leader" to groupLeader,
            "work_time" to workTime,
            "work_time_hour" to workTimeHour,
            "overtime" to overtime,
            "unit" to unit,
            "unit_num" to unitNum,
            "money" to money,
            "note" to note,
            "expend_type" to expendType,
            "unit_work_type" to unitWorkType,
            "img_url" to imgUrl,
            "fee_standard_id" to feeStandardId
        )
        // The flag is added before the add-or-update choice, so it rides on both POST and PUT.
        // PresentExpUtil is consulted on every call, so its answer can differ from one call to the
        // next.
        if (PresentExpUtil.shouldGiveIntegral()) {
            params["give_integral_type"] = "1"
        }
        // Both null and "" count as no id. For example, id = null posts a new record, while id =
        // "42" sends a PUT to api/business/update/42.
        return if (id.isNullOrEmpty()) {
            // filterValues removes every null entry, so each value left is a String, which is what
            // the cast to Map<String, String> relies on.
            RequestUtils.doPostForm(
                url = "api/business/add",
                headers = RequestHeaders.buildHeaders(),
                body = params.filterValues { it != null } as Map<String, String>,
                type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
            )
        } else {
            // The update carries the same body as the add, so fields left null here are simply
            // absent from the PUT body.
            RequestUtils.doPutForm(
                url = "api/business/update/${id}",
                headers = RequestHeaders.buildHeaders(),
                body = params.filterValues { it != null } as Map<String, String>,
                type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
            )
        }
    }

    /**
     * The work records of WorkAndAccountViewModel (business types 1, 2, 3, 4, 6, 7), by its argument names. Its
     * feeStandardId is the record's id (only the edit screens pass it; its RefreshHomeEvent marks a modification by
     * it), so it goes out as the update's id; an edited work day's fee standard comes as extra.
     */
    suspend fun recordWorkBill(
        billId: String? = "0", noteId: String?, identity: String, businessType: String, feeStandardId: String?,
        businessTime: String?, workerIds: String?, contactIds: String?, workTime: String? = null,
        overtime: String? = null, restTime: String? = null, money: String? = null, debtNote: String? = null,
        unitNum: String? = null, unitPrice: String? = null, unit: String? = null, note: String?, images: String?,
        extra: String? = null
    ) = recordWorkAndAccount(
        userChooseSpotwork = billId ?: "0", workNote = noteId ?: "", identity = identity, businessType = businessType,
        id = feeStandardId, businessTime = businessTime, workerId = workerIds, groupLeader = contactIds, workTime = workTime,
        workTimeHour = overtime, overtime = restTime, unit = unitNum, unitNum = unitPrice, money = money,
        note = note, expendType = debtNote, unitWorkType = unit, imgUrl = images, feeStandardId = extra ?: ""
    )

    /** 快速记工 of HomeViewModel (type 1), by its argument names. */
    suspend fun recordWork(
        workerId: String?, workNoteId: String?, type: String, title: String?, businessTime: String?, content: String?,
        categoryId: String?, extra: String?, overtime_hour: String?, extra_fee: String?, scene: String
    ): BaseAppEntity<RecordResultEntity> = RequestUtils.doPostForm(
        url = "api/business/add",
        headers = RequestHeaders.buildHeaders(),
        body = mapOf(
            "worker_id" to workerId, "work_note" to workNoteId, "business_type" to type, "title" to title,
            "business_time" to businessTime, "note" to content, "category_id" to categoryId, "extra" to extra,
            "overtime_hour" to overtime_hour, "extra_fee" to extra_fee, "scene" to scene
        ).filterValues { it != null } as Map<String, String>,
        type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
    )

    /** The money records of WorkAndAccountViewModel (business types 4, 5, 8, 9), by its argument names. */
    suspend fun recordAccountBill(
        noteId: String?, identity: String, businessType: String, startTime: String?, endTime: String?,
        feeStandardId: String?, businessTime: String?, workerIds: String? = null, money: String?, note: String?,
        images: String?, id: String? = null
    ) = recordWorkAndAccountNew(
        workNote = noteId ?: "", identity = identity, businessType = businessType, bookkeepingSource = startTime, id = id,
        sourceFixId = endTime, businessTime = businessTime, workerId = workerIds, money = money, note = note,
        imgUrl = images
    )

    /**
     * Plain GET with no query parameters; the data is parsed as a list of SelectWorkUnitInfo.
     */
    suspend fun fetchUnitList(): BaseAppEntity<List<SelectWorkUnitInfo>> =
        RequestUtils.doGet(
            url = "api/unit/get",
            headers = RequestHeaders.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<List<SelectWorkUnitInfo>>>() {}.type
        )

    /**
     * The response data is parsed as Any, so no particular payload shape is expected. This is the
     * same endpoint that deleteIncomeSpend calls.
     */
    suspend fun deleteWorkAndAccount(id: String?): BaseAppEntity<Any> = RequestUtils.doDelete(
        url = "api/business/delete/${id}",
        headers = RequestHeaders.buildHeaders(),
        type = object : TypeToken<BaseAppEntity<Any>>() {}.type
    )

    /**
     * Sends work_note as a query parameter on a GET. The ?: "" fallback only matters for null
     * values, which this non-null parameter cannot supply.
     */
    suspend fun fetchWageIncomeDetail(
        workNote: String
    ): BaseAppEntity<WageIncomeDetail> = RequestUtils.doGet(
        url = "/api/business/get-bk-wage-index",
        headers = RequestHeaders.buildHeaders(),
        type = object : TypeToken<BaseAppEntity<WageIncomeDetail>>() {}.type,
        params = mapOf(
            "work_note" to workNote
        ).mapValues { it.value ?: "" }
    )

    /**
     * Fetches one page of the bill list with time_type fixed to "all". The page number is passed
     * through as a string, exactly as the caller gives it.
     */
    suspend fun fetchIncomeSpendBillAll(
        workNote: String,
        page: String
    ): BaseAppEntity<List<WageBillListEntity>> = RequestUtils.doGet(
        url = "/api/business/get-bk-list",
        headers = RequestHeaders.buildHeaders(),
        type = object : TypeToken<BaseAppEntity<List<WageBillListEntity>>>() {}.type,
        params = mapOf(
            Pair("time_type", "all"),
            Pair("work_note", workNote),
            Pair("page", page)
        ).mapValues { it.value ?: "" }
    )

    /**
     * Unlike the write methods, this one keeps null arguments and sends them as empty strings, and
     * it uses camelCase keys. For example, workerId = null goes out as workerId= with an empty
     * value.
     */
    suspend fun checkAlreadyRecord(
        workNoteId: String?,
        workerId: String?,
        businessType: String?,
        businessTimes: String?
    ): BaseAppEntity<AlreadyRecordEntity> = RequestUtils.doGet(
        url = "/api/business/check-business",
        headers = RequestHeaders.buildHeaders(),
        type = object : TypeToken<BaseAppEntity<AlreadyRecordEntity>>() {}.type,
        params = mapOf(
            "workNoteId" to workNoteId,
            "workerId" to workerId,
            "businessType" to businessType,
            "businessTimes" to businessTimes
        ).mapValues { it.value ?: "" }
    )

    /**
     * Follows the same add-or-update path as recordWorkAndAccount, but adds bookkeeping_source and
     * source_fix_id and has no expend_type or fee_standard_id. recordAccountBill calls it with its
     * startTime as bookkeepingSource and its endTime as sourceFixId.
     */
    suspend fun recordWorkAndAccountNew(
        userChooseSpotwork: String = "0",
        workNote: String,
        identity: String,
        businessType: String,
        bookkeepingSource: String? = null,
        sourceFixId: String? = null,
        id: String? = null,
        businessTime: String? = null,
        workerId: String? = null,
        groupLeader: String? = null,
        workTime: String? = null,
        workTimeHour: String? = null,
        overtime: String? = null,
        unit: String? = null,
        unitNum: String? = null,
        money: String? = null,
        note: String? = null,
        unitWorkType: String? = null,
        imgUrl: String? = null
    ): BaseAppEntity<RecordResultEntity> {
        // A null bookkeepingSource or sourceFixId is dropped by the filter below, so a plain money
        // record carries neither key.
        val params = hashMapOf(
            "user_choose_spotwork" to userChooseSpotwork,
            "work_note" to workNote,
            "bookkeeping_source" to bookkeepingSource,
            "source_fix_id" to sourceFixId,
            "identity" to identity,
            "business_type" to businessType,
            "business_time" to businessTime,
            "worker_id" to workerId,
            "group_leader" to groupLeader,
            "work_time" to workTime,
            "work_time_hour" to workTimeHour,
            "overtime" to overtime,
            "unit" to unit,
            "unit_num" to unitNum,
            "money" to money,
            "note" to note,
            "unit_work_type" to unitWorkType,
            "img_url" to imgUrl
        )
        // Added here, before the branch, for the same reason as in recordWorkAndAccount: both the
        // add and the update carry the flag.
        if (PresentExpUtil.shouldGiveIntegral()) {
            params["give_integral_type"] = "1"
        }
        // Null or empty id posts a new record; any other value updates the record at that id.
        return if (id.isNullOrEmpty()) {
            // The nulls are filtered out before the cast, so every value in the body is a String.
            RequestUtils.doPostForm(
                url = "api/business/add",
                headers = RequestHeaders.buildHeaders(),
                body = params.filterValues { it != null } as Map<String, String>,
                type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
            )
        } else {
            // Same body as the add branch, sent as a PUT with the id in the path.
            RequestUtils.doPutForm(
                url = "api/business/update/${id}",
                headers = RequestHeaders.buildHeaders(),
                body = params.filterValues { it != null } as Map<String, String>,
                type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
            )
        }
    }

    /**
     * A third variant of the add-or-update path. It sends no user_choose_spotwork, img_url or
     * fee_standard_id, and it adds an action field.
     */
    suspend fun recordWorkAndAccountBackWithId(
        workNote: String,
        identity: String,
        businessType: String,
        id: String? = null,
        businessTime: String? = null,
        workerId: String? = null,
        groupLeader: String? = null,
        workTime: String? = null,
        workTimeHour: String? = null,
        overtime: String? = null,
        unit: String? = null,
        unitNum: String? = null,
        money: String? = null,
        note: String? = null,
        expendType: String? = null,
        unitWorkType: String? = null,
        action: String? = null
    ): BaseAppEntity<RecordResultEntity> {
        // When action is null, the filter below leaves the action key out of the body entirely.
        val params = hashMapOf(
            "work_note" to workNote,
            "identity" to identity,
            "business_type" to businessType,
            "business_time" to businessTime,
            "worker_id" to workerId,
            "group_leader" to groupLeader,
            "work_time" to workTime,
            "work_time_hour" to workTimeHour,
            "overtime" to overtime,
            "unit" to unit,
            "unit_num" to unitNum,
            "money" to money,
            "note" to note,
            "expend_type" to expendType,
            "unit_work_type" to unitWorkType,
            "action" to action
        )
        // The flag is set before the branch, so both the POST and the PUT include it.
        if (PresentExpUtil.shouldGiveIntegral()) {
            params["give_integral_type"] = "1"
        }
        // The choice between add and update follows the same null-or-empty id rule as the other
        // two writers.
        return if (id.isNullOrEmpty()) {
            RequestUtils.doPostForm(
                url = "api/business/add",
                headers = RequestHeaders.buildHeaders(),
                body = params.filterValues { it != null } as Map<String, String>,
                type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
            )
        } else {
            // The id goes into the update path as given, and the body is the same filtered map
            // used for the add.
            RequestUtils.doPutForm(
                url = "api/business/update/${id}",
                headers = RequestHeaders.buildHeaders(),
                body = params.filterValues { it != null } as Map<String, String>,
                type = object : TypeToken<BaseAppEntity<RecordResultEntity>>() {}.type
            )
        }
    }

    /**
     * Reads a single record by id from the get-one endpoint and parses it as WorkAndAccountEntity.
     */
    suspend fun fetchWorkAndAccountInfo(id: String?): BaseAppEntity<WorkAndAccountEntity> =
        RequestUtils.doGet(
            url = "api/business/get-one/${id}",
            headers = RequestHeaders.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<WorkAndAccountEntity>>() {}.type
        )

    /**
     * This uses the same get-one endpoint as fetchWorkAndAccountInfo; only the type the response
     * is parsed into differs.
     */
    suspend fun fetchIncomeSpendInfo(id: String?): BaseAppEntity<IncomeSpendDetailEntity> =
        RequestUtils.doGet(
            url = "api/business/get-one/${id}",
            headers = RequestHeaders.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<IncomeSpendDetailEntity>>() {}.type
        )

    /**
     * Calls the same delete endpoint as deleteWorkAndAccount and parses the response the same way.
     */
    suspend fun deleteIncomeSpend(id: String?): BaseAppEntity<Any> = RequestUtils.doDelete(
        url = "api/business/delete/${id}",
        headers = RequestHeaders.buildHeaders(),
        type = object : TypeToken<BaseAppEntity<Any>>() {}.type
    )

}
