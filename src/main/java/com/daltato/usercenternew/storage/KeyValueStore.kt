/*
 * Storage interface obtained from StorageFactory, whose annotations mark save as a write and get
 * as a read of a string under a key. get takes a fallback value as its second argument and may
 * still return null.
 */
package com.daltato.usercenternew.storage

import com.daltato.storage.data.annotation.GetAnnotation
import com.daltato.storage.data.annotation.GetParam
import com.daltato.storage.data.annotation.KeyParam
import com.daltato.storage.data.annotation.SaveAnnotation
import com.daltato.storage.data.annotation.SaveParam

/**
 * Description: 第一次看的消息为空的时间
 */

interface KeyValueStore {

    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam value: String)

    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam defaultValue: String): String?
}
