/*
 * Wraps a list of QualificationsEntity items under the field data.
 */
package com.daltato.building.model.entity

data class EnterpriseQualifications(
    val data: List<QualificationsEntity>
)
