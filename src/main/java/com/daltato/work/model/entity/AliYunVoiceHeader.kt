/*
 * Header fields of an Aliyun speech-recognition response. Every field defaults to an empty string
 * or zero, so none is null.
 */
package com.daltato.work.model.entity

data class AliYunVoiceHeader(
    val namespace: String = "",
    val name: String = "",
    val status: Int = 0,
    val message_id: String = "",
    val task_id: String = "",
    val status_text: String = ""
) {
    override fun toString(): String {
        return "AliYunVoiceHeader(namespace='$namespace', name='$name', status=$status, message_id='$message_id', task_id='$task_id', status_text='$status_text')"
    }
}
