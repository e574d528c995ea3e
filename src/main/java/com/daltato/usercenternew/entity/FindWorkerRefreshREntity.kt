/*
 * Holds a refresh record's ids and its top flag.
 */
package com.daltato.usercenternew.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
class FindWorkerRefreshREntity : BaseData() {
    var top: Int? = 0 // 0 没有置顶 1置顶
    var id: String? = ""
    var occ_id: String? = ""
        private set
    var areaId: String? = ""

    /**
     * Null or any value but 1 means not on top.
     */
    fun isTop(): Boolean {
        return top != null && 1 == top
    }

}
