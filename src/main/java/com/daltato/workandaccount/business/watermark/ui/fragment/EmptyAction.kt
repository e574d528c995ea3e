/*
 * Shared no-op function object for wherever a () -> Unit callback is needed.
 */
package com.daltato.workandaccount.business.watermark.ui.fragment

/**
 * 空操作
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
