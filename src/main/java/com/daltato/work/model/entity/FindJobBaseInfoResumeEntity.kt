/*
 * Holds an area id and an occupation id as a Parcelable. Both strings are written and read back in
 * one fixed order.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

data class FindJobBaseInfoResumeEntity(val area_id: String, val occupation_id: String) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel wrote them. Both are non-null, so a null read
     * for either one throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(area_id)
        parcel.writeString(occupation_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindJobBaseInfoResumeEntity> {
        override fun createFromParcel(parcel: Parcel): FindJobBaseInfoResumeEntity {
            return FindJobBaseInfoResumeEntity(parcel)
        }

        override fun newArray(size: Int): Array<FindJobBaseInfoResumeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
