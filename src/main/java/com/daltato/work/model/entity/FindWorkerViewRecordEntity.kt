/*
 * Carries a nullable list of view records, each holding a user's contact details, resume uuid and
 * formatted view time.
 */
package com.daltato.work.model.entity

data class FindWorkerViewRecordEntity(
    val list: List<ItemData>?
) {
    data class ItemData(
        val user_id: String?,
        val user_name: String?,
        val tel: String?,
        val address: String?,
        val introduce: String?,
        val resume_uuid: String?,
        val view_time_str: String?
    )
}
