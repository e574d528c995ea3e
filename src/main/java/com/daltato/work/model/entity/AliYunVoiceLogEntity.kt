package com.daltato.work.model.entity

/**
* @Description 阿里语音识别返回的Entity
*/
class AliYunVoiceLogEntity(
    val is_success: Int = 0,
    val result_code: Int = 0,
    val message_id: String = "",
    val task_id: String = "",
    val result: String = "",
    val duration: Long = 0L,
    val is_type: Int? = null,
)
