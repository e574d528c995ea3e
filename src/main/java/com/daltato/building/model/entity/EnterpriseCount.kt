/*
 * Holds four counts (bid, person, project, qualification), each stored as a String.
 */
package com.daltato.building.model.entity

data class EnterpriseCount(
    val bid: String,
    val person: String,
    val project: String,
    val qualification: String
)
