/*
 * Wraps five fee-standard and fee-switch service calls as suspend functions over RequestUtils: one
 * GET, the rest form POSTs. Each call builds a string map and replaces null values with empty
 * strings, so every key is always sent. Each then attaches headers from RequestHeaders.instance
 * and passes a Gson TypeToken so the reply is parsed into BaseAppEntity of the expected payload
 * type. Three of the calls fix businessType to "1". The class keeps no fields, so calls share no
 * state and need no order.
 */
package com.daltato.workandaccount.contact.api

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.entity.WageRulesEntity
import com.daltato.workandaccount.utils.RequestHeaders

/**
 * 费率标准接口
 */
class FeeStandardApi {

    /**
     * Reads the rule set for one work note and worker. A null id is sent as an empty value rather
     * than left out, so a null workerId gives workerId="".
     */
    suspend fun fetchRules(
        workNoteId: String?,
        workerId: String?
    ): BaseAppEntity<WageRulesEntity> {
        // The anonymous TypeToken subclass keeps the generic argument at runtime, which a plain
        // class literal would lose to erasure.
        return RequestUtils.doGet(
            "api/fee-standard/get",
            mapOf(
                "workNoteId" to workNoteId,
                "workerId" to workerId,
            ).mapValues { it.value ?: "" },
            RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<WageRulesEntity>>() {}.type
        )
    }

    /**
     * Creates rules from prices and standards alone. Unlike updateRules it sends no workNoteId or
     * workerId, and its reply is parsed as WageRulesEntity rather than Any.
     */
    suspend fun saveRules(
        workingHoursStandard: String?,
        workingHoursPrice: String?,
        overtimeHoursStandard: String?,
        overtimeHoursPrice: String?,
        overtimeType: String?
    ): BaseAppEntity<WageRulesEntity>  =
        RequestUtils.doPostForm(
            "api/fee-standard/save",
            mapOf(
                "businessType" to "1",
                "workingHoursStandard" to workingHoursStandard,
                "workingHoursPrice" to workingHoursPrice,
                "overtimeHoursStandard" to overtimeHoursStandard,
                "overtimeHoursPrice" to overtimeHoursPrice,
                "overtimeType" to overtimeType
            ).mapValues { it.value ?: "" },
            RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<WageRulesEntity>>() {}.type
        )

    /**
     * Flattens the entity's fields with toString. If entity is null, every rule field becomes an
     * empty string, but the form is still posted with all keys present.
     */
    suspend fun updateRules(
        workNoteId: String?,
        workerId: String?,
        entity: WageRulesEntity?
    ): BaseAppEntity<Any> =
        RequestUtils.doPostForm(
            "api/fee-standard/update",
            mapOf(
                "workNoteId" to workNoteId,
                "workerId" to workerId,
                "businessType" to "1",
                "workingHoursStandard" to entity?.workingHoursStandard?.toString(),
                "workingHoursPrice" to entity?.workingHoursPrice?.toString(),
                "overtimeType" to entity?.overtimeType?.toString(),
                "overtimeHoursStandard" to entity?.overtimeHoursStandard?.toString(),
                "overtimeHoursPrice" to entity?.overtimeHoursPrice?.toString()
            ).mapValues { it.value ?: "" },
            RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )

    /**
     * Sends the same rule fields as saveRules plus the ids and a startTime/endTime range. The
     * strings are passed through with no parsing or range check here, and the reply payload is
     * left untyped as Any.
     */
    suspend fun recalculate(
        workNoteId: String?,
        workerId: String?,
        startTime: String?,
        endTime: String?,
        workingHoursStandard: String?,
        workingHoursPrice: String?,
        overtimeHoursStandard: String?,
        overtimeHoursPrice: String?,
        overtimeType: String?
    ): BaseAppEntity<Any> =
        RequestUtils.doPostForm(
            "api/fee-standard/recalculate",
            mapOf(
                "workNoteId" to workNoteId,
                "workerId" to workerId,
                "startTime" to startTime,
                "endTime" to endTime,
                "businessType" to "1",
                "workingHoursStandard" to workingHoursStandard,
                "workingHoursPrice" to workingHoursPrice,
                "overtimeHoursStandard" to overtimeHoursStandard,
                "overtimeHoursPrice" to overtimeHoursPrice,
                "overtimeType" to overtimeType
            ).mapValues { it.value ?: "" },
            RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )


    /**
     * Posts to a work-notes path rather than a fee-standard one. feeSwitch is sent as given, and a
     * null value becomes an empty string.
     */
    suspend fun updateFeeSwitch(
        workNoteId: String?,
        feeSwitch: String?
    ): BaseAppEntity<Any> =
        RequestUtils.doPostForm(
            "api/work-notes/update-fee-switch",
            mapOf(
                "workNoteId" to workNoteId,
                "feeSwitch" to feeSwitch
            ).mapValues { it.value ?: "" },
            RequestHeaders.instance.buildHeaders(),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
}
