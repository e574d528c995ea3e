/*
 * Holds a page of FindJobListInfo items through BaseListEntity, along with string position and
 * flag fields kept as text.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

import com.base.model.entity.BaseListEntity

@Keep
data class FindJobListEntity(
    var last_time_pos: String, var has_sort_flag: String, var last_sort_flag_pos: String,
    var has_time: String, var has_top: String, var last_refresh_time_pos: String, var last_normal_pos: String
) :
    BaseListEntity<FindJobListInfo>()
