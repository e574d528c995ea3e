/*
 * Holds the project watermark's settings, which are text values each paired with a show or hide
 * flag, and passes them between Android components as a Parcelable. Values leave through
 * writeToParcel and are rebuilt through CREATOR, which must read them in exactly the same order
 * because a Parcel is read by position.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * @description:项目水印
 */
@Keep
data class ProjectMarkInfo(
    var remarkName: String = "",//备注
    var projectName: String = "工程考勤",//项目名称
    var isShowProjectName: Boolean = true,//是否显示项目名称
    var isShowRemark: Boolean = false, //是否显示备注
    var isShowLongAndLat: Boolean = false, //经纬度
    var isShowBuildContent: Boolean = true, //是否显示施工内容
    var buildContent: String = "",//施工内容
    var isShowBuildArea: Boolean = false,//是否显示施工区域
    var buildArea: String = "" //施工区域
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in constructor order, with each boolean stored as an int of 1 or 0. A new
     * field must go at the same position here and in createFromParcel, or every value after it is
     * read into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(remarkName)
        parcel.writeString(projectName)
        parcel.writeInt(if (isShowProjectName) 1 else 0)
        parcel.writeInt(if (isShowRemark) 1 else 0)
        parcel.writeInt(if (isShowLongAndLat) 1 else 0)
        parcel.writeInt(if (isShowBuildContent) 1 else 0)
        parcel.writeString(buildContent)
        parcel.writeInt(if (isShowBuildArea) 1 else 0)
        parcel.writeString(buildArea)
    }

    companion object CREATOR : Parcelable.Creator<ProjectMarkInfo> {
        override fun createFromParcel(parcel: Parcel): ProjectMarkInfo {
            // Reads the values back by position in constructor order, so any nonzero int becomes
            // true. The !! relies on writeToParcel having written non-null strings, which holds
            // because these properties are non-nullable String.
            return ProjectMarkInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<ProjectMarkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
