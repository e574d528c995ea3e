/*
 * Wraps a PersonsCount so a person's extended data carries that count.
 */
package com.daltato.building.model.entity

data class PersonsExtendedData(
    val count: PersonsCount
)
