/*
 * Wraps a list of EnterpriseEntity items under the backtick-quoted field data.
 */
package com.daltato.building.model.entity

data class EnterprisesDataEntity(
    val `data`: List<EnterpriseEntity>
)
