/*
 * Pairs a display name with a type code and exposes them to list pickers through ListPickData,
 * with type as the id and name as the label. Companion factories build the fixed newest, all and
 * recommend entries.
 */
package com.daltato.worknew.base.entity

import androidx.annotation.Keep
import com.daltato.widget.work.ListPickData

@Keep
data class JobListType(val name: String, val type: String) : ListPickData {

    companion object {
        fun createNewest(): JobListType {
            return JobListType("最新排序", "newest")
        }

        fun createAll(): JobListType {
            return JobListType("全部", "0")
        }

        fun createRecommend(): JobListType {
            return JobListType("智能推荐", "recommend")
        }
    }


    override fun entityId(): String {
        return type
    }

    override fun entityName(): String {
        return name
    }

    override fun entityPid(): String {
        return ""
    }
}
