/*
 * Describes a record note with optional status time, income, expense and calendar data, plus a
 * mutable isSelect flag, and can be passed between Android components as a Parcelable.
 * writeToParcel and RecordNoteParcelCreator form a pair: each nullable Long or nested object is
 * preceded by an int marker, 1 for present and 0 for absent. The reader must consume fields in
 * exactly the writer's order. Adding, removing or reordering a field on one side without the other
 * shifts every later read.
 */
package com.daltato.workandaccount.business.workandaccount.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.daltato.workandaccount.business.calendar.model.entity.CalendarDataEntity

@Keep
class RecordNoteEntity(
        val id: String?,
        var name: String?,
        val identity: Int,
        val status: String?,
        val fee_switch: Int = 0,
        val status_time: Long?,
        val income: String?,
        val expend: String?,
        val calender: CalendarDataEntity?,
        val business_today: Int,
        var isSelect: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecordNoteEntity> = RecordNoteParcelCreator()
    }

    class RecordNoteParcelCreator : Parcelable.Creator<RecordNoteEntity> {
        override fun createFromParcel(parcel: Parcel): RecordNoteEntity {
            return RecordNoteEntity(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    identity = parcel.readInt(),
                    status = parcel.readString(),
                    fee_switch = parcel.readInt(),
                    status_time = if (parcel.readInt() != 0) {
                        parcel.readLong()
                    } else null,
                    income = parcel.readString(),
                    expend = parcel.readString(),
                    calender = if (parcel.readInt() != 0)
                        CalendarDataEntity.CREATOR.createFromParcel(parcel)
                    else null,
                    business_today = parcel.readInt(),
                    isSelect = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out RecordNoteEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(identity)
        parcel.writeString(status)
        parcel.writeInt(fee_switch)
        // writeLong returns Unit, which is non-null, so the elvis branch runs only when
        // status_time is null.
        status_time?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeString(income)
        parcel.writeString(expend)
        calender?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeInt(business_today)
        parcel.writeInt(if (isSelect) 1 else 0)

    }


}
