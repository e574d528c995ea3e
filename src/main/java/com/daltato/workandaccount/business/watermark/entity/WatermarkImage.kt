/*
 * Carries a time and a file path through an Android Parcel. writeToParcel writes the long and then
 * the string, and the creator reads them back in that order.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WatermarkImage(val time: Long, val path: String) : Parcelable {
    class WatermarkImageCreator : Parcelable.Creator<WatermarkImage> {
        override fun createFromParcel(parcel: Parcel): WatermarkImage {
            // The !! throws if the parcel holds a null string where the path should be.
            return WatermarkImage(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WatermarkImage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(time)
        parcel.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkImage> = WatermarkImageCreator()
    }
}
