/*
 * Plain value record of a project's name, uuid and owner strings.
 */
package com.daltato.building.model.entity

data class ProjectDetail(
    val name: String,
    val uuid: String,
    val owner: String
)
