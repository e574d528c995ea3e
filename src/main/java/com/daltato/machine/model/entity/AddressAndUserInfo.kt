/*
 * Bundles an address, a user, a contact string and an app URL string.
 */
package com.daltato.machine.model.entity

data class AddressAndUserInfo(
    val addr: AddressEntity,
    val user: UserEntity,
    val contact: String,
    val app_url: String
)
