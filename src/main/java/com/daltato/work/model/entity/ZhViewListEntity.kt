/*
 * Groups a nullable list of ItemData records with one required ZhInfo; as data classes they
 * compare by value and offer copy.
 */
package com.daltato.work.model.entity

data class ZhViewListEntity(
    val list: List<ItemData>?,
    val zh_info: ZhInfo
){

    data class ItemData(
        val address: String,
        val user_id: String,
        val tel: String,
        val user_name: String,
        val view_time_str: String?)

    /**
     * All fields except has_top are nullable strings.
     */
    data class ZhInfo(
        val city: String?,
        val classify_id: String?,
        val province: String?,
        val is_end: String?,
        val is_top: String?,
        val check: String?,
        val has_top: Int
    )

}
