/*
 * Holds a login token reply as three nullable strings and makes it Parcelable so it can travel
 * between Android components. The Parcel constructor reads the strings back in the order that
 * writeToParcel writes them.
 */
package com.daltato.common.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class LoginTokenEntity(
    val token: String? = null,
    val new_member: String? = null,
    val origin: String? = null,
) : BaseData(), Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The write order of token, new_member and origin must match the read order in the Parcel
     * constructor, or field values silently swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(new_member)
        parcel.writeString(origin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginTokenEntity> {
        override fun createFromParcel(parcel: Parcel): LoginTokenEntity {
            return LoginTokenEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginTokenEntity?> {
            return arrayOfNulls(size)
        }
    }
}
