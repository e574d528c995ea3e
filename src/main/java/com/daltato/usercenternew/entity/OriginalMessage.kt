/*
 * Holds the app version, status flags, counts and update details; computeNumber adds the two view
 * counts to the message count.
 */
package com.daltato.usercenternew.entity

import androidx.annotation.Keep

@Keep
data class OriginalMessage(
    val appVersion: String,
    val checking: String?,
    val active: String?,
    val canSignIn: Int,
    val jobNumber:Int,
    val messageNumber: Int,
    val job_view_count: Int = 0,
    val resume_view_count: Int = 0,
    val desc: String = "",
    val package_path: String = "",
    val update_type: String = "",
) {
    /**
     * E.g. 2 job views, 3 resume views and 4 messages give 9.
     */
    fun computeNumber(): Int {
        return job_view_count + resume_view_count + messageNumber
    }
}
