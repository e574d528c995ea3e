/*
 * Holds the feedback form's state and validates it before sending. The content needs at least 15
 * characters and must not be punctuation only, the contact name must contain Chinese characters,
 * and the phone must pass the mobile-number check. Only then is the content sent together with its
 * type and image list. The server reply ends up either in successMessage or as an error. setPhone
 * also drives submitEnabled, which starts as false.
 */
package com.daltato.usercenter.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.model.entity.BaseErrCodeEntity
import com.base.util.ResUtils
import com.daltato.usercenter.R
import com.daltato.usercenter.api.FeedbackApi
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer

/**
 * 提交反馈的viewModel层
 */
class CommitFeedBackViewModel : BaseViewModel() {
    var feedbackType:String = ""
    var images: MutableList<String> = ArrayList()
    val imageCache: MutableList<String> = ArrayList()
    var content: String = ""
    var contactName: String? = ""
    private var phone: String = ""
    val successMessage: MutableLiveData<String?> = MutableLiveData()
    var submitEnabled: MutableLiveData<Boolean> = MutableLiveData()
    var initialPhone: String = ""

    fun setPhone(phone: String) {
        if (TextHelper.isNonEmpty(phone)) {
            this.phone = phone
            // submitEnabled becomes true only when the new non-empty phone differs from
            // initialPhone. An empty phone is ignored entirely, leaving both phone and
            // submitEnabled as they were.
            submitEnabled.value = phone != initialPhone
        }
    }

    init {
        submitEnabled.value = false
    }

    fun submit() {
        // The length counts UTF-16 characters, so 14 characters fail whatever they contain. Text
        // made only of punctuation fails at any length.
        if (content.length < 15 || TextHelper.isPunctuationOnly(content)) {
            postErrorMessage("请填写真诚意见，不少于15字，必须含有汉字")
            return
        }
        // A null or empty contact name goes to the final else branch. The phone is checked only
        // after the name passes.
        if (TextHelper.isNonEmpty(contactName) && TextHelper.containsChinese(contactName!!)) {
            if (!TextHelper.isValidMobile(phone)) {
                postErrorMessage(ResUtils.getString3(R.string.input_right_phone_number))
                return
            }
            subscribeWithDialogError(
                    FeedbackApi.submitFeedback(content, contactName!!, phone, feedbackType, images),
                    object : Consumer<String> {
                        override fun accept(json: String) {
                            // When parsing yields null, the raw JSON itself is posted as the error
                            // text.
                            val response = JsonParser2.parse<BaseErrCodeEntity>(json, BaseErrCodeEntity::class.java)
                            if (response != null) {
                                if (response.isOk) {
                                    // On success the server's errMessage is what observers of
                                    // successMessage receive.
                                    successMessage.value = response.errMessage
                                } else {
                                    postErrorInfo(response.errcode, response.errMessage)
                                }
                            } else {
                                postErrorMessage(json)
                            }
                        }
                    })
        } else {
            postErrorMessage("请填写真实联系人，必须含有汉字")
        }
    }
}
