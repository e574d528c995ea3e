/*
 * Describes one qualification certificate and the enterprise it belongs to.
 */
package com.daltato.building.model.entity

data class QualificationsEntity(
    val certificate_number: String,
    val enterprise_detail: EnterpriseEntity,
    val name: String,
    val seal_number: String,
    val expire_at: String,
    val major: String,
    val type: String,
    var enterprise_detail_name_pinyin: String,
    var enterprise_detail_name: String,
    val issued_by: String
)
