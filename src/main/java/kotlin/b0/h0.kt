/*
 * Defers to m() for f0 maps. Otherwise a null result counts as a value only if containsKey
 * confirms the key; if not, it throws NoSuchElementException.
 */
@file:JvmName("h0")

package kotlin.b0

import java.util.NoSuchElementException

public fun <K, V> Map<K, V>.getOrImplicitDefault(key: K): V {
    if (this is f0<*, *>) {
        @Suppress("UNCHECKED_CAST")
        return (this as f0<K, V>).m(key)
    }
    val value = get(key)
    if (value == null && !containsKey(key)) throw NoSuchElementException("Key $key is missing in the map.")
    @Suppress("UNCHECKED_CAST")
    return value as V
}
