/*
 * Describes one person by identity fields, linked enterprises and qualifications, and extended
 * data holding a count.
 */
package com.daltato.building.model.entity

data class PersonsEntity(
    val enterprise: List<EnterpriseEntity>,
    val qualifications: List<QualificationsEntity>,
    val name: String,
    val uuid: String,
    val id_number: String,
    val id_type: String,
    val sex: String,
    val extended_data: PersonsExtendedData
)
