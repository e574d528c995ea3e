/*
 * Generic server response carrying a code, a message, a typed payload and a phone number.
 */
package com.daltato.common.entity

open class ApiResponse<T>(
    // 响应码
    val errcode: String,
    // 响应信息
    val errmsg: String,
    // 响应数据
    val data: T,
    //客服电话
    val tel: String
) {

    // 获取响应码判断是否成功
    val isOk: Boolean //服务器成功特有的
        get() = "ok" == errcode

    /**
     * Unlike isOk, which expects "ok", this treats only the code "200" as success.
     */
    fun isOk2(): Boolean {
        return "200" == errcode
    }

}
