/*
 * Pairs an EnterprisesDataEntity list wrapper with an Int total.
 */
package com.daltato.building.model.entity

data class EnterprisesListREntity(
    val enterprises: EnterprisesDataEntity,
    val total: Int
)
