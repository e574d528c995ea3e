/*
 * A callback object that does nothing when invoked, for places that need a no-argument action.
 */
package com.daltato.work.work_type_manger.push

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
