/*
 * Holds one work-and-account record as a data class, so equals, hashCode and copy cover every
 * constructor field, including the image list and fee rules.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import androidx.annotation.Keep
import com.daltato.workandaccount.entity.WageRulesEntity

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so names such as
 * business_time stay as written; img_info and fee_info are val and cannot be reassigned, unlike
 * the var fields.
 */
@Keep
public data class WorkAndAccountEntity(
    //主键
    var id: String?,
    //	此条记录的年，月,日的时间戳
    var business_time: Long,
    var user_choose_spotwork: String,
    var business_type: Int,
    var created_by: Int,
    //创建时间
    var created_time: Long,
    //支出类型
    var expend_type: String?,
    //支出类型名称
    var expend_type_name: String?,
    var expense_account: Int,
    var group_leader: String?,
    var group_leader_name: String?,
    var identity: Int,
    //是否删除
    var is_deleted: Int,
    var is_note: Int,
    var is_rest: Int,
    //金额
    var money: String?,
    //备注信息
    var note: String?,
    //加班工时
    var overtime: String?,
    var unit: String?,
    var unit_name: String?,
    var unit_num: String?,
    var unit_work_type: String?,
    var unit_work_type_name: String?,
    var work_note: String?,
    //工作时间
    var work_time: String?,
    var work_time_hour: String?,
    //工人id
    var worker_id: String?,
    //工人名字
    var worker_name: String?,
    var work_note_name: String?,

    //图片信息
    val img_info: List<ImgInfo>?,
    val fee_info: WageRulesEntity?

)
