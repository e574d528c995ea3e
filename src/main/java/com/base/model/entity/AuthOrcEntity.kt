/*
 * Models a reply with card details in the nested CardInfo, image and page URLs, and a numeric
 * errcode.
 */
package com.base.model.entity

data class AuthOrcEntity(
    val card_info: CardInfo,
    val errcode: Int,
    val errmsg: String,
    val imageUrl: String,
    val url: String
) {
    fun isOk(): Boolean {
        // Only the numeric code 200 counts as success.
        return 200 == errcode
    }

    /**
     * Its success flag is read separately from the outer errcode check.
     */
    data class CardInfo(
        val address: String,
        val birth: String,
        val name: String,
        val nationality: String,
        val num: String,
        val sex: String,
        val gender: String,
        val success: Boolean,
        val nation_id: String,
        val tips_message: String,
    )
}
