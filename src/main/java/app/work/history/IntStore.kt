/*
 * Declares an Int store keyed by one string, with save, a query that takes the caller's default,
 * and delete, all implemented by whatever StorageFactory.getService returns. The companion
 * forwards get and delete to that service.
 */
package app.work.history

import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.DeleteAnnotation
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.GetParam
import com.daltato.storage.core.annotation.KeyParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam

interface IntStore {
    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam data: Int)

    @GetAnnotation
    fun query(@KeyParam key: String, @GetParam default: Int): Int?

    @DeleteAnnotation
    fun delete(@KeyParam key: String)

    companion object {
        // Each access calls StorageFactory.getService again, so the companion holds no instance of
        // its own.
        val service: IntStore
            get() =
                StorageFactory.getService(IntStore::class.java)

        /** The store under the call forms other callers use: getInstance().get(key, default) / delete(key). */
        fun getInstance() = this

        fun get(key: String, default: Int): Int? = service.query(key, default)

        fun delete(key: String) = service.delete(key)
    }
}
