package com.daltato.usercenter.model.entity

/**
 * 意见反馈详情
 * @property ask_time String
 * @property content String
 * @property id String
 * @property images List<String>
 * @property is_answer String
 * @property send_msg String
 * @property user_id String
 */
data class FeedBackInfo(
    val ask_time: String,
    val content: String,
    val id: String,
    val images: List<String>,
    val is_answer: String,
    val send_msg: String,
    val user_id: String
)
