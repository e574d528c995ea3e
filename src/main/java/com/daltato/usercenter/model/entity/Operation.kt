/*
 * Carries three string flags returned after a user acts on an item, such as liking or collecting
 * it. Each flag reads as true only when it equals "1", so null or "0" both read as false. The
 * object can travel through Android Parcels, with writeToParcel and Creator.createFromParcel kept
 * in the same field order.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 点赞、关注、收藏等对个人用户操作后返回的一个通知实体
 */
data class Operation(
    //0：无，1：自己发的信息
    private val status: String?,
    //是否收藏，0:没有，1:已收藏
    private val is_collect: String?,
    //是否点赞 1：是  0：否
    private val is_zan: String?
) :Parcelable{

    //是否点赞了
    fun isThumb() = "1" == is_zan
    //是否收藏了
    fun isCollect() = "1" == is_collect
    //当前信息是否为个人才有
    fun isSelfInfo() = "1" == status

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Operation> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes status, is_collect, then is_zan; createFromParcel reads them back by position, so
     * reordering either side swaps the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(is_collect)
        parcel.writeString(is_zan)
    }

    class Creator : Parcelable.Creator<Operation> {
        override fun createFromParcel(`in`: Parcel): Operation {
            return Operation(`in`.readString(),`in`.readString(),`in`.readString())
        }

        override fun newArray(size: Int): Array<Operation?> {
            return arrayOfNulls<Operation>(size)
        }
    }
}
