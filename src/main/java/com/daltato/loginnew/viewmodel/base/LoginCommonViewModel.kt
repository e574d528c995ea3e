/*
 * Shared base for the login screens. It holds the entered phone number and checks it locally with
 * TextHelper before any network call through its PhoneVerifyApi instance. Results are not returned
 * to the caller. Accepted responses are written into LiveData fields on the repository, so screens
 * observe those fields.
 */
package com.daltato.loginnew.viewmodel.base

import androidx.lifecycle.MutableLiveData
import com.daltato.loginnew.api.PhoneVerifyApi
import com.daltato.loginnew.entity.AuthCodeREntity
import com.daltato.loginnew.entity.IsPhoneExistREntity
import com.daltato.scafold.BaseViewModel
import com.daltato.utils.text.TextHelper

/**
 * @Description 登录界面共用ViewModel
 */
abstract class LoginCommonViewModel : BaseViewModel() {
    /**
     * 登录手机号
     */
    val phone = MutableLiveData<String>()

    val authCodeSent = MutableLiveData<Boolean>()

    val repository = PhoneVerifyApi()

    /**
     * 请求校验手机号码
     */
    fun isPhoneExit() {
        // A phone that was never set becomes an empty string, which fails validation and shows the
        // error dialog instead of sending a request.
        if (!TextHelper.isValidMobile(phone.value ?: "")) {
            postBackDialogError("请输入正确手机号")
            return
        }
        launchRequest({
            val response = repository.checkPhoneExist(phone.value ?: "")
            handleResponse(response) {
                // Because of this type check, a response of any other type leaves
                // phoneExistLiveData unchanged.
                if (it is IsPhoneExistREntity) {
                    repository.phoneExistLiveData.value = it
                }
            }
        })
    }

    /**
     * 获取验证码
     */
    fun sendAuthCode() {
        if (!TextHelper.isValidMobile(phone.value ?: "")) {
            postBackDialogError("请输入正确手机号")
            return
        }
        // 此号码不支持发布招工信息
        if ("13800000000" == (phone.value ?: "")) {
            postBackDialogError("该手机号暂不支持发布招工信息，请重新输入。")
            return
        }
        // This point is reached only after both the format check and the check against the one
        // blocked number have passed.
        launchRequest({
            val response = repository.requestAuthCode(phone.value ?: "")
            handleResponse(response) {
                if (it is AuthCodeREntity) {
                    // Only a true flag is published, not the response entity, so observers of
                    // flagLiveData learn only that a code was sent.
                    repository.flagLiveData.value = true
                }
            }
        })
    }

    /**
     * Runs the same two checks as sendAuthCode but makes no request. It shows the matching error
     * and returns false, so callers can gate their own actions on the result.
     */
    fun isPhoneValid() : Boolean {
        if (!TextHelper.isValidMobile(phone.value ?: "")) {
            postBackDialogError("请输入正确手机号")
            return false
        }
        // 此号码不支持发布招工信息
        if ("13800000000" == (phone.value ?: "")) {
            postBackDialogError("该手机号暂不支持发布招工信息，请重新输入。")
            return false
        }
        return true
    }
}
