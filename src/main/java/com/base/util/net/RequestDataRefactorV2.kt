package com.base.util.net

import com.base.http.RequestBuilder

/**
 * The name some view models give BaseRequest.build: host baseUrl_refactor_v2.
 */
object RequestDataRefactorV2 {
    @JvmStatic
    fun <T> build(): RequestBuilder<T> = BaseRequest.build()
}
