/*
 * Carries an Int code and message string with one PersonsEntity.
 */
package com.daltato.building.model.entity

data class PersonDetailsREntity(
    val code: Int,
    val message: String,
    val person: PersonsEntity
)
