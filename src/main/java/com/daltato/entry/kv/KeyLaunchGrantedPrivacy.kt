/*
 * Declares the persisted flag for whether the user granted the privacy policy at launch.
 * StorageFactory builds the implementation from the save and get annotations.
 */
package com.daltato.entry.kv

import androidx.annotation.Keep
import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.GetParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam

@Keep
interface KeyLaunchGrantedPrivacy {

    @SaveAnnotation
    fun save(@SaveParam isGranted: Boolean)

    @GetAnnotation
    fun get(@GetParam isGranted: Boolean): Boolean?

    companion object {

        fun getInstance(): KeyLaunchGrantedPrivacy {
            return StorageFactory.getService(KeyLaunchGrantedPrivacy::class.java)
        }
    }
}
