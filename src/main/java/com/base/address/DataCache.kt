/*
 * Abstract recent-items cache for one tag, stored as a single JSON row through cacheDao and
 * mirrored into LiveData. The constructor decodes the first stored row for the tag. addItem lets
 * the subclass decide, through shouldInsert and isUpdatable, whether the list is written. clear
 * deletes the known rows and posts the tag on clearEvent. The LiveData value is set synchronously,
 * so the constructor, addItem and clear must run on the main thread.
 */
package com.base.address

import androidx.lifecycle.MutableLiveData
import com.base.util.db.AppDatabase
import com.base.util.db.CacheEntity
import com.base.util.net.JsonUtils
import com.daltato.common.UserManager
import com.daltato.scafold.live.UnPeekLiveData
import java.lang.reflect.Type

abstract class DataCache<T>(private val dataTag: String, private val maxSize: Int, dataType: Type): Any() {
    private val liveData = MutableLiveData<List<T>>()
    private val clearEvent = UnPeekLiveData<String>()
    /**
     * -1 means no row exists yet, so the next write inserts instead of updating.
     */
    private var currentId = -1
    private var cachedRecords: List<CacheEntity> = ArrayList()
    private var items: MutableList<T> = ArrayList()

    /**
     * The default cap keeps the four newest items.
     */
    constructor(dataTag: String, dataType: Type) : this(dataTag, 4, dataType)

    companion object {}

    init {
        val records = AppDatabase.getInstance().cacheDao().queryByTag(dataTag)
        if (records != null && !records.isEmpty()) {
            // Only the first row's data is decoded, but every row is kept so that clear can delete
            // them all.
            items = JsonUtils.fromJson2<MutableList<T>>(records[0].data, dataType)
            cachedRecords = records
            currentId = records[0].id
        } else {
            items = ArrayList()
        }
        notifyChanged()
    }

    fun getLiveData(): MutableLiveData<List<T>> {
        return liveData
    }

    abstract fun shouldInsert(item: T?, items: List<T>): Boolean

    /**
     * With the default false, an item that shouldInsert rejects is dropped and nothing is written.
     */
    open fun isUpdatable(item: T?, items: List<T>): Boolean {
        return false
    }

    fun clear() {
        if (cachedRecords.isNotEmpty()) {
            for (record in cachedRecords) {
                AppDatabase.getInstance().cacheDao().delete(record)
            }
        }
        items.clear()
        clearEvent.setValue(dataTag)
        notifyChanged()
        // Resetting the id makes the next addItem insert a fresh row.
        currentId = -1
    }


    fun addItem(item: T) {

        var currentItems = items
        if (shouldInsert(item, currentItems)) {
            currentItems.add(0, item)

            // For example, with maxSize 4 and items [a, b, c, d], adding e gives [e, a, b, c, d].
            // That is size 5, so it is cut to [e, a, b, c].
            if (currentItems.size > maxSize) {
                currentItems = currentItems.subList(0, maxSize)
            }
        } else if (!isUpdatable(item, currentItems)) {
            return
        }


        val record = CacheEntity()
        record.uid = UserManager.getInstance().uid
        record.dataTag = dataTag
        record.data = JsonUtils.toPrettyJson(currentItems)
        // The first write stores the id that insert returns, and every later write updates that
        // same row.
        if (currentId == -1) {
            currentId = AppDatabase.getInstance().cacheDao().insert(record).toInt()
            record.id = currentId
            cachedRecords = cachedRecords + record
        } else {
            record.id = currentId
            AppDatabase.getInstance().cacheDao().update(record)
        }

        items = currentItems
        notifyChanged()
    }

    fun notifyChanged() {
        liveData.value = items
    }
}
