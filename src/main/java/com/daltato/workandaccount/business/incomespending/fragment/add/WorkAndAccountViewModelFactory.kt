/*
 * Builds a new WorkAndAccountViewModel on every invocation, exposed as a zero-argument function
 * for callers that expect a factory.
 */
package com.daltato.workandaccount.business.incomespending.fragment.add

import com.daltato.workandaccount.business.workandaccount.vm.WorkAndAccountViewModel

/**
 * [WorkAndAccountViewModel] 工厂。
 */
internal object WorkAndAccountViewModelFactory : Function0<WorkAndAccountViewModel> {
    override fun invoke(): WorkAndAccountViewModel = WorkAndAccountViewModel()
}
