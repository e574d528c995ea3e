/*
 * Typed event channel that posts immediately or after a delay; subscribe simply forwards to
 * observe.
 */
package com.daltato.utils.event.api

/**
 * 事件通信基础接口
 */
interface LiveEvent<T> {
    fun post(value: T)

    fun observe(observer: (T) -> Unit)

    fun postDelayed(value: T, delay: Long)

    fun subscribe(observer: (T) -> Unit) = observe(observer)
}
