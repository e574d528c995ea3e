package com.base.util.net

import com.base.http.RequestBuilder

/**
 * The name the work API classes give CommonParamsRequest.buildCommonParams: host baseUrl, with the
 * token, sign and device params.
 */
object RequestData {
    @JvmStatic
    fun <T> build(): RequestBuilder<T> = CommonParamsRequest.buildCommonParams()
}
