/*
 * Wraps a Kotlin callback as an RxJava Consumer, passing each value through.
 */
package com.daltato.utils.event.impl

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val onNext: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        onNext(t)
    }
}
