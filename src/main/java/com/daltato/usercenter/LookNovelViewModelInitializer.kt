/*
 * Singleton factory function that returns a new LookNovelViewModel on every invocation.
 */
package com.daltato.usercenter

import com.daltato.usercenter.viewmodel.LookNovelViewModel

internal object LookNovelViewModelInitializer : () -> LookNovelViewModel {
    override fun invoke() = LookNovelViewModel()
}
