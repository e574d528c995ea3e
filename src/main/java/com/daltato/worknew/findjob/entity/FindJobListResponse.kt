/*
 * Wraps a job-list API response: the base type is built with empty strings and an empty
 * FindJobListEntity, and three predicates compare a private status string with "0", "1" and "2".
 */
package com.daltato.worknew.findjob.entity

import com.base.http.entity.ApiResponse

class FindJobListResponse : ApiResponse<FindJobListEntity>(
    "", "", FindJobListEntity("", "", "", "", "", "", ""), ""
) {

    /**
     * While status stays null, all three predicates return false.
     */
    private var status: String? = null

    fun isStatusZero(): Boolean {
        return status == "0"
    }

    fun isStatusOne(): Boolean {
        return status == "1"
    }

    fun isStatusTwo(): Boolean {
        return status == "2"
    }
}
