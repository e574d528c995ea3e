package com.daltato.scafold

/**
 * When isOK is false, code and msg become the BaseError shown to the user.
 */
interface BaseEntity<out T> {
    fun getCode(): String
    fun getMsg(): String
    fun getData(): T?

    fun isOK(): Boolean
}
