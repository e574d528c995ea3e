/*
 * Holds the result of an issue check, and its helper methods classify it by comparing tip_type and
 * is_chang with fixed strings.
 */
package com.daltato.work.model.entity

class IssueData(val checked: Boolean,
                val sendcode: String,
                val sendmsg: String,
                val token: String,
                val tip_type: String,
                val job_id: String,
                val is_chang:String)
{
    fun isFirst() = tip_type == "member_first"
    fun isFirstOnDay() = tip_type == "day_first"
    fun isLastFreeOnDay() = tip_type == "day_last"
    /**
     * True only for the exact string "1"; any other value gives false.
     */
    fun isShieldDiscriminationWord() = is_chang == "1"
}
