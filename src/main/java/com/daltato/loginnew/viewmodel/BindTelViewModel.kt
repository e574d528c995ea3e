/*
 * Binds a phone number to a third-party account and then loads the member profile. The screen
 * fills in the account fields, phone and authCode before calling bindTel. bindTel checks phone and
 * code locally and sends them to the login API. A returned token goes to tokenGetinreturnInfo,
 * which stores the user in UserManager and publishes it through userData. For a new member it also
 * sets newMemberData to true.
 */
package com.daltato.loginnew.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltato.common.entity.LoginTokenEntity
import com.daltato.common.entity.UserEntity
import com.daltato.common.UserManager
import com.daltato.loginnew.api.LoginApi
import com.daltato.loginnew.viewmodel.base.LoginCommonViewModel
import com.daltato.utils.text.StringValidator

/**
 * 文件描述：绑定手机号相关ViewModel
 */
class BindTelViewModel : LoginCommonViewModel() {
    //第三方账号信息
    var thirdPartyId: String? = null
    var openId: String? = null
    var unionId: String? = null
    var nickname: String? = null
    /**
     * Sent with the bind request as it stands.
     */
    var autoBind = false

    val authCode = MutableLiveData<String>()

    private val loginRepository = LoginApi()

    private val userLiveData = MutableLiveData<UserEntity>()

    val userData: LiveData<UserEntity> get() = userLiveData

    private val newMemberLiveData = MutableLiveData<Boolean>()

    val newMemberData: LiveData<Boolean> get() = newMemberLiveData

    //初始化用户资料
    fun tokenGetinreturnInfo(loginToken: LoginTokenEntity) {
        launch({
            handleEntity(loginRepository.initMember(loginToken)) {
                it?.getData()?.let { user ->
                    user.phoneNumber = phone.value.orEmpty()
                    UserManager.getInstance().user = user
                    userLiveData.value = user
                    // newMemberData is only ever set to true here, so an observer sees a value
                    // only for a new member.
                    if (user.isNewMember()) {
                        newMemberLiveData.value = true
                    }
                }
            }
        })
    }

    /**
     * 绑定手机号
     */
    fun bindTel(autoLogin: Boolean, uuid: String) {
        val validator = StringValidator
        //验证输入手机号是否正确
        if (!validator.isValidPhone(phone.value.orEmpty())) {
            // Each failed check shows a dialog and returns before any request is sent.
            postBackDialogError("请输入正确手机号")
            return
        }
        //校验验证码
        if (!validator.isValidCode(authCode.value.orEmpty())) {
            postBackDialogError("请填写正确的验证码")
            return
        }
        launch({
            // Null third-party fields are sent as empty strings, while "2" and autoBind are passed
            // unchanged.
            handleEntity(loginRepository.loginWithWechat(
                autoLogin,
                uuid,
                thirdPartyId.orEmpty(),
                openId.orEmpty(),
                unionId.orEmpty(),
                nickname.orEmpty(),
                phone.value.orEmpty(),
                authCode.value.orEmpty(),
                "2",
                autoBind
            )) {
                // Profile loading starts only when the response carries a token.
                it?.getData()?.let { token ->
                    //进行用户信息初始化
                    tokenGetinreturnInfo(token)
                }
            }
        })
    }
}
