/*
 * Keeps a search history of unique, non-empty strings, where a repeated search moves to the front.
 * Each candidate is checked by shouldInsert, and isUpdatable reorders the shared list in place.
 */
package com.daltato.work.search

import com.base.address.DataCache
import com.base.util.ListUtils2
import com.daltato.utils.text.TextHelper
import java.lang.reflect.Type

class SearchHistoryHelper(private val key: String, dataTag: String, max: Int, typeToken: Type):
    DataCache<String>(dataTag, max, typeToken){
    /**
     * Always returns true, after moving any existing match to index 0.
     */
    override fun isUpdatable(data: String?, items: List<String>): Boolean {
        // DataCache hands over its own mutable list.
        val list = items as MutableList<String>
        val index = list.indexOf(data)
        if (index != -1) {
            list.removeAt(index)
            list.add(0, data!!)
        }
        return true
    }

    override fun shouldInsert(data: String?, list: List<String>): Boolean {
        if (!TextHelper.isNonEmpty(data)) {
            return false
        }
        if (!ListUtils2.isEmpty(list)) {
            for (i in list.indices) {
                if (list[i] == data) return false
            }
        }
        return true
    }
}
