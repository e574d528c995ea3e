package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

// @Parcelize needs the parcelize compiler plugin, which the Maven build cannot load: its members are written out.
data class FindJobBaseInfoEntity(
    val top_data: FindJobSetTopInfo?, //置顶信息，没有则返回null
    val resume_data: FindJobBaseInfoResumeEntity?//找活信息
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(FindJobSetTopInfo::class.java.classLoader),
        parcel.readParcelable(FindJobBaseInfoResumeEntity::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(top_data, flags)
        parcel.writeParcelable(resume_data, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FindJobBaseInfoEntity> {
        override fun createFromParcel(parcel: Parcel) = FindJobBaseInfoEntity(parcel)
        override fun newArray(size: Int): Array<FindJobBaseInfoEntity?> = arrayOfNulls(size)
    }
}
