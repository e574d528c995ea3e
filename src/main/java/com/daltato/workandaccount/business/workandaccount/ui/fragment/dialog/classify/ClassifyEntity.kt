/*
 * Describes one income or expense category with its selection state and two image lists, and makes
 * it Parcelable by hand. writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * the same order: id, name, flagged fix_id, isSelect as an int, type, then each image list as a
 * flag, a size and the images. Images are written inline as two strings, so the reader rebuilds
 * each one by calling ImageEntity's CREATOR directly. A null fix_id or null list reads back as
 * null, kept apart from zero and from an empty list.
 */
package com.daltato.workandaccount.business.workandaccount.ui.fragment.dialog.classify

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ClassifyEntity(
    var id: String?,
    var name: String?,
    var fix_id: Int? = 0,
    var isSelect: Boolean = false,
    var type: String? = "0",
    var choose_img: List<ImageEntity>?,
    var no_choose_img: List<ImageEntity>?
) : Parcelable {
    /**
     * An image reference held as two nullable strings, written as url then base_url, the order the
     * outer entity relies on when it writes images inline.
     */
    @Keep
    data class ImageEntity(
        var url: String?,
        var base_url: String?
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
            parcel.writeString(base_url)
        }

        companion object CREATOR : Parcelable.Creator<ImageEntity> {
            override fun createFromParcel(parcel: Parcel): ImageEntity {
                return ImageEntity(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ImageEntity?> {
                return arrayOfNulls(size)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // nullable values are prefixed with a presence flag (1 = present, 0 = null)
        val fixId = fix_id
        if (fixId != null) {
            parcel.writeInt(1)
            parcel.writeInt(fixId)
        } else {
            parcel.writeInt(0)
        }
        // The boolean goes in as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isSelect) 1 else 0)
        parcel.writeString(type)
        val chooseImg = choose_img
        // A list is written as flag, size, then items. For example, two images give 1, 2 and four
        // strings, an empty list gives 1, 0 and reads back empty, and null gives a lone 0.
        if (chooseImg != null) {
            parcel.writeInt(1)
            parcel.writeInt(chooseImg.size)
            for (image in chooseImg) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val noChooseImg = no_choose_img
        if (noChooseImg != null) {
            parcel.writeInt(1)
            parcel.writeInt(noChooseImg.size)
            for (image in noChooseImg) {
                image.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }


    companion object CREATOR : Parcelable.Creator<ClassifyEntity> {
        override fun createFromParcel(parcel: Parcel): ClassifyEntity {
            val id = parcel.readString()
            val name = parcel.readString()
            // The flag is read first, and only a nonzero flag means the next int holds the value,
            // matching the write side.
            val fixId = if (parcel.readInt() != 0) parcel.readInt() else null
            val isSelect = parcel.readInt() != 0
            val type = parcel.readString()
            val chooseImg = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ImageEntity>(size)
                // Each image takes exactly two strings, so the size must match what was written or
                // every later field would be read out of step.
                repeat(size) {
                    list.add(ImageEntity.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            val noChooseImg = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ImageEntity>(size)
                repeat(size) {
                    list.add(ImageEntity.CREATOR.createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return ClassifyEntity(
                id,
                name,
                fixId,
                isSelect,
                type,
                chooseImg,
                noChooseImg
            )
        }

        override fun newArray(size: Int): Array<ClassifyEntity?> {
            return arrayOfNulls(size)
        }
    }

}
