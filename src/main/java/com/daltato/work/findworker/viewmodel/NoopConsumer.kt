/*
 * A Consumer that discards each string result; trackClick passes it for requests whose response is
 * not used.
 */
package com.daltato.work.findworker.viewmodel

import io.reactivex.functions.Consumer

internal object NoopConsumer : Consumer<String> {
    @Throws(Exception::class)
    override fun accept(s: String) {
        // no-op
    }
}
