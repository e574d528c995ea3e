/*
 * Holds contact details as three strings: email, qq and tel.
 */
package com.daltato.machine.model.entity

data class ContactUsInfo(
    val email: String,
    val qq: String,
    val tel: String
)
