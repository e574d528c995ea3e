/*
 * Wraps a timestamp and a flag named for network time, defaulting to 0L and true. It round-trips
 * them through a Parcel as a long followed by an int of 1 or 0.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MarkTime(
    var time: Long = 0L,
    var isNetTime: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkTime> = MarkTimeCreator()
    }

    class MarkTimeCreator : Parcelable.Creator<MarkTime> {
        override fun createFromParcel(parcel: Parcel): MarkTime {
            return MarkTime(
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MarkTime?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order must match MarkTimeCreator: the long goes first, then the flag int.
        parcel.writeLong(time)
        parcel.writeInt(if (isNetTime) 1 else 0)
    }
}
