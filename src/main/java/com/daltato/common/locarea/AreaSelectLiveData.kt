/*
 * Holds the app-wide selected area as a lazily created singleton LiveData, seeded from JSON read
 * from NamedStringStore. Each non-null setValue writes a copy without children to the store before
 * observers are notified, so the stored JSON always follows the latest selection.
 */
package com.daltato.common.locarea

import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.daltato.common.storage.keyvalue.NamedStringStore
import com.daltato.utils.json.GsonUtil

class AreaSelectLiveData private constructor(areaHaveZone: AreaHaveZone?) : MutableLiveData<AreaHaveZone?>(areaHaveZone) {
    val current: AreaHaveZone
        get() {
            // With no value set, each call builds a new placeholder whose id is null and whose
            // name is "选择城市". It is never the same object twice, and its isAll is false.
            return super.getValue() ?: AreaHaveZone().apply {
                name = "选择城市"
            }
        }

    fun getSelectArea(): AreaHaveZone = current

    /** current under the names other callers use. */
    fun getCurrentOrDefault(): AreaHaveZone = current

    val currentOrDefault: AreaHaveZone
        @JvmName("currentOrDefaultValue") get() = current

    fun hasSavedZone(): Boolean {
        return loadSavedZone() != null
    }

    override fun setValue(value: AreaHaveZone?) {
        // A null value is ignored, so neither the stored JSON nor the live value changes.
        if (value == null) {
            return
        }
        NamedStringStore.store.put(GsonUtil.toJson(value.copyWithoutChildren()))
        super.setValue(value)
    }

    /**
     * Each call reads the store again. A parse failure is printed and returned as null, which
     * makes hasSavedZone false.
     */
    fun loadSavedZone(): AreaHaveZone? {
        return try {
            val areaHaveZone: AreaHaveZone? =
                GsonUtil.fromJson<AreaHaveZone?>(NamedStringStore.store.get(""), object : TypeToken<AreaHaveZone?>() {}.type)
            areaHaveZone
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls share one instance. If the stored value fails
         * to parse, the instance starts empty.
         */
        private val holder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val areaHaveZone = try {
                GsonUtil.fromJson<AreaHaveZone>(NamedStringStore.store.get(""), object : TypeToken<AreaHaveZone>() {}.type)
            } catch (e: Exception) {
                null
            }
            AreaSelectLiveData(areaHaveZone)
        }

        fun getInstance() = holder.value

        fun getLazyInstance() = getInstance()

        val instance: AreaSelectLiveData
            @JvmName("instanceValue") get() = getInstance()

        val lazyInstance: AreaSelectLiveData
            @JvmName("lazyInstanceValue") get() = getInstance()
    }
}
