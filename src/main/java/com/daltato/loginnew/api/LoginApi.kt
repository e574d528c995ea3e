package com.daltato.loginnew.api

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserDataModel
import com.daltato.common.entity.ApiResponse
import com.daltato.common.entity.AppConfigDataEntity
import com.daltato.common.entity.LoginTokenEntity
import com.daltato.common.entity.NetRequestInfo
import com.daltato.common.entity.UserEntity
import com.daltato.common.header.HeaderUtils
import com.daltato.common.storage.token.TokenStore
import com.daltato.loginnew.entity.BaseLoginAppEntity
import com.daltato.net.utils.RequestUtils
import java.lang.reflect.Type

/**
 * 登录服务器请求
 */
class LoginApi {

  val downloadCount = MutableLiveData<Int>()

  suspend fun requestDownloadCount(
    ctx: Context,
    origin: String,
    objId: String?
  ): BaseLoginAppEntity<String> {
    val token = TokenStore.getInstance().getToken()
    val params = mutableMapOf(
      "token" to (token?:""),
      "user_id" to UserDataModel.getInstance().getUid(),
      "system_type" to "android",
      "origin" to origin

    )
    // obj_id is sent only when objId is non-null and non-empty, which the !! relies on.
    if (!TextUtils.isEmpty(objId)){
      params["obj_id"] = objId!!
    }
    // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can parse
    // the wrapper's type parameter.
    val type: Type = object : TypeToken<BaseLoginAppEntity<String>>() {}.type
    return RequestUtils.doPostForm("index/download-count", params = params, type = type)
  }

  suspend fun fetchAppConfig(): ApiResponse<AppConfigDataEntity> {
    val params = mapOf("action" to "*")
    val type: Type = object : TypeToken<ApiResponse<AppConfigDataEntity>>() {}.type

    return RequestUtils.doPostForm("index/config/", params = params, type = type)
  }


  suspend fun forgetPassword(
    tel: String,
    code: String,
    pass: String
  ): BaseLoginAppEntity<UserEntity> {
    val params = mapOf("tel" to tel, "code" to code, "pass" to pass)
    val type: Type = object : TypeToken<BaseLoginAppEntity<UserEntity>>() {}.type
    return RequestUtils.doPostForm("member/forget", params = params, type = type)
  }


  //登录 密码方式
  suspend fun loginWithPassword(
    ctx: Boolean,
    origin: String,
    tel: String,
    password: String,
    resumed: Boolean
  ): NetRequestInfo<LoginTokenEntity> {

    val params = mapOf(
      "tel" to tel,
      "password" to password,
      "to_resume" to if (resumed) "1" else "0"
    )
    val headers = HeaderUtils.getHeaders()


    val type: Type = object : TypeToken<NetRequestInfo<LoginTokenEntity>>() {}.type
    // No push params are added here, so password login leaves a stored push id in place for the
    // next code, WeChat or one-click login.
    return RequestUtils.doPostForm("login/mobile/pwdLogin", headers = headers, params = params, type = type)


  }

  /**
   *验证码登录
   */
  suspend fun loginWithCode(
    ctx: Boolean,
    origin: String,
    tel: String,
    code: String,
    resumed: Boolean
  ): NetRequestInfo<LoginTokenEntity> {


    val headers = HeaderUtils.getHeaders()
    // getPushParams removes the stored id as it reads it. The id is consumed even if this request
    // later fails.
    val pushParam = PushParams.getPushParams()


    val params = mutableMapOf(
      "tel" to tel,
      "code" to code,
      "to_resume" to if (resumed) "1" else "0"

    )

    params.putAll(pushParam)

    val type: Type = object : TypeToken<NetRequestInfo<LoginTokenEntity>>() {}.type

    return RequestUtils.doPostForm("login/mobile/codeLogin", headers = headers, params = params, type = type)


  }

  /**
   * 微信登录
   */
  suspend fun loginWithWechat(
    ctx: Boolean,
    origin: String,
    nickName: String,
    unionId: String,
    openId: String,
    headImgUrl: String,
    tel: String,
    code: String,
    newMember: String,
    resumed: Boolean

    ): NetRequestInfo<LoginTokenEntity> {
    val headers = HeaderUtils.getHeaders()
    val pushParam = PushParams.getPushParams()
    val params = mutableMapOf(
      "openid" to openId,
      "nickname" to nickName,
      "headimgurl" to headImgUrl,
      "unionid" to unionId,
      "tel" to tel,
      "code" to code,
      "to_resume" to if (resumed) "1" else "0",
      "type" to newMember
    )
    // Push params are attached only for "new_member". They were already fetched, and so cleared
    // from storage, for every type.
    if ("new_member" == newMember) {
      params.putAll(pushParam)
    }
    val type: Type = object : TypeToken<NetRequestInfo<LoginTokenEntity>>() {}.type
    return RequestUtils.doPostForm("login/mobile/wechatLogin", headers = headers, params = params, type = type)


  }


  /**
   * 一键登录
   */
  suspend fun loginOneClick(
    ctx: Boolean,
    origin: String,
    token: String, resumed: Boolean
  ): NetRequestInfo<LoginTokenEntity> {
    val headers = HeaderUtils.getHeaders()
    val pushParam = PushParams.getPushParams()
    val params = mutableMapOf(
      "token" to token,
      "to_resume" to if (resumed) "1" else "0"
    )
    params.putAll(pushParam)

    val typ: Type = object : TypeToken<NetRequestInfo<LoginTokenEntity>>() {}.type
    return RequestUtils.doPostForm("login/mobile/oneClickLogin", headers = headers, params = params, type = typ)
  }

  /**
   * 初始化用户信息
   */
  suspend fun initMember(
    entity: LoginTokenEntity
  ): NetRequestInfo<UserEntity> {
    val headers = HeaderUtils.getHeaders()
    // The token comes from the login response entity, not from TokenStore.
    headers["singletoken"] = entity.token.orEmpty()
    val params = mutableMapOf(
      "new_member" to entity.new_member.orEmpty(),
      "origin" to entity.origin.orEmpty(),
      "refid" to ""
    )
    val type: Type = object : TypeToken<NetRequestInfo<UserEntity>>() {}.type
    // Unlike the other calls this is a GET, with params and headers passed positionally.
    return RequestUtils.doGet("job/member/init", params, headers, type)
  }


}
