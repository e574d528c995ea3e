/*
 * Wraps a response made of a head and a data payload, and derives its code, message and success
 * from both parts.
 */
package com.daltato.common.entity

import androidx.annotation.Keep

import com.daltato.scafold.BaseEntity

@Keep
class NetRequestInfo<T : BaseData> : BaseEntity<T> {
    private var data: T? = null

    override fun getData(): T? = data
    private var head: Head? = null

    override fun getCode(): String {
        return data?.errcode ?: head?.code.orEmpty()
    }

    override fun getMsg(): String {
        return head?.msg.orEmpty()
    }

    override fun isOK(): Boolean {
        // Success needs the head code "200" and an errcode that is null, empty or "ok". "200" with
        // errcode "fail" fails.
        val isHeaderOk = head?.code == "200"
        val errcode = data?.errcode.orEmpty()
        val isDataOk = errcode.isEmpty() || errcode == "ok"
        return isHeaderOk && isDataOk
    }
}
