/*
 * Carries one income or spending entry as a data class, so equals, hashCode, copy and toString
 * cover every constructor field. Most fields are nullable strings. Only business_type, identity,
 * business_time and created_time are non-null numbers. img_info is the one read-only field and
 * holds a nullable list of ImgInfo.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep

@Keep
data class IncomeSpendDetailEntity(
        var id: String?,
        var bookkeeping_type: String?,
        var bookkeeping_form: String?,
        var bookkeeping_source: String?,
        var business_type: Int,
        var source_fix_id: String?,
        var source_name: String?,
        var money: String?,
        var business_time: Long,
        var created_by: String?,
        var note: String?,
        var identity: Int,
        var created_time: Long,

        var is_deleted: String?,
        var img_url: String?,

        var member_source: String?,
        var app_version: String?,
        var worker_name: String?,
        var worker_id: String?,
        var group_leader_name: String?,///组长/工长名
        var work_note: String?,
        var work_note_name: String?,
        val img_info : List<ImgInfo>?
)
