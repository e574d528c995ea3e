/*
 * Wraps a single Project in one field, adding nothing else.
 */
package com.daltato.building.model.entity

data class ProjectDetailsEntity(
    val project: Project
)
