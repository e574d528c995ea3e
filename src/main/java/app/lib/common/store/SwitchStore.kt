/*
 * Keeps an on/off switch per user id and type. The @SaveAnnotation overload stores the @SaveParam
 * value, and the two @GetAnnotation methods read it back as a nullable Boolean under the same two
 * @KeyParam values. getInstance hands out the implementation StorageFactory provides for this
 * interface.
 */
package app.lib.common.store

import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.KeyParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam

/** Per-user switches by type ("work"): saved with a value, read without. */
interface SwitchStore {
    @SaveAnnotation
    fun switchStatus(@KeyParam uId: String, @KeyParam type: String, @SaveParam on: Boolean)

    @GetAnnotation
    fun switchStatus(@KeyParam uId: String, @KeyParam type: String): Boolean?

    @GetAnnotation
    fun get(@KeyParam uId: String, @KeyParam type: String): Boolean?

    companion object {
        fun getInstance(): SwitchStore = StorageFactory.getService(SwitchStore::class.java)
    }
}
