/*
 * No-op function object, used as a placeholder dialog callback.
 */
package com.daltato.work.findjob.watch

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
