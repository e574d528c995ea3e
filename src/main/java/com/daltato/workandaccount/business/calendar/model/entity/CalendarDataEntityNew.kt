/*
 * Carries a period's per-day calendar items and headline counts, and can be passed through an
 * Android Parcel. The parcel constructor and writeToParcel form one wire format whose field order
 * must match exactly, and the item list is nested through CalendarDataItemNew's own Parcelable
 * code.
 */
package com.daltato.workandaccount.business.calendar.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalendarDataEntityNew(
    val date: String?,
    val max_count_num: Int,
    val list: List<CalendarDataItemNew>?,
    val spot_work_num: Int,
    val contractor_num: Int,
    val short_time_workers_num: Int,
    val quantity_of_work_num: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        // a non-zero marker means a list follows: its size, then each item
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // An empty list round-trips as an empty list, not null, because the marker is still 1
            // with size 0.
            ArrayList<CalendarDataItemNew>(size).apply {
                repeat(size) {
                    add(CalendarDataItemNew.CREATOR.createFromParcel(parcel) as CalendarDataItemNew)
                }
            }
        } else {
            null
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
    ) {
    }

    /**
     * The write order must mirror the parcel constructor one-for-one, because Parcel values are
     * read back by position; reordering either side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeInt(max_count_num)
        // marker 1 with size and items, or 0 for a null list
        if (list != null) {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(spot_work_num)
        parcel.writeInt(contractor_num)
        parcel.writeInt(short_time_workers_num)
        parcel.writeInt(quantity_of_work_num)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unparceling finds this object through the static CREATOR field that this companion's name
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<CalendarDataEntityNew> {
        override fun createFromParcel(parcel: Parcel): CalendarDataEntityNew {
            return CalendarDataEntityNew(parcel)
        }

        override fun newArray(size: Int): Array<CalendarDataEntityNew?> {
            return arrayOfNulls(size)
        }
    }
}
