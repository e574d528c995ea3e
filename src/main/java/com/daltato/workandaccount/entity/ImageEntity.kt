/*
 * Carries an image's width, height and path through Android Parcels and compares instances by
 * those three values. writeToParcel writes width, height, then path, and ParcelCreator reads them
 * back in that same order, so both must change together. CREATOR must be a static field, hence
 * @JvmField.
 */
package com.daltato.workandaccount.entity

import android.os.Parcel
import android.os.Parcelable

class ImageEntity(private val imgWidth: Int, private val imgHeight: Int, val imgPath: String) :
    Parcelable {
    // CREATOR 成员变量
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageEntity> = ParcelCreator()
    }

    // 写入 Parcel
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(imgWidth)
            writeInt(imgHeight)
            writeString(imgPath)
        }
    }

    // 描述内容
    override fun describeContents(): Int = 0

    // 对象比较方法
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageEntity) return false
        return imgWidth == other.imgWidth &&
                imgHeight == other.imgHeight &&
                imgPath == other.imgPath
    }

    // Parcelable.Creator 实现
    class ParcelCreator : Parcelable.Creator<ImageEntity> {
        override fun createFromParcel(parcel: Parcel): ImageEntity {
            // readString() may return null, and !! turns that into an exception rather than a null
            // path.
            return ImageEntity(
                imgWidth = parcel.readInt(),
                imgHeight = parcel.readInt(),
                imgPath = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageEntity?> = arrayOfNulls(size)
    }

    /**
     * Hashes the same three fields that equals compares; for example, width 2 and height 3 give
     * 2*31+3=65, then 65*31 plus the path hash.
     */
    override fun hashCode(): Int {
        var result = imgWidth
        result = 31 * result + imgHeight
        result = 31 * result + imgPath.hashCode()
        return result
    }

    override fun toString(): String {
        return "ImageEntity(imgWidth=$imgWidth, imgHeight=$imgHeight, imgPath=$imgPath)"
    }
}
