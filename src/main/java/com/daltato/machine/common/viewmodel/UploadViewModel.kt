/*
 * Uploads one image from a local path and publishes the parsed result. imgPath must be set before
 * uploadImage runs, because the lateinit field throws if it is read unset. Success content goes to
 * uploadResult, and a failure posts the server message.
 */
package com.daltato.machine.common.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.ImageUploadApi
import com.daltato.machine.model.entity.UploadMacImageREntity
import io.reactivex.functions.Consumer

class UploadViewModel : BaseViewModel() {

    lateinit var imgPath: String

    val uploadResult :MutableLiveData<UploadMacImageREntity> = MutableLiveData()

    fun uploadImage() {
        subscribeWithDialogError(ImageUploadApi.uploadMacImage(imgPath), Consumer { response: ApiResponse2<UploadMacImageREntity?> ->
            if (response.isSuccess()) {
                uploadResult.setValue(response.content)
            } else {
                postErrorMessage(response.msg)
            }
        })
    }
}
