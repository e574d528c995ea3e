/*
 * Returns a newly constructed RefreshButtonStatisticsViewModel on every call, so no instance is
 * shared between callers.
 */
package com.daltato.work.findjob.editinfo

import com.daltato.work.viewmodel.RefreshButtonStatisticsViewModel

/**
 * 创建刷新按钮统计 ViewModel
 */
private object RefreshStatisticsViewModelFactory : () -> RefreshButtonStatisticsViewModel {
    override fun invoke(): RefreshButtonStatisticsViewModel = RefreshButtonStatisticsViewModel()
}
