/*
 * Builds the HTTP requests for sending auth codes, checking a phone number and checking or quickly
 * creating a resume. Each function chains CommonParamsRequest.buildCommonParams with a String
 * response type, a method string, a path (a string resource or a literal) and its params, then
 * returns the result of asObservable. Callers get the raw response string and parse it themselves.
 */
package com.base.viewmodel

import com.base.http.R
import com.base.util.net.CommonParamsRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable

/**
 * 登录注册相关请求构造
 */
object AuthRequestFactory {
    @JvmStatic
    fun sendAuthCode(tel: String?): Observable<String> {
          return CommonParamsRequest.buildCommonParams<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.api_send_auth_code)
                .addParam("tel", tel)
                .asObservable()
    }

    @JvmStatic
    fun sendAuthCodeFrom(tel: String?, isDirect: Boolean, isLogin: Boolean): Observable<String> {
       // Only a non-direct login entry adds the body param origin_page=guide_page. For example,
       // isDirect=false with isLogin=true is tagged, while isDirect=true with isLogin=true sends
       // the same request as sendAuthCode.
       return if(!isDirect && isLogin){
            CommonParamsRequest.buildCommonParams<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.api_send_auth_code)
                .addBodyParam("origin_page","guide_page")
                .addParam("tel", tel)
                .asObservable()
        }else{
            CommonParamsRequest.buildCommonParams<String>()
                .setResponseType(object : TypeToken<String>() {}.type)
                .setMethod("TYPE_POSE")
                .setPathRes(R.string.api_send_auth_code)
                .addParam("tel", tel)
                .asObservable()
        }
    }
    @JvmStatic
    fun isPhoneNumberExist(tel: String?): Observable<String> {
        return CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPathRes(R.string.api_is_exist_phone_number)
            .addParam("tel", tel)
            .asObservable()
    }
    /**
     * 快速生成简历
     */
    @JvmStatic
    fun fastResume() : Observable<String>{
        // Unlike the other calls this is a GET to a literal path with no params.
        return CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setPath("resumes/fast-resume")
            .setMethod("TYPE_GET")
            .asObservable()

    }

    /**
     * 检查简历是否存在
     */
    @JvmStatic
    fun resumeExists() : Observable<String>{
        // The only input is the fixed body param ext=1. The response string is passed on unparsed.
        return CommonParamsRequest.buildCommonParams<String>()
            .setResponseType(object : TypeToken<String>() {}.type)
            .setMethod("TYPE_POSE")
            .setPath("resumes/exists/")
            .addBodyParam("ext","1")
            .asObservable()
    }
}
