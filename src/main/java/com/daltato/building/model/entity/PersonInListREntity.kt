/*
 * Carries an Int code and message with an Ent and its Persons.
 */
package com.daltato.building.model.entity

data class PersonInListREntity(
    val code: Int,
    val ent: Ent,
    val message: String,
    val persons: Persons
)
