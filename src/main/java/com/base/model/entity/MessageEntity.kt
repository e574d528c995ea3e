/*
 * Holds counters and an app version, which default to zero or empty when omitted.
 */
package com.base.model.entity

class MessageEntity(
    val appVersion: String? = "",
    val canSignIn: Int = 0,
    val jobNumber: Int = 0,
    val messageNumber: Int = 0,
    val job_view_count: Int = 0,
    val resume_view_count: Int = 0
)
