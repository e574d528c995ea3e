/*
 * Packs the filters of a statistics query into a Parcelable. writeToParcel and createFromParcel
 * must keep the same field order, because Parcel reads are positional. Nullable show and
 * recordType are written as a presence flag followed by the value, while strings rely on Parcel's
 * own null handling.
 */
package com.daltato.workandaccount.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 统计参数实体类
 * @property show 是否显示
 * @property noteId 记账本id
 * @property noteName 记账本名称
 * @property recordType 记录类型
 * @property workerId 员工id
 * @property workerName 员工名称
 * @property startTime 开始时间
 * @property endTime 结束时间
 */
@Keep
data class StatisticalParamsEntity(val show: Boolean? = false, val noteId: String?, val noteName: String?, val recordType: Int? = 1, val busType: String? = "", val bookType: String? = "", val hasNote: Boolean = false, val workerId: String? = "", val workerName: String? = "", val startTime: String? = "", val endTime: String? = "") : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only the flag 0; otherwise 1 then the value, so show=false becomes
        // 1,0.
        if (show == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (show) 1 else 0)
        }
        parcel.writeString(noteId)
        parcel.writeString(noteName)
        if (recordType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recordType)
        }
        parcel.writeString(busType)
        parcel.writeString(bookType)
        // hasNote is non-null, so it needs no presence flag.
        parcel.writeInt(if (hasNote) 1 else 0)
        parcel.writeString(workerId)
        parcel.writeString(workerName)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
    }

    companion object CREATOR : Parcelable.Creator<StatisticalParamsEntity> {
        override fun createFromParcel(parcel: Parcel): StatisticalParamsEntity {
            // Arguments are read left to right in write order; when a flag reads 0 the value read
            // is skipped, matching what writeToParcel wrote.
            return StatisticalParamsEntity(if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StatisticalParamsEntity?> {
            return arrayOfNulls(size)
        }
    }

}
