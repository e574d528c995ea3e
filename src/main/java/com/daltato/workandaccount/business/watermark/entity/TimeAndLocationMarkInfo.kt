/*
 * Holds the time and location watermark's remark text and its show flag, and passes them between
 * Android components as a Parcelable: the string is written first, then the flag as a 1 or 0 int.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @description:时间定位水印
 */
@Keep
data class TimeAndLocationMarkInfo(
    var remarkName: String = "",//备注
    var isShowRemark: Boolean = false, //是否显示备注
    ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remarkName)
        parcel.writeInt(if (isShowRemark) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TimeAndLocationMarkInfo> {
        /**
         * Must read the string before the int to match writeToParcel, and any nonzero int becomes
         * true; the !! holds because remarkName is non-nullable.
         */
        override fun createFromParcel(parcel: Parcel): TimeAndLocationMarkInfo {
            return TimeAndLocationMarkInfo(
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<TimeAndLocationMarkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
