/*
 * Forwards a statistics request to one CameraRepository instance through the base launch helper,
 * with isLoading set to false.
 */
package com.daltato.workandaccount.business.watermark.vm

import com.daltato.workandaccount.business.watermark.entity.BuriedPointRequest
import com.daltato.workandaccount.component.BaseAppViewModel
import com.daltato.workandaccount.camera.api.CameraRepository

class WatermarkPreviewViewModel : BaseAppViewModel() {

    private val repository = CameraRepository()

    fun buriedPointStatistics(
        request: BuriedPointRequest
    ) {
        // The upload's result is neither kept nor published, so callers get no feedback.
        launch({
            getRepository().uploadCameraStatistics(request)
        }, isLoading = false)
    }



    fun getRepository(): CameraRepository {
        return repository
    }

}
