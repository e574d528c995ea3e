/*
 * Sends two camera-related requests as suspend PUT form calls. Each one flattens its request
 * object into form fields with FieldMapper, adds headers from RequestHeaders and parses the reply
 * as BaseAppEntity<Any>.
 */
package com.daltato.workandaccount.camera.api

import com.google.gson.reflect.TypeToken
import com.daltato.net.utils.RequestUtils
import com.daltato.workandaccount.business.watermark.entity.BuriedPointRequest
import com.daltato.workandaccount.business.watermark.entity.TakePicturesRequest
import com.daltato.workandaccount.component.BaseAppEntity
import com.daltato.workandaccount.util.bitmap.FieldMapper
import com.daltato.workandaccount.utils.RequestHeaders

class CameraRepository {
    suspend fun uploadCameraStatistics(request: BuriedPointRequest): BaseAppEntity<Any> {
        // The anonymous TypeToken subclass keeps the generic argument of BaseAppEntity<Any> at
        // runtime, which a plain class literal would lose.
        return RequestUtils.doPutForm(
            "api/statistics/camera",
            headers = RequestHeaders.buildHeaders(),
            params = FieldMapper.toFieldMap(request),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }

    /**
     * Same call shape as uploadCameraStatistics; only the endpoint path and the request type
     * differ.
     */
    suspend fun queryPhotoUseStatus(request: TakePicturesRequest):  BaseAppEntity<Any> {
        return RequestUtils.doPutForm(
            "api/camera/photo-use-status",
            headers = RequestHeaders.buildHeaders(),
            params = FieldMapper.toFieldMap(request),
            type = object : TypeToken<BaseAppEntity<Any>>() {}.type
        )
    }
}
