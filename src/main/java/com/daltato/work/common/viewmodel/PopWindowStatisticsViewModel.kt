/*
 * Reports a top-window count for the given window number to StatisticsApi and discards any
 * successful response.
 */
package com.daltato.work.common.viewmodel

import com.base.base.BaseViewModel
import com.daltato.work.api.StatisticsApi

class PopWindowStatisticsViewModel : BaseViewModel() {
    fun reportWindowStatistics(windowNum: String) {
        subscribeWithDialogError(StatisticsApi.countTopWindow(windowNum), NoOpConsumer.get())
    }
}
