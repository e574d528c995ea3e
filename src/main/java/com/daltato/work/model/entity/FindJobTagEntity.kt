/*
 * Represents a selectable job tag that is shown by its label, appended by its id, and passed
 * between components as a Parcelable. Equality and hashing use only id, so two tags with the same
 * id but different labels count as one entry in sets, lists and selection checks.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.model.entity.MultiSelectEntity
import com.base.util.ListUtils2
import com.base.widget.ShowItem

class FindJobTagEntity(val id: String?, val label_name: String?) : MultiSelectEntity(),
    ListUtils2.AppendItem, ShowItem, Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    /**
     * Two tags whose ids are both null are equal, which matches hashCode returning 0 for a null
     * id.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        } else {
            return other is FindJobTagEntity && other.id == id
        }

    }

    override val showString: String?
        get() = label_name

    override fun needAppend(): String? = id

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(label_name)
    }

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
