package com.daltato.machine.common.viewmodel

import com.base.base.BaseViewModel
import com.base.util.Md5Utils
import com.base.util.helpers.DateUtils
import com.daltato.machine.http.ApiResponse2
import com.daltato.machine.model.MacUserRepository
import com.daltato.machine.model.entity.UserEntity
import io.reactivex.functions.Consumer

/**
 * 用户注册
 */
class UserRegisterViewModel : BaseViewModel() {

    var account: String? = null
    var password: String? = null
    var nickname: String? = null
    var phone: String? = null

    /**
     * next and error go straight to subscribe, so this class keeps no result state.
     */
    fun register(next: Consumer<ApiResponse2<UserEntity>>, error: Consumer<Throwable>) {
        subscribe(
            MacUserRepository.registerMac(
                account, password, nickname,
                createSignature(), phone
            ), next, error
        )
    }

    // 签名：密钥 + 账号 + 当天日期的 MD5，取前18位
    private fun createSignature(): String {
        val dateString = DateUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd")
        val data = "USER_SIGN_KEY_PLACEHOLDER" + account + dateString
        val result = Md5Utils.md5(data)
        // md5 gives 32 characters, and only the first 18 are kept. Because the date is part of
        // the input, the signature changes from one day to the next.
        return result.substring(0, 18)
    }
}
