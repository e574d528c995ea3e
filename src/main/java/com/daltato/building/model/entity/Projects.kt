/*
 * Wraps a plain list of ProjectDetail records under the data field.
 */
package com.daltato.building.model.entity

data class Projects(
    val `data`: List<ProjectDetail>
)
