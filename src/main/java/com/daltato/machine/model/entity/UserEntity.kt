/*
 * User record in which only id is var, so callers may reassign it.
 */
package com.daltato.machine.model.entity

data class UserEntity(
    val register: Boolean,
    var id: String,
    val token: String,
    val name: String,
    val header: String?
)
