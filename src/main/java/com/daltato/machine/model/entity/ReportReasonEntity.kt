/*
 * Report page texts: a completed string plus a Reason holding six category strings.
 */
package com.daltato.machine.model.entity

/**
 * 举报页
 */

data class ReportReasonEntity(
    val completed: String,
    val reason: Reason
) {
    /**
     * Outside this class, refer to it as ReportReasonEntity.Companion.Reason.
     */
    companion object {
        data class Reason(
            val machine: String,
            val other: String,
            val phone: String,
            val price: String,
            val procedure: String,
            val project: String
        )
    }
}
