/*
 * Successful recognition result that pairs an optional header with an optional payload; both
 * default to null.
 */
package com.daltato.work.model.entity

data class AliYunVoiceSuccessResultEntity(
    val header: AliYunVoiceHeader? = null,
    val payload: AliYunVoicePayload? = null
) {
    override fun toString(): String {
        return "AliYunVoiceSuccessResultEntity(header=$header, payload=$payload)"
    }
}
