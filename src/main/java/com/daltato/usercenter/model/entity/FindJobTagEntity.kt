/*
 * Represents a selectable job tag that displays its label_name and hands its id to list-joining
 * code through needAppend. It can be passed as a Parcelable, written as id then label_name and
 * read back in that order.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.base.model.entity.MultiSelectEntity
import com.base.util.ListUtils2
import com.base.widget.ShowItem

@Keep
class FindJobTagEntity(val id: String?, val label_name: String?) : MultiSelectEntity(),
    ListUtils2.AppendItem, ShowItem, Parcelable {
    override val showString: String? get() = label_name

    override fun needAppend(): String? = id

    /**
     * Identity rests on id alone, so two tags with the same id but different labels are equal, and
     * two tags whose ids are both null are equal too.
     */
    override fun equals(other: Any?): Boolean {
        if(other == null) return false
        return if (other is FindJobTagEntity) {
            other.id == id
        } else false
    }

    /**
     * Hashes only id, with null giving 0, so the result agrees with equals when tags are kept in
     * sets or maps.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(label_name)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindJobTagEntity> =
            object : Parcelable.Creator<FindJobTagEntity> {
                override fun createFromParcel(source: Parcel): FindJobTagEntity =
                    FindJobTagEntity(source)

                override fun newArray(size: Int): Array<FindJobTagEntity?> = arrayOfNulls(size)
            }
    }
}
