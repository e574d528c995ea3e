/*
 * Holds a single integer named qualification.
 */
package com.daltato.building.model.entity

data class PersonsCount(
    val qualification: Int
)
