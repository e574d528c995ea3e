/*
 * Carries a show-tips flag and a tip text. Only the flag gets a boolean check, and both strings go
 * through a Parcel.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Status(
        private val show_tips: String?,//     0:不显示 1:显示
        val check_tips_string: String? //文案提示
) : Parcelable {

    fun isNeedShowChekingTag(): Boolean {
        // Only the exact string "1" gives true. A null or any other value gives false.
        return "1" == show_tips
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.show_tips)
        dest.writeString(this.check_tips_string)
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = object : Parcelable.Creator<Status> {
            override fun createFromParcel(source: Parcel): Status {
                return Status(source)
            }

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }
}
