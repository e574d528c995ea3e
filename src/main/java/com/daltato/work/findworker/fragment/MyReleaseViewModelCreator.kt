/*
 * Factory function object returning a fresh MyReleaseFindWorkerViewModelV2 on every invoke, usable
 * as a lazy initializer.
 */
package com.daltato.work.findworker.fragment

import com.daltato.work.myrelease.viewmodel.MyReleaseFindWorkerViewModelV2

internal object MyReleaseViewModelCreator : () -> MyReleaseFindWorkerViewModelV2 {
    override fun invoke(): MyReleaseFindWorkerViewModelV2 = MyReleaseFindWorkerViewModelV2()
}
