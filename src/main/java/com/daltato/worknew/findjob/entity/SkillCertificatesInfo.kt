/*
 * Holds a skill certificate record whose review code check defaults to "1"; three predicates map
 * "1", "0" and "2" to reviewing, rejected and approved.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep
data class SkillCertificatesInfo(
    val certificate_time: String?,
    val check: String? = "1", // 1 审核中 0不通过 2审核通过
    val fail_case: String?,
    val id: String?,
    val image: List<String>?,
    val images: List<String>?,
    val name: String?,
    val resume_uuid: String?,
    val sort_flag: String?,
    val time: String?,
    val user_uuid: String?,
    val uuid: String?
) {
    /**
     * Any other check value, including null, makes all three predicates false.
     */
    fun isChecking() = check == "1"

    fun isNotPass() = check == "0"

    fun isPass() = check == "2"
}
