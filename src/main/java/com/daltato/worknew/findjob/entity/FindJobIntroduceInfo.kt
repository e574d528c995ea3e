/*
 * Job-seeker introduction data whose check code maps to three review states: "1" is checking, "2"
 * is passed and "0" is not passed.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep
data class FindJobIntroduceInfo(
    val experience: String?,
    val hometown: String?,
    val hometown_id: String?,
    val number_people: String?,
    val prof_degree_str: String?,
    val prof_degree: String?,
    val check: String?,
    val tags: List<FindJobTagEntity>?,
    val type_str: String?,
    val experience_str: String?
) {
    /**
     * A null or unknown check makes all three flags false, since each one compares against a fixed
     * string.
     */
    val isChecking: Boolean
        get() = "1" == check

    val isPass: Boolean
        get() = "2" == check

    val isNotPass: Boolean
        get() = "0" == check
}
