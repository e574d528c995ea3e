/*
 * Singleton no-argument function that does nothing when invoked.
 */
package com.daltato.worknew.findworker

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
