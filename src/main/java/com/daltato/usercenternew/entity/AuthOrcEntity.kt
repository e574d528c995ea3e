package com.daltato.usercenternew.entity

/**
 * Success is errcode equal to the Int 200, not the "ok" string the user-center wrappers check.
 */
data class AuthOrcEntity(
    val card_info: CardInfo,
    val errcode: Int,
    val errmsg: String,
    val imageUrl: String,
    val url: String
) {
    //状态码为200
    fun isOk() = 200 == errcode

    data class CardInfo(
        val address: String,//住址
        val birth: String,//出生年月
        val name: String,//姓名
        val nationality: String,//民族
        val num: String,//证件号码
        val sex: String,//性别
        val gender: String,//性别码
        val success: Boolean,//认证状态
        val nation_id: String,//民族码
        val tips_message: String//提示信息
    )
}
