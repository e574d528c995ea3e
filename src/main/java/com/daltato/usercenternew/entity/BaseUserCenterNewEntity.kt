/*
 * Implements BaseEntity with its payload in data, turning a null errcode or errmsg into an empty
 * string.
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
class BaseUserCenterNewEntity<T>(
    private val errcode: String?,
    private val code: Int,
    private val errmsg: String?,
    private val data: T
) : BaseEntity<T> {
    override fun getCode(): String {
        return errcode ?: ""
    }

    override fun getData(): T {
        return data
    }

    override fun getMsg(): String {
        return errmsg ?: ""
    }

    /**
     * Success depends only on errcode being "ok"; the integer code is never checked.
     */
    override fun isOK(): Boolean {
        return errcode.equals("ok")
    }
}
