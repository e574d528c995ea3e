/*
 * Models one page of a job-list response: position, time, flag and count values as strings, typed
 * on BaseListData with FindJobListEntityV2, plus an is_null code checked by three helpers.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseListData

@Keep
data class FindJobListRspEntity(
    var last_time_pos: String,
    var has_sort_flag: String,
    var last_sort_flag_pos: String,
    var has_time: String,
    var has_top: String,
    var last_refresh_time_pos: String,
    var time: String,
    var new_info_count: String,
    var last_normal_pos: String,
    var is_null: Int? = null
) : BaseListData<FindJobListEntityV2>() {
    /**
     * If is_null is null or not 0, 1 or 2, all three checks return false; otherwise exactly one
     * returns true.
     */
    fun isNotGuide() = is_null != null && is_null == 0
    fun isRelease() = is_null != null && is_null == 1
    fun isSetTop() = is_null != null && is_null == 2
}
