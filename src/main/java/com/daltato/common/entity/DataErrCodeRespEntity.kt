/*
 * Adapts responses that use either errcode/errmsg/data or code/message/result names to BaseEntity,
 * preferring the first name of each pair when both are present.
 */
package com.daltato.common.entity

import com.daltato.scafold.BaseEntity

class DataErrCodeRespEntity<T>(
    private val errcode: String?,
    private val code: String?,
    private val message: String?,
    private val errmsg: String?,
    private val result: T?,
    private val data: T?
) : BaseEntity<T> {

    /**
     * For example, errcode null and code "200" gives "200"; if both are null, the result is an
     * empty string.
     */
    override fun getCode(): String = errcode ?: code ?: ""

    override fun getData(): T? = data ?: result

    override fun getMsg(): String = errmsg ?: message ?: ""

    /**
     * Either "200" or "ok" counts as success, so both naming styles pass.
     */
    override fun isOK(): Boolean = getCode() == "200" || (getCode() == "ok")

}
