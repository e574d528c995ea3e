/*
 * Records whether the permission tip dialog has been shown; StorageFactory.getService supplies the
 * implementation, and the annotations mark which method reads and which one saves the flag.
 */
package com.daltato.common.data.tips

import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam

/**
 * 权限优化提示弹窗是否已展示过
 */
interface PermissionTipsStore {
    companion object {
        @JvmStatic
        fun getInstance(): PermissionTipsStore = StorageFactory.getService(PermissionTipsStore::class.java)
    }

    @GetAnnotation
    fun get(@GetParam defValue: Boolean): Boolean?

    @SaveAnnotation
    fun save(@SaveParam shown: Boolean)
}
