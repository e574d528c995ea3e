/*
 * Wraps the member record from a phone verification-code login; every member field, including both
 * the token and the single sign-on token, sits in the nested MemberInfo.
 */
package com.daltato.work.model.entity

/**
 * Desc: 手机验证码登录数据
 */
data class CheckCodeResponseData(val member_info: MemberInfo) {
    data class MemberInfo(
        val is_new_member: Int, // 0
        val is_open: Int,
        val nickname: String, // 匿名用户
        val single_sign_token: String, //单点登录token
        val tel: String,
        val token: String,
        val type: Int, // 2
        val uid: Int,
        val username: String,
        val uuid: String
    )
}
