/*
 * Holds three server switches, each on only when its string is exactly "1". The class is
 * Parcelable so it can travel in Android Parcels. writeToParcel and createFromParcel must use the
 * same field order, or the switches get swapped.
 */
package com.daltato.common.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FreeToLookNovelEntity(
    val novel_switch_job_index: String?,
    val novel_switch_job_resume_detail: String?,
    val novel_switch_member_other: String?
) : BaseData(), Parcelable {
    // 值为"1"表示开关已打开
    val isFindJobListShow: Boolean
        get() = "1" == novel_switch_job_index

    /**
     * Same "1" rule as above; null or any other value reads as off.
     */
    val isFindWorkerOrJobDetailShow: Boolean
        get() = "1" == novel_switch_job_resume_detail

    val isUserCenterShow: Boolean
        get() = "1" == novel_switch_member_other

    /**
     * Writes only the three switch strings; errcode inherited from BaseData is not part of the
     * parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(novel_switch_job_index)
        parcel.writeString(novel_switch_job_resume_detail)
        parcel.writeString(novel_switch_member_other)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a Parcelable's creator by that field name.
     */
    companion object CREATOR : Parcelable.Creator<FreeToLookNovelEntity> {
        /**
         * Reads the strings back in the order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): FreeToLookNovelEntity {
            return FreeToLookNovelEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<FreeToLookNovelEntity?> {
            return arrayOfNulls(size)
        }
    }

}
