/*
 * Holds complaint permission, a tip message and a time-over flag, and supports Parcelable. Only
 * show_complain is mutable. setCanComplained and setComplained switch it between "1" and "0", and
 * isCanComplain reads that value.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable

class ShowComplain(
    var show_complain: String?,
    val tips_message: String?,
    val not_complain: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowComplain> =
            object : Parcelable.Creator<ShowComplain> {
                override fun createFromParcel(source: Parcel): ShowComplain = ShowComplain(source)
                override fun newArray(size: Int): Array<ShowComplain?> = arrayOfNulls(size)
            }
    }

    /**
     * Only "1" reads as true; null or any other value gives false.
     */
    val isCanComplain: Boolean get() = show_complain == "1"
    val isTimeOver: Boolean get() = not_complain == "1"

    /**
     * The read order must match the write order in writeToParcel.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
    )


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(show_complain)
        dest.writeString(tips_message)
        dest.writeString(not_complain)
    }

    fun setCanComplained() {
        this.show_complain = "1"
    }

    fun setComplained() {
        this.show_complain = "0"
    }
}
