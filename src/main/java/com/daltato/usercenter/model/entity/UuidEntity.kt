/*
 * Pairs a user uuid with a single sign-on token; both are non-null.
 */
package com.daltato.usercenter.model.entity

data class UuidEntity(
        val uuid: String,
        val single_sign_token:String
)
