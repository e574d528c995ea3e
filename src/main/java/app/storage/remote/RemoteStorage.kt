/*
 * Declares a Boolean store addressed by a group and a key. Its implementation comes from
 * StorageFactory.getService, and the companion hands itself out from getInstance and forwards
 * reads through getFlag.
 */
package app.storage.remote

import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.GetParam
import com.daltato.storage.core.annotation.KeyParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam

interface RemoteStorage {
    @SaveAnnotation
    fun save(
        @KeyParam group: String,
        @KeyParam key: String, @SaveParam value: Boolean
    )

    @GetAnnotation
    fun get(
        @KeyParam group: String,
        @KeyParam key: String, @GetParam defValue: Boolean = false
    ): Boolean?

    companion object {
        val service: RemoteStorage
            get() =
                StorageFactory.getService(RemoteStorage::class.java)

        /** The store under the call form other callers use: getInstance().getFlag(group, key). */
        fun getInstance() = this

        // No default is passed, so the declared defValue of false is sent. The result can still be
        // null, which callers have to handle.
        fun getFlag(group: String, key: String): Boolean? = service.get(group, key)
    }
}
