/*
 * Pairs an enterprise with the qualifications listed for it.
 */
package com.daltato.building.model.entity

data class QualificationsInREntity(
    val ent: EnterpriseEntity,
    val qualifications: Qualifications
)
