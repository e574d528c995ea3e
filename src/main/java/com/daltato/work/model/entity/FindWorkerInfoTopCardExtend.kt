/*
 * Top-card data holding a list of worker infos plus string flags, whose helper methods turn "1"
 * flags and list emptiness into show or hide decisions.
 */
package com.daltato.work.model.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
class FindWorkerInfoTopCardExtend : BaseData() {
    var resumes_view: String? = null

    var refresh_switch: String? = null

    var refresh_expend_integral: String? = null

    var lists: List<FindWorkerInfo>? = null

    /**
     * 获取列表第一条信息
     * 列表为空时返回 null
     */
    fun getSingleFindWorkerInfo(): FindWorkerInfo? {
        // A null lists also yields null, through the safe call.
        return lists?.getOrNull(0)
    }

    /**
     * 是否展示发布：列表为空且 resumes_view 为 "1"
     */
    fun isShowRelease() = (lists.isNullOrEmpty()) && resumes_view == "1"

    /**
     * 是否展示刷新
     */
    fun isShowRefresh() = refresh_switch == "1"
}
