/*
 * A Consumer that ignores every value and is shared as one instance for all type arguments. The
 * cast in get works because accept never uses its argument.
 */
package com.daltato.work.common.viewmodel

import io.reactivex.functions.Consumer

internal class NoOpConsumer<T> : Consumer<T> {
    override fun accept(t: T) {
        // No Operation
    }

    companion object {
        private val instance: NoOpConsumer<*> = NoOpConsumer<Any?>()
        fun <T> get(): NoOpConsumer<T> {
            @Suppress("UNCHECKED_CAST")
            return instance as NoOpConsumer<T>
        }
    }
}
