/*
 * Find-job list item that carries a resume uuid, viewing hints and a view flag. It is made
 * parcelable by writing its five fields in a fixed order, which the Parcel constructor reads back
 * through CREATOR.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

import com.daltato.worknew.findjob.entity.FindJobListInfo

/**
 * @property resume_uuid [String] 找工作uuid
 * @property show_tips [String] 等于0时可查看
 */
class FindJobCollectInfo(
    val resume_uuid: String,
    val show_tips: String,
    val check_tips_string: String?,
    val is_view: Int,
    val view_msg: String?
) : FindJobListInfo() {

    /**
     * The order must match writeToParcel. The first two strings are non-null, so a null read for
     * either one throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Only the exact text "0" counts as viewable; any other value returns false.
     */
    fun isCanLook() = show_tips == "0"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resume_uuid)
        parcel.writeString(show_tips)
        parcel.writeString(check_tips_string)
        parcel.writeInt(is_view)
        parcel.writeString(view_msg)
    }

    companion object CREATOR : Parcelable.Creator<FindJobCollectInfo> {
        override fun createFromParcel(parcel: Parcel): FindJobCollectInfo {
            return FindJobCollectInfo(parcel)
        }

        override fun newArray(size: Int): Array<FindJobCollectInfo?> {
            return arrayOfNulls(size)
        }
    }
}
