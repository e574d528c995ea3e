/*
 * Holds three string switches that decide whether novel content shows on the job list, the talent
 * detail page and the user page, and lets the object be passed through a Parcel.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.daltato.common.entity.BaseData

@Keep
data class FreeToLookNovelEntity(
    /** 找活列表 */
    val novel_switch_job_index: String?,

    /** 人才详情 */
    val novel_switch_job_resume_detail:String?,

    /** 我的页面 */
    val novel_switch_member_other: String?,
) : BaseData(), Parcelable {

    /**
     * Each of these getters is true only for the exact string "1", and null or any other value
     * gives false.
     */
    val isFindJobListShow: Boolean
        get() = "1" == this.novel_switch_job_index

    val isFindWorkerOrJobDetailShow: Boolean
        get() = "1" == this.novel_switch_job_resume_detail

    val isUserCenterShow: Boolean
        get() = "1" == this.novel_switch_member_other


    /**
     * Writes the three fields in declaration order, and createFromParcel reads them back in that
     * same order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.novel_switch_job_index)
        dest.writeString(this.novel_switch_job_resume_detail)
        dest.writeString(this.novel_switch_member_other)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FreeToLookNovelEntity> {
            override fun createFromParcel(parcel: Parcel): FreeToLookNovelEntity =
                FreeToLookNovelEntity(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<FreeToLookNovelEntity?> = arrayOfNulls(size)
        }
    }

}
