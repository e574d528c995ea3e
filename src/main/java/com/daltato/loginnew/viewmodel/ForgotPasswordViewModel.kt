/*
 * Resets a forgotten password. forgetPassword checks the phone, code and password locally, then
 * sends them to the login API. The returned user gets the entered phone and password, is stored in
 * UserManager and is published through userData.
 */
package com.daltato.loginnew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.entity.UserEntity
import com.daltato.common.UserManager
import com.daltato.loginnew.api.LoginApi
import com.daltato.loginnew.viewmodel.base.LoginCommonViewModel
import com.daltato.utils.text.StringValidator
import com.daltato.utils.text.TextHelper

/**
 * 忘记密码相关ViewModel
 */
class ForgotPasswordViewModel : LoginCommonViewModel() {
    val authCode = MutableLiveData<String>()

    val password = MutableLiveData<String>()

    private val loginRepository = LoginApi()

    private val userLiveData = MutableLiveData<UserEntity>()

    val userData: LiveData<UserEntity> get() = userLiveData


    /**
     * 忘记密码，如果密码可以用，直接更改密码
     */
    fun forgetPassword() {
        val helper = TextHelper
        //验证输入手机号是否正确
        if (!helper.isValidMobile((phone.value ?: "").trim())) {
            postBackDialogError("请输入正确手机号")
            return
        }
        //校验验证码
        if (!helper.isNonEmpty((authCode.value ?: "").trim())) {
            postBackDialogError("请输入验证码")
            return
        }
        //验证密码长度是否正确
        if (!StringValidator.isValidPassword((password.value ?: "").trim())) {
            postBackDialogError("密码位数为6-20位")
            return
        }
        launch({
            handleEntity(loginRepository.forgetPassword(
                phone.value.orEmpty(),
                authCode.value.orEmpty(),
                password.value.orEmpty()
            )) {
                it?.getData()?.let { user ->
                    user.phoneNumber = phone.value
                    // The newly entered password is written onto the user before it replaces the
                    // current user in UserManager.
                    user.password = password.value
                    //忘记密码的用户资料 需要更新
                    UserManager.getInstance().user = user
                    userLiveData.value = user
                }
            }
        })
    }
}
