/*
 * A list response of FindWorkerListEntity items, built on BaseListData, with three extra server
 * fields kept as strings. The Boolean checks treat only the exact string "1" as true, and the
 * integral cost is parsed with a fallback of 0.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseListData

@Keep
class MyReleaseFindWorkerListRspEntity : BaseListData<FindWorkerListEntity>() {
    private var expend_integral: String? = null
    private var has_issue: String? = null
    private var refresh_switch: String? = null

    fun getExpend_integral(): String? {
        return expend_integral
    }

    fun getHas_issue(): String? {
        return has_issue
    }

    /**
     * A null or non-integer value falls back to 0: "15" gives 15, while "abc" or "2.5" gives 0.
     */
    fun getRefreshExpendIntegral(): Int {
        val strInt = expend_integral
        var int = 0
        if (strInt != null) {
            int = strInt.toIntOrNull() ?: 0
        }
        return int
    }

    fun getRefresh_switch(): String? {
        return refresh_switch
    }

    fun isHaveFindWorkerInfo(): Boolean {
        return has_issue == "1"
    }

    /**
     * lists comes from BaseListData, and a null list counts as empty here.
     */
    fun isNotEmpty() = !lists.isNullOrEmpty()

    /**
     * The null branch gives the same result as the comparison.
     */
    fun isShowRefresh() = if (refresh_switch == null) {
        false
    } else {
        refresh_switch == "1"
    }

    fun setExpend_integral(expend_integral: String?) {
        this.expend_integral = expend_integral
    }

    fun setHas_issue(has_issue: String?) {
        this.has_issue = has_issue
    }

    fun setRefresh_switch(refresh_switch: String?) {
        this.refresh_switch = refresh_switch
    }
}
