/*
 * No-argument function returning a new RefreshButtonStatisticsViewModel on each call.
 */
package com.daltato.worknew.findworker

import com.daltato.work.viewmodel.RefreshButtonStatisticsViewModel

object RefreshViewModelFactory : () -> RefreshButtonStatisticsViewModel {
    override fun invoke() = RefreshButtonStatisticsViewModel()
}
