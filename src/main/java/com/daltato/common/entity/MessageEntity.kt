/*
 * Carries an app version string and several message counters between components through
 * Parcelable. Both sides of the parcel use a fixed layout of one string followed by five ints. The
 * Parcel constructor and writeToParcel must list them in the same order.
 */
package com.daltato.common.entity

import android.os.Parcel
import android.os.Parcelable

class MessageEntity(
    val appVersion: String? = "",
    val canSignIn: Int = 0,        //是否可以签到
    val jobNumber: Int = 0,        //平台新工单数量
    val messageNumber: Int = 0,    //消息总数量
    val job_view_count: Int = 0,   //浏览职位消息
    val resume_view_count: Int = 0 //浏览简历消息
) : Parcelable {
    /**
     * Fields are read in declaration order. A null string read back replaces the "" default, which
     * fits the nullable appVersion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appVersion)
        parcel.writeInt(canSignIn)
        parcel.writeInt(jobNumber)
        parcel.writeInt(messageNumber)
        parcel.writeInt(job_view_count)
        parcel.writeInt(resume_view_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MessageEntity> {
        override fun createFromParcel(parcel: Parcel): MessageEntity {
            return MessageEntity(parcel)
        }

        override fun newArray(size: Int): Array<MessageEntity?> {
            return arrayOfNulls(size)
        }
    }
}
