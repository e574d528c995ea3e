/*
 * Checks complaint text and sends it, with image paths, to one of two endpoints chosen by type,
 * reporting success through submitSuccess. The activity sets content, imagePaths, data, type and
 * extra before calling submit.
 */
package com.daltato.usercenter.complaint.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.daltato.common.CommonData
import com.daltato.usercenter.api.UserInfoApi
import com.daltato.usercenter.model.entity.ComplainREntity
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer

class ComplaintViewModel: BaseViewModel() {

    var content: String? = ""
    val imagePaths = ArrayList<String>()

    var data = ""
    var type = ""
    val complainType: String
        get() = type
    var extra = ""

    val submitSuccess = MutableLiveData<Boolean>()

    fun submit() {
        // Rejects null or empty text, text under 5 characters, and text failing TextHelper's
        // Chinese checks. Two of those checks must find Chinese text, and the count must reach 5.
        if (content.isNullOrEmpty() || content!!.length < 5 || !TextHelper.containsChinese(content!!) || TextHelper.countChineseChars(content) < 5) {
            postToast("投诉内容不能少于5个字，必须含有汉字")
            return
        }
        // For TYPE_INFO, data, type, extra, content and images are all sent, and success is judged
        // by isOk.
        if(type == CommonData.TYPE_INFO){
            postLoading(true)
            subscribeWithDialogError(UserInfoApi.submitComplaint(data, type, extra, content!!, imagePaths), Consumer {
                JsonParser2.parse<ComplainREntity>(it, ComplainREntity::class.java).apply {
                    if (this?.isOk() == true) {
                        postToast("投诉成功")
                        // Only true is ever posted. Failures go to postErrorInfo, or to
                        // postErrorMessage with the raw response when parsing returns null.
                        submitSuccess.value = true
                    } else if (this != null) {
                        postErrorInfo(errcode, errMessage)
                    } else {
                        postErrorMessage(it)
                    }
                }
            })
        }else if(type == CommonData.TYPE_FIND_JOB_CARD){
            // The find-job-card report sends only data, content and images, and success is judged
            // by isOk2. For any other type, submit posts nothing and shows no loading.
            postLoading(true)
            subscribeWithDialogError(UserInfoApi.submitFindJobCardReport(data,content!!, imagePaths), Consumer {
                JsonParser2.parse<ComplainREntity>(it, ComplainREntity::class.java).apply {
                    if (this?.isOk2() == true) {
                        postToast("投诉成功")
                        submitSuccess.value = true
                    } else if (this != null) {
                        postErrorInfo(errcode, errMessage)
                    } else {
                        postErrorMessage(it)
                    }
                }
            })
        }

    }
}
