/*
 * Carries the result of a refresh request and implements Parcelable by hand. isTop and
 * isRefreshSuccess turn its string codes into booleans.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
// @Parcelize needs the parcelize compiler plugin, which the Maven build cannot load: its members are written out.
data class RefreshEntity(
    //刷新状态 3:刷新成功
    val refresh_status: String,
    val is_integral: Int?,
    val integral: Int?,
    var is_top: String?,
    var watch_video_limit: String?

) : Parcelable {
    val isTop: Boolean get() = is_top == "1"

    val isRefreshSuccess: Boolean get() = refresh_status == "3"

    /**
     * The !! throws if no string was written first. Nullable Ints use readValue and writeValue, so
     * a null value survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refresh_status)
        parcel.writeValue(is_integral)
        parcel.writeValue(integral)
        parcel.writeString(is_top)
        parcel.writeString(watch_video_limit)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<RefreshEntity> {
        override fun createFromParcel(parcel: Parcel) = RefreshEntity(parcel)
        override fun newArray(size: Int): Array<RefreshEntity?> = arrayOfNulls(size)
    }
}
