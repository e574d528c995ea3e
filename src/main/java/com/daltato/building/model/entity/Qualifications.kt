/*
 * Pairs a list of qualification records with a total count held as a String.
 */
package com.daltato.building.model.entity

data class Qualifications(
    val `data`: List<QualificationsEntity>,
    val total: String
)
