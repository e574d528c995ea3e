/*
 * Adapts a login response made of errcode, errmsg and result to BaseEntity, and turns a null code
 * or message into an empty string.
 */
package com.daltato.loginnew.entity

import androidx.annotation.Keep
import com.daltato.scafold.BaseEntity

@Keep
class BaseLoginAppEntity<T>(
    private val errcode: String?,
    private val errmsg: String?,
    private val result: T?,
) : BaseEntity<T> {

    override fun getCode(): String = errcode ?: ""
    override fun getData(): T? = result
    override fun getMsg(): String = errmsg ?: ""
    /**
     * Success only when errcode is exactly "ok"; a null errcode gives false.
     */
    override fun isOK() = errcode.equals("ok")

}
