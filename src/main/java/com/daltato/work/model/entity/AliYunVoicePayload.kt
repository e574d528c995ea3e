/*
 * Recognised text and its duration from an Aliyun speech-recognition response.
 */
package com.daltato.work.model.entity

data class AliYunVoicePayload(
    val result: String = "",
    val duration: Long = 0L
) {
    override fun toString(): String {
        return "AliYunVoicePayload(result='$result', duration=$duration)"
    }
}
