/*
 * Holds watermark settings (optional time and location, a name, an alpha defaulting to 50 and an
 * address flag) and moves them through an Android Parcel by hand. writeToParcel writes a 1 or 0
 * presence marker before each optional nested object, then the name, the alpha and the flag as an
 * int. MarkInfoCreator reads the same fields in the same order, so any change on one side must be
 * mirrored on the other.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 编辑水印时保存的水印信息
 */
@Keep
data class MarkInfo(
    var time: MarkTime? = null,
    var location: MarkLocation? = null,
    var markName: String = "",
    var alpha: Int = 50,
    var isShowAddress: Boolean = true
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MarkInfo> = MarkInfoCreator()
    }

    class MarkInfoCreator : Parcelable.Creator<MarkInfo> {
        override fun createFromParcel(parcel: Parcel): MarkInfo {
            return MarkInfo(
                if (parcel.readInt() != 0) MarkTime.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) MarkLocation.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MarkInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker tells the reader to skip the nested object and pass null in its place.
        if (time != null) {
            parcel.writeInt(1)
            time!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val tmpLocation = location
        if (tmpLocation != null) {
            parcel.writeInt(1)
            tmpLocation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // markName is non-null, which the reader relies on with readString()!!.
        parcel.writeString(markName)
        parcel.writeInt(alpha)
        parcel.writeInt(if (isShowAddress) 1 else 0)
    }
}
