/*
 * Parses a WeChat user-info JSON reply into fields and flattens them back into a string map. The
 * map uses the same key names as the JSON reply.
 */
package com.daltato.share.auth.model

import org.json.JSONObject

class WxUserInfo(
    private var openId: String = "",
    private var nickname: String = "",
    private var sex: Int = 0,
    private var province: String = "",
    private var city: String = "",
    private var country: String = "",
    private var headImgUrl: String = "",
    private var unionId: String = "",
) {

    fun parseJson(json: String): WxUserInfo {
        val data = JSONObject(json)
        // Every key is required. A missing one throws JSONException after the earlier fields have
        // already been overwritten, leaving the object half-updated.
        openId = data.getString("openid")
        nickname = data.getString("nickname")
        sex = data.getInt("sex")
        province = data.getString("province")
        city = data.getString("city")
        country = data.getString("country")
        headImgUrl = data.getString("headimgurl")
        unionId = data.getString("unionid")
        return this
    }

    /**
     * sex is the only non-string field, so it is converted to text; for example, 1 becomes "1".
     */
    fun toMap(): Map<String, String> {
        return mapOf<String, String>(
            "openid" to openId,
            "nickname" to nickname,
            "sex" to sex.toString(),
            "province" to province,
            "city" to city,
            "country" to country,
            "headimgurl" to headImgUrl,
            "unionid" to unionId
        )
    }
}
