/*
 * Wraps two form-POST calls for identity verification: one uploads ID card image data with a
 * degree type, the other fetches real-name info. Both send the current uid and token read from
 * UserDataModel, and each builds a Gson TypeToken so RequestUtils can parse the reply into the
 * declared generic type.
 */
package com.daltato.usercenternew.api

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserDataModel
import com.daltato.net.utils.RequestUtils
import com.daltato.usercenternew.entity.BaseUserCenterNewEntity
import com.daltato.usercenternew.entity.RnInfoEntity

class AuthApi {

    //上传身份证
    suspend fun submitIdCardAuth(
        idCardImg: String?,
        businessImg: String?,
        degreeType: String?,
    ): BaseUserCenterNewEntity<String> {
        val map: MutableMap<String, String?> = mutableMapOf(
            "uid" to UserDataModel.getInstance().uid,
            "token" to UserDataModel.getInstance().token,
            "id_card_img" to idCardImg,
            "degree_type" to degreeType
        )
        // business_img is sent only when it is non-empty, so a null or empty value leaves the key
        // out of the form entirely.
        if (!TextUtils.isEmpty(businessImg)) {
            map["business_img"] = businessImg
        }
        val type = object : TypeToken<BaseUserCenterNewEntity<String>>() {}.type
        return RequestUtils.doPostForm("member/auth-new", body = map as Map<String, String>, type = type)
    }

    suspend fun getRealNameInfo(): RnInfoEntity {
        val map = mapOf(
            "uid" to UserDataModel.getInstance().uid,
            "token" to UserDataModel.getInstance().token
        )
        val type = object : TypeToken<RnInfoEntity>() {}.type
        return RequestUtils.doPostForm("member/real_name_info", body = map, type = type)
    }
}
