/*
 * Per-user string values kept in key-value storage. StorageFactory turns this interface into a
 * service whose save, get and delete methods are marked by annotations. The companion helpers
 * build each key by putting the current user's uid in front of a fixed suffix, so each account
 * reads and writes its own values. Reads fall back to "3" when nothing is stored.
 */
package com.daltato.workandaccount.business.exp.key

import androidx.annotation.Keep
import com.daltato.common.UserDataModel
import com.daltato.storage.StorageFactory
import com.daltato.storage.kv.annotation.DeleteAnnotation
import com.daltato.storage.kv.annotation.GetAnnotation
import com.daltato.storage.kv.annotation.GetParam
import com.daltato.storage.kv.annotation.KeyParam
import com.daltato.storage.kv.annotation.SaveAnnotation
import com.daltato.storage.kv.annotation.SaveParam
import com.daltato.utils.ext.logWithTag

@Keep
interface PresentExpKey {

    companion object {

        fun createKey(): PresentExpKey
                = StorageFactory
            .getService(PresentExpKey::class.java)

        /**
         * Example: with uid 42 this reads key "42KEY_IS_PRESENT_EXP"; when no value has been saved
         * the result is "3".
         */
        fun getIsPresentExp(): String
                = createKey()
            .get("${UserDataModel.getInstance().getUid()}KEY_IS_PRESENT_EXP", "3")


        /**
         * Writes under the same uid-prefixed key that getIsPresentExp reads.
         */
        fun setIsPresentExp(value:String)
                = createKey()
            .save("${UserDataModel.getInstance().getUid()}KEY_IS_PRESENT_EXP", value)

        fun getHomeIsShowIcon(): String {
                // Uses the same uid-prefixed key scheme with its own suffix and the same "3"
                // default; the value read is logged before it is returned.
                val getIconValue =  createKey().get("${UserDataModel.getInstance().getUid()}KEY_HOME_IS_SHOW_PRESENT_EXP", "3")
            logWithTag(this, "*****", "getHomeIsShowIcon:${getIconValue}")
                return getIconValue
        }

        fun setHomeIsShowIcon(value:String){
            // Writes the key that getHomeIsShowIcon reads, so for this uid that method then
            // returns the value saved here.
            createKey().save("${UserDataModel.getInstance().getUid()}KEY_HOME_IS_SHOW_PRESENT_EXP", value)
            logWithTag(this, "*****", "setHomeIsShowIcon:${value}")
        }

    }

    @SaveAnnotation
    fun save(@KeyParam workNoteId: String, @SaveParam value: String)

    @GetAnnotation
    fun get(@KeyParam workNoteId: String, @GetParam default: String): String

    @DeleteAnnotation
    fun delete(@KeyParam workNoteId: String)

}
