/*
 * Makes a date and its optional list of calendar items passable through a Parcel. writeToParcel
 * writes the date, then a presence flag, then the size and each item, and the creator must read
 * them back in exactly that order.
 */
package com.daltato.workandaccount.business.calendar.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CalendarDataEntity(
        val date: String?,
        val list: MutableList<CalendarDataItem>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        // A lone 0 flag marks a null list, so a null list and an empty list stay distinct when
        // read back.
        if (list!=null){
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel,0)
            }
        }else{
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalendarDataEntity> = CalendarDataCreator()
    }

    class CalendarDataCreator : Parcelable.Creator<CalendarDataEntity> {
        override fun createFromParcel(parcel: Parcel): CalendarDataEntity
                = CalendarDataEntity(
                parcel.readString(),
                if (parcel.readInt()!=0)
                    parcel.readInt().let {size->
                        ArrayList<CalendarDataItem>(size).apply{
                            for (i in 0 until size){
                                // Each item is read by CalendarDataItem's creator, which has to
                                // consume exactly what that item's writeToParcel wrote.
                                add(CalendarDataItem.CREATOR.createFromParcel(parcel) as CalendarDataItem)
                            }
                        }
                    }
                else null
        )


        override fun newArray(size: Int): Array<CalendarDataEntity?> = arrayOfNulls(size)
    }
}
