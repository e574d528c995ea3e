/*
 * Wraps a single EnterpriseCount as an enterprise's extended data.
 */
package com.daltato.building.model.entity

data class EnterpriseExtendedData(
    val count: EnterpriseCount
)
