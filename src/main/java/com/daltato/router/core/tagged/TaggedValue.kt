/*
 * Pairs a string key with an optional value and a mutable untyped tag.
 */
package com.daltato.router.core.tagged

class TaggedValue<T>(val key: String, val value: T? = null) {
    companion object

    var tag: Any? = null
}
