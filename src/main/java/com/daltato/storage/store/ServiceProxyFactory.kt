/*
 * Creates a dynamic proxy that implements a service interface. Each call builds a new
 * MethodInvocation from the method and its arguments and runs it. Any exception, including one
 * from an invalid PartKey argument, is printed and the call returns null.
 */
package com.daltato.storage.store

import com.daltato.storage.store.invocation.MethodInvocation
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 代理对象创建工厂类
 */
internal class ServiceProxyFactory {

    fun <T : Any> create(service: Class<T>): T =
        Proxy.newProxyInstance(service.classLoader, arrayOf<Class<*>>(service), ProxyHandler) as T

    private object ProxyHandler : InvocationHandler {
        override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
            return try {
                MethodInvocation(method, args ?: emptyArray()).execute()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
