package kotlin.b0

/**
 * A map whose [m] is used by [getOrImplicitDefault] instead of a plain lookup.
 */
internal interface f0<K, out V> : Map<K, V> {
    /**
     * getOrImplicitDefault returns this result as is, with no missing-key check.
     */
    fun m(key: K): V
}
