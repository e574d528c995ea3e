/*
 * Holds one skill certificate record and makes it Parcelable so it can travel in an Android
 * Parcel, with a review state kept in check. The Parcel constructor reads fields in the same order
 * writeToParcel writes them: strings throughout, except two string lists in the fifth and sixth
 * positions. CREATOR builds instances through that constructor. The helpers map check to not
 * passed, checking or passed.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SkillCertificatesInfo(
    val certificate_time: String?,
    val check: String? = "1",
    val fail_case: String?,
    val id: String?,
    val image: MutableList<String>?,
    val images: MutableList<String>?,
    val name: String?,
    val resume_uuid: String?,
    val sort_flag: String?,
    val time: String?,
    val user_uuid: String?,
    val uuid: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel field for field; swapping any two would shift every later
     * value into the wrong property.
     */
    constructor(source: Parcel) : this(
        source.readString(), source.readString(), source.readString(), source.readString(),
        source.createStringArrayList(), source.createStringArrayList(), source.readString(),
        source.readString(), source.readString(), source.readString(), source.readString(), source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillCertificatesInfo> = object : Parcelable.Creator<SkillCertificatesInfo> {
            override fun createFromParcel(source: Parcel): SkillCertificatesInfo {
                return SkillCertificatesInfo(source)
            }

            override fun newArray(size: Int): Array<SkillCertificatesInfo?> {
                return arrayOfNulls(size)
            }
        }

        var MAX_COUNT = 3
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(certificate_time)
            writeString(check)
            writeString(fail_case)
            writeString(id)
            writeStringList(image)
            writeStringList(images)
            writeString(name)
            writeString(resume_uuid)
            writeString(sort_flag)
            writeString(time)
            writeString(user_uuid)
            writeString(uuid)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    //    0:审核不通过 1：待审核 2审核通过

    fun isNotPass() = check == "0"

    /**
     * Only "1" counts as checking; a null check makes all three helpers return false. Leaving
     * check out of the constructor gives "1", so a new instance counts as checking.
     */
    fun isChecking() = check == "1"

    fun isPass() = check == "2"
}
