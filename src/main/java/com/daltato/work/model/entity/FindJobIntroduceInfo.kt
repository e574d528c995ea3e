/*
 * Holds the introduction fields of a find-job resume, a review status checked three ways, and an
 * optional tag list, and makes them all parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order. The tag list is framed by a presence flag and a count.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * @property experience [String] 工作经验
 * @property hometown [String] 户籍
 * @property hometown_id [String] 户籍
 * @property number_people [String] 期望用工量
 * @property check [String] 审核状态
 * @property type_str [String] 用工形式
 */
data class FindJobIntroduceInfo(
    val experience: String?,
    val hometown: String?,
    val hometown_id: String?,
    val number_people: String?,
    val prof_degree_str: String?,
    val prof_degree: String?,
    val check: String?,
    val tags: List<FindJobTagEntity>?,
    val type_str: String?,
    val experience_str: String?
) : Parcelable {
    /**
     * Every string here may be null, so the readString results are passed through unchecked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { flag ->
            if (flag != 0) {
                // Flag 1 means a list follows: first the count, then that many parcelables. A
                // written empty list comes back as an empty list, not null, because its flag is
                // still 1.
                val count = parcel.readInt()
                ArrayList<FindJobTagEntity>(count).also { list ->
                    for (i in 0 until count) {
                        // Tag entries load with this class's class loader, and a null entry throws
                        // here.
                        parcel.readParcelable<FindJobTagEntity>(FindJobIntroduceInfo::class.java.classLoader)!!.also {
                            list.add(it)
                        }
                    }
                }
            } else {
                null
            }
        },
        parcel.readString(),
        parcel.readString()
    )


    /**
     * Check values are "1" under review, "2" passed and "0" not passed. A null or any other value
     * makes all three checks false.
     */
    fun isChecking() = "1" == check


    fun isPass() = "2" == check


    fun isNotPass() = "0" == check


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(experience)
        parcel.writeString(hometown)
        parcel.writeString(hometown_id)
        parcel.writeString(number_people)
        parcel.writeString(prof_degree_str)
        parcel.writeString(prof_degree)
        parcel.writeString(check)
        // Writes 1 and the size before the tags, or only 0 for a null list. The constructor
        // depends on this framing.
        tags?.also {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { entity ->
                parcel.writeParcelable(entity, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(type_str)
        parcel.writeString(experience_str)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FindJobIntroduceInfo> {
        override fun createFromParcel(parcel: Parcel): FindJobIntroduceInfo {
            return FindJobIntroduceInfo(parcel)
        }

        override fun newArray(size: Int): Array<FindJobIntroduceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
