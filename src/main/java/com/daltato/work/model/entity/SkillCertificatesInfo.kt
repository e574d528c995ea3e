/*
 * Describes one certificate entry. Its review state is held in check, and three getters map that
 * value to checking, not passed and passed. The whole record is written to a Parcel and rebuilt
 * from it, field by field, in declaration order.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

data class SkillCertificatesInfo(
        val certificate_time: String?,
        val check: String? = "1",
        val fail_case: String?,
        val id: String?,
        val image: List<String>?,
        val images: List<String>?,
        val name: String?,
        val resume_uuid: String?,
        val sort_flag: String?,
        val time: String?,
        val user_uuid: String?,
        val uuid: String?
) : Parcelable {
        /**
         * The three getters test different values, so at most one of them is true. If check is
         * null or holds any other value, all three are false.
         */
        val isChecking: Boolean
                get() {
                        return check == "1"
                }

        val isNotPass: Boolean
                get() {
                        return check == "0"
                }

        val isPass: Boolean
                get() {
                        return check == "2"
                }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(this.certificate_time)
                dest.writeString(this.check)
                dest.writeString(this.fail_case)
                dest.writeString(this.id)
                // The lists are written with writeStringList and read back with
                // createStringArrayList. A null list comes back as null and an empty list comes
                // back empty.
                dest.writeStringList(this.image)
                dest.writeStringList(this.images)
                dest.writeString(this.name)
                dest.writeString(this.resume_uuid)
                dest.writeString(this.sort_flag)
                dest.writeString(this.time)
                dest.writeString(this.user_uuid)
                dest.writeString(this.uuid)
        }

        /**
         * The reads must follow the order of writeToParcel. The check value read from the Parcel
         * replaces the "1" default, even when it is null.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList(),
                source.createStringArrayList(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        companion object {
                // This is a mutable var on the companion object, so one change applies to every
                // reader in the process.
                var MAX_COUNT = 3

                @JvmField
                val CREATOR: Parcelable.Creator<SkillCertificatesInfo> = object : Parcelable.Creator<SkillCertificatesInfo> {
                        override fun createFromParcel(source: Parcel): SkillCertificatesInfo {
                                return SkillCertificatesInfo(source)
                        }

                        override fun newArray(size: Int): Array<SkillCertificatesInfo?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
