/*
 * Response wrapper; isOk tests errcode against "ok", isOk2 against "200".
 */
package com.base.http.entity

open class ApiResponse<T>(
    val errcode: String,
    val errmsg: String,
    val data: T,
    val tel: String,
) {
    fun isOk(): Boolean = "ok" == errcode
    fun isOk2(): Boolean = "200" == errcode
}
