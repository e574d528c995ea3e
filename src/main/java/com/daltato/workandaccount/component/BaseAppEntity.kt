package com.daltato.workandaccount.component

import androidx.annotation.Keep
import com.daltato.scafold.BaseEntity

@Keep
class BaseAppEntity<T>(private val code: Int,
                       private val message: String?,
                       override val data: T
) : BaseEntity<T> {
    override fun getCode(): String {
        return code.toString()
    }

    override fun getMsg(): String {
        return message?:""
    }

    /**
     * Codes 0 through 400 inclusive count as success; negative codes and codes above 400 fail.
     */
    override fun isOK(): Boolean {
        return code >= 0 && code <= 400
    }


}
