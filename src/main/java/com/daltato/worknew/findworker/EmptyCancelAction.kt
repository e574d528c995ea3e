/*
 * Singleton no-argument function whose invocation only returns Unit.
 */
package com.daltato.worknew.findworker

object EmptyCancelAction : () -> Unit {
    override fun invoke() =Unit
}
