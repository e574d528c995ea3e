package com.daltato.net

import com.daltato.net.core.RequestImpl

/**
 * 请求工厂，用来创建Request对象
 * **/

object RequestFactory {

    /**
     * Each call builds a new RequestImpl, so requests never share builder state.
     */
    fun createRequest(): Request {
        return RequestImpl.create()
    }

}
