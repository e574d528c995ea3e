/*
 * Adds status codes to a worker list. The is_null values "0", "2" and "1" drive the three getters,
 * and outside the class the codes change only through set_full and set_null.
 */
package com.daltato.work.model.entity

import com.base.model.entity.ListEntity

class FindWorkListREntity : ListEntity<FindWorkerInfo>() {
    var is_null: String? = null
        private set
    var is_full: String? = null
        private set
    var filter_job_is_end: FilterJobIsEndEntity? = null
        private set

    val isNotGuide get() = is_null == "0"
    val isSetTop get() = is_null == "2"
    val isRelease get() = is_null == "1"

    fun set_full(str: String?) {
        is_full = str
    }

    fun set_null(str: String?) {
        is_null = str
    }
}
