/*
 * Models WeChat's send-auth reply. parseBundle copies the reply fields out of a Bundle, and
 * getCode pulls the code query parameter from the reply URL. buildAccessTokenUrl places that code,
 * the app id and the secret into the access_token request URL. parseBundle must run first;
 * otherwise respUrl is empty and the code comes out empty.
 */
package com.daltato.share.auth.model

import android.net.Uri
import android.os.Bundle

import com.daltato.share.util.BitmapUtil

class WxAuthResponse(
    private var state: String = "",
    private var respUrl: String = "",
    private var token: String = "",
    private var respLang: String = "",
    private var country: String = "",
    private var authResult: Boolean = false,
    private var errCode: Int = 0,
    private var errStr: String = "",
    private var openId: String = "",
) {

    /**
     * 拼接请求accessToken的地址
     */
    fun buildAccessTokenUrl(wxAppId: String, wxSecret: String): String {
        // Values are appended as given. For example, appid A, secret S and code C give
        // access_token?appid=A&secret=S&code=C&grant_type=authorization_code.
        return StringBuilder("https://api.weixin.qq.com/sns/oauth2/access_token").append("?").append("appid=").append(wxAppId).append("&").append("secret=")
            .append(wxSecret).append("&").append("code=").append(getCode()).append("&").append("grant_type=")
            .append("authorization_code").toString()
    }

    /**
     * 解析bundle配置
     */
    fun parseBundle(data: Bundle): WxAuthResponse {
        // Absent string keys become empty strings, and absent boolean or int keys read as Bundle's
        // defaults, false and 0.
        state = data.getString("_wxapi_sendauth_resp_state") ?: ""
        token = data.getString("_wxapi_sendauth_resp_token") ?: ""
        respUrl = data.getString("_wxapi_sendauth_resp_url") ?: ""
        respLang = data.getString("_wxapi_sendauth_resp_lang") ?: ""
        country = data.getString("_wxapi_sendauth_resp_country") ?: ""
        authResult = data.getBoolean("_wxapi_sendauth_resp_auth_result")
        errCode = data.getInt("_wxapi_baseresp_errcode")
        errStr = data.getString("_wxapi_baseresp_errstr") ?: ""
        openId = data.getString("_wxapi_baseresp_openId") ?: ""
        return this
    }


    /**
     * 获取code授权
     */
    fun getCode(): String {
        // An empty URL, or one without a code parameter, yields an empty string rather than null.
        val uri: Uri = Uri.parse(respUrl)
        return BitmapUtil.getQueryParams(uri)["code"] ?: ""
    }
}
