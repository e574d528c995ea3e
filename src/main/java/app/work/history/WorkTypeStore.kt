/*
 * Caches chosen work types as Gson JSON for each current user and type key. The interface's uId
 * parameters default to the current user's id, evaluated on every call, so the companion passes
 * only type and data. saveWorkTypes serialises a ListPickData list and getWorkTypes parses it
 * back; the other companion functions forward to these two or to the raw service calls.
 */
package app.work.history

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.GetParam
import com.daltato.storage.core.annotation.KeyParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam
import com.daltato.widget.work.ListPickData
import com.daltato.worknew.base.entity.WorkTypeEntity

interface WorkTypeStore {
    @SaveAnnotation
    fun save(@KeyParam uId: String = UserDataModel.getInstance().userId, @KeyParam type: String, @SaveParam data: String)
    @GetAnnotation
    fun query(@KeyParam uId: String = UserDataModel.getInstance().userId, @KeyParam type: String, @GetParam default: String = ""): String?

    companion object {
        val service: WorkTypeStore
            get() =
                StorageFactory.getService(WorkTypeStore::class.java)

        fun getWorkTypes(type: String?): List<ListPickData> {
            // A null type returns an empty list before the service is queried, and an empty or
            // missing entry does the same without reaching Gson.
            type ?: return emptyList()

            val json = service.query(type = type)
            if (json.isNullOrEmpty()) {
                return ArrayList()
            }
            // The TypeToken keeps the element type at run time, so Gson builds WorkTypeEntity
            // objects rather than generic maps.
            val typeToken = object : TypeToken<List<WorkTypeEntity>>() {}.type
            return Gson().fromJson(json, typeToken)
        }

        fun getInstance() = this

        /** The store under the names other callers use (provider.getInstance().save(key, value)). */
        val provider get() = this

        // Stores the string as given, with no JSON conversion, unlike the list overload below.
        fun save(key: String, value: String) = service.save(type = key, data = value)

        fun save(key: String, selected: List<ListPickData>) = saveWorkTypes(key, selected)

        fun get(key: String?): List<ListPickData> = getWorkTypes(key)

        fun getKey(key: String?): List<ListPickData> = getWorkTypes(key)

        fun getCachedWorkTypes(type: String?): List<ListPickData> = getWorkTypes(type)

        fun getWorkTypeJson(key: String): String? = service.query(type = key)

        fun saveWorkTypes(type: String, selected: List<ListPickData>) {
            service.save(type = type, data = Gson().toJson(selected))
        }
    }

}
