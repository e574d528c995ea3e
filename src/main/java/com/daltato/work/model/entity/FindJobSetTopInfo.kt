/*
 * Holds a resume's top-placement (置顶) status and passes it between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the
 * same order, so adding or moving a constructor field means changing both. The helper methods at
 * the end turn the raw Int and String codes into booleans, and isSetTopValid combines three of
 * them.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.model.entity.SelectTypeEntity

data class FindJobSetTopInfo(
    val end_time: String?,
    val end_time_str: String?,
    val has_top: Int,// 是否置顶 1是
    val is_show_tips: Int,// 0 可以置顶
    val is_top: Int,// 是否置顶 1是 0否
    val max_number: Int,
    val start_time: String?,
    val start_time_str: String?,
    val top_citys: String?,
    val top_citys_str: List<SelectTypeEntity>?,
    val top_provinces: String?,
    val top_provinces_str: List<SelectTypeEntity>?,
    val top_tips_string: String?,// 置顶标识tip
    val is_top_text: String?,
    val is_top_to_text: String?,
    val first_province_num: String?,
    val is_expired: String?,// 1 已过期
    val top_type: String?,// top_type 1 是置顶 2是预置顶 3是预置顶中
    val is_check: String?// 1  审核中
) : Parcelable {

    /**
     * Nullable strings go straight to writeString, but the two lists need their own layout: a 1/0
     * presence flag, then the size, then each entry.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(end_time)
        parcel.writeString(end_time_str)
        parcel.writeInt(has_top)
        parcel.writeInt(is_show_tips)
        parcel.writeInt(is_top)
        parcel.writeInt(max_number)
        parcel.writeString(start_time)
        parcel.writeString(start_time_str)
        parcel.writeString(top_citys)
        // A null list writes only 0. A list of 3 cities writes 1, then 3, then three parcelables,
        // and the reader relies on that flag to know whether a size follows.
        top_citys_str?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { selectType ->
                parcel.writeParcelable(selectType, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(top_provinces)
        top_provinces_str?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { selectType ->
                parcel.writeParcelable(selectType, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(top_tips_string)
        parcel.writeString(is_top_text)
        parcel.writeString(is_top_to_text)
        parcel.writeString(first_province_num)
        parcel.writeString(is_expired)
        parcel.writeString(top_type)
        parcel.writeString(is_check)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<FindJobSetTopInfo> {
        override fun createFromParcel(parcel: Parcel): FindJobSetTopInfo {
            return FindJobSetTopInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                // 先读是否为空的标记，再读列表长度
                parcel.readInt().let {
                    // Flag 0 means the list was null when written, so no size follows and the next
                    // value read is top_provinces.
                    if (it == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The list is presized to the written count, and each entry is read with
                        // this class's class loader.
                        ArrayList<SelectTypeEntity>(size).apply {
                            repeat(size) {
                                add(parcel.readParcelable<SelectTypeEntity>(FindJobSetTopInfo::class.java.classLoader))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readInt().let {
                    // Same flag, size and entries layout as the city list above, here for
                    // top_provinces_str.
                    if (it == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<SelectTypeEntity>(size).apply {
                            for (index in 0 until size) {
                                add(parcel.readParcelable(FindJobSetTopInfo::class.java.classLoader))
                            }
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FindJobSetTopInfo?> {
            return arrayOfNulls(size)
        }
    }

    //----------------------------我们内部状态判断--------------------------------
    fun isHaveSetTop():Boolean{
        return has_top == 1;
    }

    fun isExpired():Boolean{
        return is_expired == "1";
    }

    // 当前用户是否已经置顶
    fun isSetTop():Boolean{
        return is_top == 1
    }

    // 当前没有置顶
    fun isSetTopCancel():Boolean{
        // Only 0 counts as not set. An is_top value other than 0 or 1 makes both this and isSetTop
        // false.
        return is_top == 0
    }

    // 当前用户已经置顶且未过期
    fun isSetTopValid():Boolean{
        // True only when has_top is 1, is_expired is not "1" (null counts as not expired) and
        // is_top is 1.
        return isHaveSetTop() && !isExpired() && isSetTop()
    }

    // 是否普通置顶状态
    fun isNormalSetTop():Boolean{
        return top_type == "1";
    }

    // 是否预置顶-已经预置顶
    fun isPreSetTopYet():Boolean{
        return top_type == "2";
    }

    // 是否预置顶-预置顶中
    fun isInPreSetTop():Boolean{
        return top_type == "3";
    }

    // 是否审核中
    fun isChecking():Boolean{
        return is_check == "1";
    }

    // 是否可以置顶
    fun isCanSetTop():Boolean{
        // An is_show_tips of 0 allows top placement, and any other value blocks it.
        return is_show_tips == 0;
    }

}
