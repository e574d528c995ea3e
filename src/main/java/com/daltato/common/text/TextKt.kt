/*
 * Null-safe emptiness checks for CharSequence; both aliases delegate to isNotEmpty.
 */
package com.daltato.common.text

fun CharSequence?.isNotEmpty(): Boolean {
    return !(this == null || this.length == 0)
}

fun CharSequence?.notEmpty(): Boolean = isNotEmpty()

fun CharSequence?.isNotNullOrEmpty(): Boolean = isNotEmpty()
