/*
 * Carries a watermark choice through an Android Parcel: a MarkType, image and name resource ints,
 * an optional tip, an optional MarkInfo and an optional extra Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, so a field added on one side must be added on
 * the other at the same place.
 */
package com.daltato.workandaccount.business.watermark.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.daltato.workandaccount.watermark.model.MarkType

@Keep
data class WatermarkBean(
    val type: MarkType,
    val img: Int,
    val name: Int,
    var tip: Int?,
    var mark: MarkInfo? = null,
    var other: Parcelable? = null
) : Parcelable {
    class WatermarkBeanCreator : Parcelable.Creator<WatermarkBean> {
        override fun createFromParcel(parcel: Parcel): WatermarkBean =
            WatermarkBean(
                type = MarkType.valueOf(parcel.readString()!!),
                img = parcel.readInt(),
                name = parcel.readInt(),
                tip = if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else {
                    null
                },
                mark = if (parcel.readInt() != 0) {
                    MarkInfo.CREATOR.createFromParcel(parcel)
                } else {
                    null
                },
                other = parcel.readParcelable(WatermarkBean::class.java.classLoader)
            )

        override fun newArray(size: Int): Array<WatermarkBean?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(img)
        parcel.writeInt(name)
        // The elvis branch runs only when tip is null, because writeInt returns Unit, which makes
        // the let result non-null.
        tip?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: apply { parcel.writeInt(0) }
        mark?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: apply { parcel.writeInt(0) }
        parcel.writeParcelable(other, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WatermarkBean> = WatermarkBeanCreator()
    }
}
