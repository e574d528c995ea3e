/*
 * Wraps a server reply as a BaseEntity, with a numeric code, an optional message and a typed
 * payload.
 */
package com.daltato.workandaccount.component

import androidx.annotation.Keep
import com.daltato.scafold.BaseEntity

@Keep
class BaseAppEntity<T>(private val code: Int,
                       private val message: String?,
                       @get:JvmName("data") val data: T
) : BaseEntity<T> {
    override fun getData(): T? = data

    @get:JvmName("msg") val msg: String get() = getMsg()

    override fun getCode(): String {
        return code.toString()
    }

    override fun getMsg(): String {
        return message?:""
    }

    override fun isOK(): Boolean {
        // Codes from 0 to 400 inclusive count as OK, so 200 and 400 pass while 401 and -1 fail.
        return code >= 0 && code <= 400
    }


}
