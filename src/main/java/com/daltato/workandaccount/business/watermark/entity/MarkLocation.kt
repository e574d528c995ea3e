/*
 * Stores a place for a picture watermark and flattens it into a Parcel as three strings, two
 * doubles and a boolean written as 1 or 0. MarkLocationCreator reads them back in the same order.
 * It reads all three strings with !!, which holds because the writer only stores non-null
 * properties.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 添加图片水印时保存的位置信息
 */
@Keep
data class MarkLocation(
    var district: String,
    var address: String,
    var longitude: Double,
    var latitude: Double,
    var isEditAddress: Boolean = true,
    var poiId: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkLocation> = MarkLocationCreator()
    }

    class MarkLocationCreator : Parcelable.Creator<MarkLocation> {
        override fun createFromParcel(parcel: Parcel): MarkLocation {
            return MarkLocation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readInt() != 0,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MarkLocation?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(district)
        parcel.writeString(address)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        // The boolean is stored as an int, so true goes out as 1 and any nonzero value reads back
        // as true.
        parcel.writeInt(if (isEditAddress) 1 else 0)
        parcel.writeString(poiId)
    }
}
