/*
 * Wraps a list of messages; each message carries its title, description, time and type, optional
 * ids and extra data, and a string review flag that isPassed reads.
 */
package com.daltato.usercenter.model.entity

data class MessageList(val lists: List<Message>) {
    data class Message(
        val description: String,
        val ext: Any? = null,
        val id: String? = null,
        val read_time: Int? = null,
        val target_uuid: String? = null,
        val time: String,
        val title: String,
        val type: Int,
        val type_name: String,
        val image_url: String,
        val user_uuid: String? = null,
        val is_check: String? = null
    ) {

        /**
         * Only the exact string "2" counts as passed; null or any other value gives false.
         */
        fun isPassed(): Boolean {
            return is_check == "2"
        }
    }
}
