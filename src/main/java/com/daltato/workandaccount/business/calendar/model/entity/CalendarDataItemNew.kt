/*
 * Holds one record of a day string, an int rest flag, an overtime string, a nullable list of int
 * business types and a nullable list of display strings, and lets Android pass it through a
 * Parcel. writeToParcel and the nested creator must handle the fields in the same order, because
 * Parcel data carries no field names. The business type list is written by hand with a presence
 * flag in front of it.
 */
package com.daltato.workandaccount.business.calendar.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalendarDataItemNew(val day: String?, val is_rest: Int, val overtime: String?, val business_type: List<Int>?,
                               val show_data: List<String>?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly. Reordering one side shifts every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeInt(is_rest)
        parcel.writeString(overtime)
        // Presence flag, then size and items
        val types = business_type
        // Encoding example: [3, 5] is written as 1, 2, 3, 5, and null is written as a single 0.
        if (types != null) {
            parcel.writeInt(1)
            parcel.writeInt(types.size)
            for (type in types) {
                parcel.writeInt(type)
            }
        } else {
            parcel.writeInt(0)
        }
        // Parcel.writeStringList marks a null list itself, and createStringArrayList on the
        // reading side turns that mark back into null.
        parcel.writeStringList(show_data)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDataItemNew> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CalendarDataItemNew> {
        override fun createFromParcel(source: Parcel): CalendarDataItemNew {
            val day = source.readString()
            val isRest = source.readInt()
            val overtime = source.readString()
            val businessType: ArrayList<Int>?
            if (source.readInt() != 0) {
                var size = source.readInt()
                businessType = ArrayList(size)
                while (size != 0) {
                    businessType.add(source.readInt())
                    size--
                }
            } else {
                businessType = null
            }
            return CalendarDataItemNew(
                    day,
                    isRest,
                    overtime,
                    businessType,
                    source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CalendarDataItemNew?> {
            return arrayOfNulls(size)
        }

    }

}
