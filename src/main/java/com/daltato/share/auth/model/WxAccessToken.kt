/*
 * Holds a WeChat access-token reply. parseJson overwrites the fields in place from a JSON string
 * and returns the same object for chaining.
 */
package com.daltato.share.auth.model

import org.json.JSONObject

/**
 * 微信accessToken
 */
class WxAccessToken(
    private var accessToken: String = "",
    private var expiresIn: Int = 0,
    private var unionId: String = "",
    private var openId: String = "",
) {

    fun parseJson(json: String): WxAccessToken {
        val data = JSONObject(json)
        // getString and getInt throw JSONException when a key is absent, so a reply missing any of
        // the four keys fails the whole parse.
        accessToken = data.getString("access_token")
        expiresIn = data.getInt("expires_in")
        unionId = data.getString("unionid")
        openId = data.getString("openid")


        return this
    }

    fun getAccessToken(): String {
        return accessToken
    }

    fun getOpenId(): String {
        return openId
    }
}
