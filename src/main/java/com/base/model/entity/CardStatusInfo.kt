/*
 * Carries a card status flag, a title and optional area and occupation ids across a Parcel. The
 * card exists only when exists equals "1".
 */
package com.base.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CardStatusInfo(
    val exists: String,val title: String,val area_id:String?,val occupation_id:String?
):Parcelable{
    fun isCardExists():Boolean{
        return "1" == exists
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, because Parcel reads its
     * values by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(exists)
        dest.writeString(title)
        dest.writeString(area_id)
        dest.writeString(occupation_id)
    }

    companion object CREATOR:Parcelable.Creator<CardStatusInfo>{
        override fun createFromParcel(source: Parcel): CardStatusInfo {
           // A missing exists or title falls back to an empty string, while the two ids stay null.
           return CardStatusInfo(
               exists = source.readString() ?: "",
               title = source.readString() ?: "",
               area_id = source.readString(),
               occupation_id = source.readString()
               )
        }

        override fun newArray(size: Int): Array<CardStatusInfo?> {
            return arrayOfNulls(size)
        }

    }
}
