/*
 * Pairs a fixed string key with an optional value; neither can be reassigned after construction.
 */
package app.route.cache

/**
 * 带Key的值封装
 * @param key
 * @param value
 */
class KeyedValue<T>(key: String, value: T? = null) {
    private val mKey: String = key
    private val mValue: T? = value
    val value: T?
        get() = mValue
    val key: String
        get() = mKey

    companion object
}
