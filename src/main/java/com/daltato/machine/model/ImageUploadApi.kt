/*
 * Uploads one local image file with a POST and returns an Observable of the parsed upload result.
 * It shares the builder chain pattern used by the other API classes.
 */
package com.daltato.machine.model

import com.google.gson.reflect.TypeToken
import com.daltato.machine.R
import com.daltato.machine.http.ApiConfig
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.http.RequestBuilder
import com.daltato.machine.model.entity.UploadMacImageREntity
import io.reactivex.Observable

class ImageUploadApi {

    companion object {
        fun uploadMacImage(
            imgFilePath: String,
        ): Observable<ApiResponse2<UploadMacImageREntity?>> {
            // The file path is handed to addImage under the part name "pic". Reading and encoding
            // the file happen inside RequestBuilder.
            return ApiConfig.build<ApiResponse2<UploadMacImageREntity?>>()
                .responseType(object : TypeToken<ApiResponse2<UploadMacImageREntity?>>() {}.type)
                .tag(RequestBuilder.POST_TYPE)
                .url(R.string.machine_api_upload_mac_image)
                .addImage("pic", imgFilePath)
                .toObservable()
        }
    }
}
