/*
 * Implements BaseEntity over an errcode, errmsg and result, turning a null code or message into an
 * empty string.
 */
package com.daltato.usercenternew.entity

import androidx.annotation.Keep
import com.daltato.scafold.BaseEntity

/**
 * 网络请求Data封装类
 * @param errcode 请求状态码
 * @param errmsg 每条请求结果描述
 */
@Keep
class BaseUserCenterEntity<T>(
    private val errcode: String?,
    private val errmsg: String?,
    private val result: T
) : BaseEntity<T> {
    override fun getCode(): String {
        return errcode ?: ""
    }

    override fun getData(): T {
        return result
    }

    override fun getMsg(): String {
        return errmsg ?: ""
    }

    /**
     * True only when errcode is exactly "ok"; a null gives false.
     */
    override fun isOK(): Boolean {
        return errcode.equals("ok")
    }
}
