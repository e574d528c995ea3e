/*
 * Holds a skill certificate while it is added or edited, and submits or deletes it through
 * FindJobApi. submit validates the name, time and images in order, then compares them with
 * certificateInfo and originalImages. An unchanged certificate that was not passed shows its
 * fail_case, and anything else is sent with skillCode and recordId. A successful reply clears
 * imageList and is published on resultLiveData. deleteRecord reports the server's message on
 * messageLiveData.
 */
package com.daltato.work.findjob.editinfo.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.BaseErrCodeEntity
import com.base.model.entity.DataErrCodeEntity
import com.google.gson.reflect.TypeToken
import com.daltato.utils.text.TextHelper
import com.daltato.work.R
import com.daltato.work.api.FindJobApi
import com.daltato.work.model.entity.SkillCertificatesInfo

class EditSkillCertificateViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<DataErrCodeEntity<SkillCertificatesInfo>?>()
    var certificateName: String? = ""
    var certificateTime: String? = null
    /**
     * Image URLs sent with the certificate. They are compared with originalImages through their
     * List.toString form.
     */
    var imageUrls: MutableList<String> = arrayListOf()
    /**
     * Cleared after a successful submit. submit never reads it otherwise.
     */
    val imageList: MutableList<String> = arrayListOf()
    var skillCode :String? = null
    var recordId :String? = null
    val messageLiveData = MutableLiveData<String?>()
    var certificateInfo: SkillCertificatesInfo? = null
    /**
     * Needs the original list's toString, such as "[a, b]". The default "" never matches, because
     * even an empty list prints "[]".
     */
    var originalImages = ""
    private var modified = false

    /**
     * Checks stop at the first failure. certificateName starts empty, as its field does.
     */
    fun submit() {
        val name = certificateName!!
        // A name shorter than 3 characters, or one without Chinese text, stops the submit with a
        // fixed message.
        if (name.length < 3 || !TextHelper.containsChinese(name)) {
            postErrorMessage("请填写真实证书名称，3-12字，必须含有汉字。")
            return
        }
        if (certificateTime.isNullOrEmpty()) {
            postErrorRes(R.string.work_please_choose_your_skill_time)
            return
        }
        if (imageUrls.isEmpty()) {
            postErrorRes(R.string.please_choose_skill_image)
        } else {
            modified = false
            if (name != certificateInfo?.name) {
                modified = true
            }
            if (certificateTime != certificateInfo?.certificate_time) {
                modified = true
            }
            if (imageUrls.toString() != originalImages) {
                modified = true
            }
            // Unchanged certificate that was rejected before: show the reason instead of resubmitting
            if (!modified && certificateInfo!!.isNotPass) {
                postErrorMessage(certificateInfo?.fail_case)
            } else {
                subscribeWithDialogError(
                    FindJobApi.addJobSkill(
                        skillCode, recordId, certificateName, certificateTime, imageUrls
                    )
                ) { json ->
                    val data: DataErrCodeEntity<SkillCertificatesInfo>? = JsonParser2.parse(
                        json, object : TypeToken<DataErrCodeEntity<SkillCertificatesInfo>>() {}.type
                    )
                    if (data != null) {
                        // A parsed reply with a server error is posted with its errcode. An
                        // unparsable reply is posted raw.
                        if (data.isOk2) {
                            imageList.clear()
                            resultLiveData.value = data
                        } else {
                            postErrorInfo(data.errcode, data.errMessage)
                        }
                    } else {
                        postErrorMessage(json)
                    }
                }
            }
        }
    }

    fun deleteRecord(){
        subscribeWithDialogError(FindJobApi.deleteJobSkills(recordId)) { json ->
            val data: BaseErrCodeEntity? = JsonParser2.parse(json, BaseErrCodeEntity::class.java)
            if (data != null) {
                if (data.isOk2) {
                    // On success the server's message itself tells the observer that the record
                    // was deleted.
                    messageLiveData.value = data.errMessage
                } else {
                    postErrorInfo(data.errcode, data.errMessage)
                }
            } else {
                postErrorMessage(json)
            }
        }
    }

}
