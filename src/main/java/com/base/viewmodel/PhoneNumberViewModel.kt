/*
 * Holds the phone number being entered and drives two server calls: sending a verification code
 * and asking whether the number exists. Each request first validates phoneNumber with
 * TextHelper.isValidMobile and posts an error instead of calling the server when it fails. Results
 * are published through authSent and existResult for the page to observe.
 */
package com.base.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.base.BaseViewModel
import com.base.http.JsonParser2
import com.base.http.R
import com.base.model.entity.AuthCodeREntity
import com.base.model.entity.IsPhoneExistREntity
import com.daltato.utils.text.TextHelper
import io.reactivex.functions.Consumer

class PhoneNumberViewModel : BaseViewModel() {

    /**
     * The JvmName annotations rename the generated accessors so they do not clash with the
     * explicit getPhoneNumber/setPhoneNumber and getCanPublish/setCanPublish functions below.
     */
    @get:JvmName("phoneNumberValue") @set:JvmName("phoneNumberAssign")
    var phoneNumber: String? = null
    @get:JvmName("canPublishValue") @set:JvmName("canPublishAssign")
    var canPublish = false
    private val authSent = MutableLiveData<Boolean>()
    private val existResult = MutableLiveData<IsPhoneExistREntity>()

    fun sendAuthCode() {
        if (!TextHelper.isValidMobile(phoneNumber)) {
            postErrorRes(R.string.input_right_phone_number)
            return
        }
        // This one number is rejected locally with a fixed message before any request is sent.
        if ("13000000000" == phoneNumber) {
            postErrorMessage("该手机号暂不支持发布招工信息，请重新输入。")
            return
        }
        subscribeWithDialogError(AuthRequestFactory.sendAuthCode(phoneNumber), Consumer {
            val result = JsonParser2.parse<AuthCodeREntity>(
                it,
                AuthCodeREntity::class.java
            )
            if (result != null) {
                // authSent is only ever set to true; nothing in this class resets it, so a second
                // success posts the same value again.
                if(result.isOk()) authSent.value = true
                else postErrorMessage(result.errMessage)
            } else {
                postErrorMessage(it)
            }
        })
    }


    /**
     * Same checks and result handling as sendAuthCode, but the request also carries isLogin and
     * isFromReleaseGuidance.
     */
    fun sendAuthCodeFor(isLogin: Boolean, isFromReleaseGuidance: Boolean) {
        if (!TextHelper.isValidMobile(phoneNumber)) {
            postErrorRes(R.string.input_right_phone_number)
            return
        }
        if ("13000000000" == phoneNumber) {
            postErrorMessage("该手机号暂不支持发布招工信息，请重新输入。")
            return
        }
        subscribeWithDialogError(AuthRequestFactory.sendAuthCodeFrom(phoneNumber, isLogin, isFromReleaseGuidance), Consumer {
            val result = JsonParser2.parse<AuthCodeREntity>(
                it,
                AuthCodeREntity::class.java
            )
            if (result != null) {
                if(result.isOk()) authSent.value = true
                else postErrorMessage(result.errMessage)
            } else {
                postErrorMessage(it)
            }
        })
    }

    /**
     * Unlike the code senders, this does not reject the specific number above, and any parsed
     * result is posted without checking isOk.
     */
    fun checkPhoneExist() {
        if (!TextHelper.isValidMobile(phoneNumber)) {
            postErrorRes(R.string.input_right_phone_number)
            return
        }
        subscribeWithDialogError(AuthRequestFactory.isPhoneNumberExist(phoneNumber), Consumer {
            val result = JsonParser2.parse<IsPhoneExistREntity>(it, IsPhoneExistREntity::class.java)
            if(result != null) existResult.value = result
            else postErrorMessage(it)
        })
    }

    //region set/get

    fun getPhoneNumber() = phoneNumber

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    fun getCanPublish() = canPublish

    fun setCanPublish(canPublish: Boolean) {
        this.canPublish = canPublish
    }

    fun getAuthSent() = authSent

    fun getExistResult() = existResult

    //endregion
}
