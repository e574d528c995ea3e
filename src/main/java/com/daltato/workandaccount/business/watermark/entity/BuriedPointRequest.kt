package com.daltato.workandaccount.business.watermark.entity

import androidx.annotation.Keep

/**
 * 描述 埋点上送参数
 */

@Keep
data class BuriedPointRequest(
    /**
     * 记工类型  2 人工记工 3 加班记工 4 包工记工 5 借支记工 6 结算记工 10 考勤记工 11 车辆记工 12 机械记工 13 转账记工 14 材料记工
     */
    val recordType: Int,
    /**
     * formType  表单类型 1 单人 2 多人 3 日历
     */
    val formType: Int? = 0,
    /**
     * recordNum 记工人数
     */
    val recordNum: Int? = 1,
    /**
     * formNum 表单人数
     */
    val formNum: Int? = 1,
)
