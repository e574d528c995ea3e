/*
 * Starts a coroutine through the base view model's launch that asks the repository for release
 * statistics of the given type; the response is not kept here.
 */
package com.daltato.work.myrelease.viewmodel

import com.daltato.scafold.BaseViewModel

class MyReleaseFindWorkerViewModelV2 : BaseViewModel() {

    private val releaseRepository: ReleaseStatisticalRepository = ReleaseStatisticalRepository()

    fun releaseStatistical(type: String) {

        launch({
            releaseRepository.loadStatistical(type = type)
        })
    }

}
