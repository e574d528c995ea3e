/*
 * Keeps a most-recent-first keyword list for each current user and uid, saved as a Gson JSON array
 * under userId followed by uid. saveKeyword reads the list through getKeywords, puts the keyword
 * first without duplicates, caps the size at max and writes it back; deleteKeyword drops the whole
 * list.
 */
package app.work.history

import com.google.gson.Gson
import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.core.annotation.DeleteAnnotation
import com.daltato.storage.core.annotation.GetAnnotation
import com.daltato.storage.core.annotation.KeyParam
import com.daltato.storage.core.annotation.SaveAnnotation
import com.daltato.storage.core.annotation.SaveParam

interface UserKeywordStore {
    @SaveAnnotation
    fun save(@KeyParam key: String, @SaveParam data: String)

    @GetAnnotation
    fun get(@KeyParam key: String): String?

    @DeleteAnnotation
    fun delete(@KeyParam key: String)


    companion object {

        val service: UserKeywordStore
            get() =
                StorageFactory.getService(UserKeywordStore::class.java)

        fun deleteKeyword(uid: String) {
            service.delete(UserDataModel.getInstance().userId + uid)
        }

        /** saveKeyword / deleteKeyword under the names other callers use. */
        fun addKeyword(uid: String, keyword: String) = saveKeyword(uid, keyword)

        fun clear(uid: String) = deleteKeyword(uid)

        fun getKeywords(uid: String): MutableList<String> {
            val json = service.get(UserDataModel.getInstance().userId + uid)
            // A missing or empty entry gives a fresh mutable list, which saveKeyword then fills.
            if (json.isNullOrEmpty()) {
                return ArrayList()
            }
            return Gson().fromJson<MutableList<String>>(json, MutableList::class.java)
        }

        fun saveKeyword(uid: String, keyword: String, max: Int = 6) {
            if (keyword.isEmpty()) {
                return
            }
            val list = getKeywords(uid)
            // Removing an existing copy first moves a repeated keyword to the front. For example,
            // with max 6 and six stored, a new keyword drops the last one and the list stays at
            // six, while re-adding a stored keyword drops nothing.
            list.remove(keyword)
            if (list.size >= max) {
                list.removeAt(list.size - 1)
            }
            list.add(0, keyword)
            service.save(
                UserDataModel.getInstance().userId + uid,
                Gson().toJson(list)
            )
        }
    }
}
