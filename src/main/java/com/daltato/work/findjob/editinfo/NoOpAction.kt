/*
 * A no-argument callback that does nothing when invoked.
 */
package com.daltato.work.findjob.editinfo

/**
 * 空操作
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
