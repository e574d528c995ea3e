/*
 * Holds one feedback record with its reply and read state, and every field has a default, so it
 * can be built with no arguments.
 */
package com.daltato.usercenter.model.entity

/**
 * 客服反馈信息类
 */
class FeedbackInfoEntity(
    val id: String = "",
    val ask_time: String = "",
    val content: String = "",
    val images: List<String>? = null,
    val is_answer: Int = 0,   // 1：有回复
    val reply_time: String = "",
    val send_msg: String = "",
    val useful: Int = 0,
    private var look: Int = 0,
){
    /**
     * look starts at 0, so a new record reads as unread until setLookYet sets it to 1.
     */
    fun isLook() = look == 1

    /**
     * Marking a record read cannot be undone, because no method sets look back to 0.
     */
    fun setLookYet(){
        look = 1
    }
}
