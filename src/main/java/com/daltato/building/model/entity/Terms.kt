/*
 * Groups the amount, before and year terms, each typed Any so no value type is fixed.
 */
package com.daltato.building.model.entity

data class Terms(
    val amount: Any,
    val before: Any,
    val year: Any
)
