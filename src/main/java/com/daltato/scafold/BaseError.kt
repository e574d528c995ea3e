/*
 * Error value with a code, a message and an optional cause; all three default, so callers set any
 * subset.
 */
package com.daltato.scafold

class BaseError(
    val code: String = "",
    val msg: String = "",
    val exception:Throwable? = null
) {
    companion object {}

    override fun toString(): String {
        return "BaseError(code='$code', msg='$msg', exception=$exception)"
    }
}
