/*
 * Declares a String store addressed by a group and a key, whose query passes a third string as its
 * @GetParam. The companion only exposes the implementation that StorageFactory.getService builds
 * on each access.
 */
package app.work.history

import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.GetParam
import com.daltato.storage.core.annotation.KeyParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam

interface KeyedStringStore {
    @SaveAnnotation
    fun save(@KeyParam group: String, @KeyParam key: String, @SaveParam data: String)

    @GetAnnotation
    fun query(@KeyParam group: String, @KeyParam key: String, @GetParam type: String): String?

    companion object {
        val service: KeyedStringStore
            get() =
                StorageFactory.getService(KeyedStringStore::class.java)
    }
}
