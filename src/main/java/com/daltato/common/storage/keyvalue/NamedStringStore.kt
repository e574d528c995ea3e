/*
 * Declares one string value obtained through StorageFactory.getService. put writes it, and get
 * reads it; get's argument, though named key, is tagged GetParam like the defaults elsewhere.
 */
package com.daltato.common.storage.keyvalue

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface NamedStringStore {
    companion object {
        val store: NamedStringStore
            get() = StorageFactory.getService(NamedStringStore::class.java)
    }

    @GetAnnotation
    fun get(@GetParam key: String): String?

    @SaveAnnotation
    fun put(@SaveParam value: String)
}
