/*
 * Wraps a Projects list together with its total count, which is kept as a String.
 */
package com.daltato.building.model.entity

data class ProjectListREntity(
    val projects: Projects,
    val total: String
)
