/*
 * Paged find-work list response. Its BaseListData rows are FindWorkerListEntity items, and it adds
 * mode flags, a time string, a new-item count and a FilterJobIsEnd block.
 */
package com.daltato.worknew.findworker.entity

import androidx.annotation.Keep
import com.daltato.common.entity.BaseListData

@Keep
class FindWorkListRspEntity : BaseListData<FindWorkerListEntity>() {
    /**
     * 如果is_null==1，请求数据为发布数据，
     * 如is_null==2，请求数据为置顶数据
     */
    var is_null: Int? = null

    /**
     * 人才推荐条文开关
     */
    var is_label: Boolean? = null

    var time: String? = ""

    /**
     * 是否全职：0：默认，1：全职
     */
    var is_full: Int? = null

    /**
     * 首页数据刷新时若大于0，表示刷新时可新增的数据量
     */
    var new_info_count: String? = ""

    var filter_job_is_end: FilterJobIsEnd? = null

    /**
     * An is_null of 0 is a third case beside the documented 1 and 2, and a null value matches none
     * of the three checks.
     */
    fun isNotGuide(): Boolean {
        return is_null == 0
    }

    fun isRelease(): Boolean {
        return is_null == 1
    }

    fun isSetTop(): Boolean {
        return is_null == 2
    }
}
