/*
 * Looks up a typed LiveEvent by its Class. Implementers supply only getEvent, and ofType, with,
 * type, of and get all delegate to it.
 */
package com.daltato.utils.event.api

/**
 * 事件通信基础接口
 */
interface EventFactory {

    fun <T> getEvent(clazz: Class<T>): LiveEvent<T>

    fun <T> ofType(clazz: Class<T>): LiveEvent<T> = getEvent(clazz)

    fun <T> with(clazz: Class<T>): LiveEvent<T> = getEvent(clazz)

    fun <T> type(clazz: Class<T>): LiveEvent<T> = getEvent(clazz)

    fun <T> of(clazz: Class<T>): LiveEvent<T> = getEvent(clazz)

    fun <T> get(clazz: Class<T>): LiveEvent<T> = getEvent(clazz)
}
