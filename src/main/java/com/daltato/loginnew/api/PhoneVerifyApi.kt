/*
 * Wraps two phone-number endpoints, one checking whether a number is registered and one requesting
 * a verification code. Each sends a single tel form field through RequestUtils.doPostForm.
 */
package com.daltato.loginnew.api

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.loginnew.entity.AuthCodeREntity
import com.daltato.loginnew.entity.IsPhoneExistREntity
import com.daltato.net.utils.RequestUtils
import java.lang.reflect.Type

class PhoneVerifyApi() {
  //验证手机号是否存在
  val phoneExistLiveData = MutableLiveData<IsPhoneExistREntity>()
  //获取验证标致
  val flagLiveData = MutableLiveData<Boolean>()

  /**
   * 是否存在 通用的
   */
  suspend fun checkPhoneExist(tel: String): IsPhoneExistREntity {
    val param: Map<String, String> =
      mapOf("tel" to tel)


    // The TypeToken names the entity itself, not a generic wrapper as in LoginApi, so the whole
    // reply body is parsed into IsPhoneExistREntity.
    val type: Type = object : TypeToken<IsPhoneExistREntity>() {}.type


    return RequestUtils.doPostForm("member/check_tel_exist", params = param, type = type)
  }


  /**
   * 获取验证码 通用的
   */
  suspend fun requestAuthCode(tel: String): AuthCodeREntity {
    val params = mapOf(
      "tel" to tel
    )
    val type: Type = object : TypeToken<AuthCodeREntity>() {}.type

    return RequestUtils.doPostForm("index/tel_code", params = params, type = type)
  }

}
