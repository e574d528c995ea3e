/*
 * Pairs an enterprise name and name_pinyin with an EnterpriseExtendedData holding its counts.
 */
package com.daltato.building.model.entity

data class EnterpriseEntity(
    val extended_data: EnterpriseExtendedData,
    val name: String,
    val name_pinyin: String
)
