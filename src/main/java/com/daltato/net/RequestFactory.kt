/*
 * Starts a request from RequestImpl with its method already set; further setters follow by
 * chaining.
 */
package com.daltato.net

import com.daltato.net.core.RequestImpl

/**
 * 请求工厂，用来创建Request对象
 * **/

object RequestFactory {

    val instance: RequestFactory get() = this

    fun createRequest(method: String): Request {
        return RequestImpl.create().setMethod(method)
    }

}
