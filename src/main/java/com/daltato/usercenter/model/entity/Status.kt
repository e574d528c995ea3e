/*
 * Carries two tip strings and parcels them as show_tips, then check_tips_string, the same order
 * the Parcel constructor reads them. Because show_tips is private, callers only see it through
 * isNeedShowChekingTag.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Status(private val show_tips: String?, val check_tips_string: String?) : Parcelable {
    constructor(source: Parcel) : this(source.readString(), source.readString())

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
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(show_tips)
            writeString(check_tips_string)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when show_tips equals "1"; null or any other value gives false.
     */
    fun isNeedShowChekingTag() = "1" == show_tips

}
