/*
 * Carries eight fields between Android components as a Parcelable and turns its id/text pairs into
 * SelectTypeEntity objects. The parcel constructor and writeToParcel must keep the same field
 * order, because Parcel values are read back by position. CREATOR is what Android calls to rebuild
 * single instances and arrays.
 */
package com.base.model.entity

import android.os.Parcel
import android.os.Parcelable

data class QuickReleaseFindJobInfo(
        val city_id: String,
        val city_txt: String,
        val job_id: Int,
        val occ: String,
        val occ_txt: String,
        val provinces_id: String,
        val provinces_txt: String,
        val tel: String) : Parcelable {

    /**
     * Pairs provinces_id with provinces_txt; city_id and city_txt are not used here.
     */
    fun getAreaInfo(): SelectTypeEntity {
        var areaInfo = SelectTypeEntity()
        areaInfo.id = provinces_id
        areaInfo.name = provinces_txt
        return areaInfo
    }

    /**
     * Uses occ as the id and occ_txt as the display name.
     */
    fun getWorkTypeInfo(): SelectTypeEntity {
        var workType = SelectTypeEntity()
        workType.id = occ
        workType.name = occ_txt
        return workType
    }

    /**
     * Each string read uses !!, so a null string in the parcel throws NullPointerException and no
     * instance is built.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city_id)
        parcel.writeString(city_txt)
        parcel.writeInt(job_id)
        parcel.writeString(occ)
        parcel.writeString(occ_txt)
        parcel.writeString(provinces_id)
        parcel.writeString(provinces_txt)
        parcel.writeString(tel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickReleaseFindJobInfo> {
        override fun createFromParcel(parcel: Parcel): QuickReleaseFindJobInfo {
            return QuickReleaseFindJobInfo(parcel)
        }

        override fun newArray(size: Int): Array<QuickReleaseFindJobInfo?> {
            return arrayOfNulls(size)
        }
    }

}
