/*
 * Pairs a day with its business-type text and flattens both into a Parcel as two strings.
 */
package com.daltato.workandaccount.business.calendar.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalendarDataItem(
    val day: String?,
    val business_types: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    /**
     * The parcel constructor reads these back in this order, so day must stay first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(business_types)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarDataItem> {
        override fun createFromParcel(parcel: Parcel): CalendarDataItem {
            return CalendarDataItem(parcel)
        }

        override fun newArray(size: Int): Array<CalendarDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
