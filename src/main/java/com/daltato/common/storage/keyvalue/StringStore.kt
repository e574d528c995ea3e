package com.daltato.common.storage.keyvalue

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

interface StringStore {
    companion object {
        /**
         * This getter calls StorageFactory.getService on every access; the property holds no
         * instance.
         */
        val store: StringStore
            get() = StorageFactory.getService(StringStore::class.java)

        val instance: StringStore
            get() = store

        @JvmName("instanceOf")
        fun getInstance(): StringStore = store
    }

    @SaveAnnotation
    fun save(@SaveParam content: String)

    /** The device id, kept under the same key as [save]. */
    @SaveAnnotation
    fun setDeviceId(@SaveParam content: String)

    /**
     * The result is nullable even with a default, so callers must handle null.
     */
    @GetAnnotation
    fun get(@GetParam defValue: String = ""): String?

    /** The same value as [get]: the device id saved through [save] / [setDeviceId]. */
    @GetAnnotation
    fun getString(@GetParam defValue: String = ""): String?

    @GetAnnotation
    fun getDeviceId(@GetParam defValue: String = ""): String?

    @GetAnnotation
    fun getDeviceUuid(@GetParam defValue: String = ""): String?
}
