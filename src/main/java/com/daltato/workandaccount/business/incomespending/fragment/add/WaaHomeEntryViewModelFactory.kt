/*
 * Creates a new WaaHomeEntryViewModel with its no-argument constructor each time it is invoked as
 * a function.
 */
package com.daltato.workandaccount.business.incomespending.fragment.add

import com.daltato.workandaccount.business.launch.vm.WaaHomeEntryViewModel

/**
 * [WaaHomeEntryViewModel] 工厂。
 */
internal object WaaHomeEntryViewModelFactory : Function0<WaaHomeEntryViewModel> {
    override fun invoke(): WaaHomeEntryViewModel = WaaHomeEntryViewModel()
}
