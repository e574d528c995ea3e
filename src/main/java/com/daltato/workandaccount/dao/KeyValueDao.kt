/*
 * Declares key-to-integer storage through annotations. The storage factory supplies the
 * implementation.
 */
package com.daltato.workandaccount.dao

import com.daltato.storage.StorageFactory
import com.daltato.storage.dao.annotation.DeleteAnnotation
import com.daltato.storage.dao.annotation.GetAnnotation
import com.daltato.storage.dao.annotation.GetParam
import com.daltato.storage.dao.annotation.KeyParam
import com.daltato.storage.dao.annotation.SaveAnnotation
import com.daltato.storage.dao.annotation.SaveParam

interface KeyValueDao {

    /**
     * Saves an integer under the key.
     */
    @SaveAnnotation
    fun put(@KeyParam key: String, @SaveParam value: Int)

    /**
     * Returns the stored integer for the key, or null; tab defaults to 1.
     */
    @GetAnnotation
    fun get(@KeyParam key: String, @GetParam tab: Int = 1): Int?

    @DeleteAnnotation
    fun delete(@KeyParam key: String)

    /**
     * 用于获取 KeyValueDao 实例。
     */
    companion object Factory {

        // Gets the implementation the storage factory provides for this interface.
        fun getDao(): KeyValueDao {
            return StorageFactory.instance.getService(KeyValueDao::class.java)
        }
    }
}
