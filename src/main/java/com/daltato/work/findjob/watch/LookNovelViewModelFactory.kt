/*
 * Factory whose every invoke builds a fresh LookNovelViewModel with its no-argument constructor.
 */
package com.daltato.work.findjob.watch

import com.daltato.work.viewmodel.LookNovelViewModel

internal object LookNovelViewModelFactory : Function0<LookNovelViewModel> {
    override fun invoke(): LookNovelViewModel = LookNovelViewModel()
}
