/*
 * Holds city, province, work type, job id and phone values, and makes them Parcelable so they can
 * travel between components. Strings go straight into the parcel, but the nullable job_id needs a
 * flag int before it. The two code/text pairs, occ with occ_txt and provinces_id with
 * provinces_txt, can be turned into SelectTypeEntity objects for selection code.
 */
package com.daltato.common.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class QuickReleaseFindJobInfo(
    val city_id: String?,
    val city_txt: String?,
    val job_id: Int?,
    val occ: String?,
    val occ_txt: String?,
    val provinces_id: String?,
    val provinces_txt: String?,
    val tel: String?
) : BaseData(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // a leading flag of 1 marks a present job_id
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(city_id)
        parcel.writeString(city_txt)
        // writeInt cannot hold null, so a flag int comes first. job_id 5 writes 1 then 5, while
        // null writes only 0. The reader takes a second int only after a nonzero flag, which keeps
        // the following strings aligned.
        if (job_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(job_id)
        } else {
            parcel.writeInt(0)
        }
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

    /**
     * 工种信息
     */
    fun getWorkTypeInfo(): SelectTypeEntity {
        // A null occ or occ_txt becomes an empty string, so the id and name are set to non-null
        // values.
        return SelectTypeEntity().also {
            it.id = occ.orEmpty()
            it.name = occ_txt.orEmpty()
        }
    }

    /**
     * 地区信息
     */
    fun getAreaInfo(): SelectTypeEntity {
        return SelectTypeEntity().also {
            it.id = provinces_id.orEmpty()
            it.name = provinces_txt.orEmpty()
        }
    }
}
