/*
 * Wraps three string flags as booleans, each true only for exactly "1". It parcels them as three
 * strings in constructor order.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

data class Operation(
    private val status: String?, private val is_collect: String?,
    private val is_zan: String?
) : Parcelable {

    val isCollect: Boolean
        get() = "1" == is_collect

    val isSelfInfo: Boolean
        get() = "1" == status

    val isThumb: Boolean
        get() = "1" == is_zan

    class Creator : Parcelable.Creator<Operation> {
        /**
         * Reads the strings back in the same order writeToParcel writes them; reordering either
         * side would swap flags.
         */
        override fun createFromParcel(parcel: Parcel): Operation = with(parcel) {
            Operation(readString(), readString(), readString())
        }

        override fun newArray(size: Int): Array<Operation?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(status)
            writeString(is_collect)
            writeString(is_zan)
        }
    }
}
