/*
 * Wraps a member with a tip_type code; the checks match "member_first", "day_first" or "day_last",
 * and any other value matches none of them.
 */
package com.daltato.work.model.entity

import com.daltato.common.entity.UserEntity

class QuicklyCodeReleaseREntity constructor(val member: UserEntity, val tip_type: String, val job_id: String) {

    val isFirst: Boolean
        get() = tip_type == "member_first" //首次

    //当天首次
    val isFirstOnDay: Boolean
        get() = tip_type == "day_first"

    fun isLastFreeOnDay(): Boolean = tip_type == "day_last" // 当天最后一次免费
}
