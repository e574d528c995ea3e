package com.daltato.scafold

/**
 * When isOK is false, code and msg become the BaseError shown to the user.
 */
interface BaseEntity<out T> {
    val code: String
    val msg: String
    val data: T

    fun isOK(): Boolean
}
