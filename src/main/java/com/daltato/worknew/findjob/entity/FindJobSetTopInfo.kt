/*
 * Holds the pinning ("top") state of a find-job listing. Small predicates turn its integer and
 * string flags into booleans, and isSetTopValid combines three of them. Parcelable support writes
 * every field in a fixed order, and the nested creator reads them back in that same order. Each of
 * the two SelectTypeEntity lists is written as a presence marker, then a size, then its elements,
 * so a null list and an empty list stay different.
 */
package com.daltato.worknew.findjob.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.daltato.common.entity.BaseData
import com.daltato.common.entity.SelectTypeEntity

@Keep
data class FindJobSetTopInfo(
    val end_time: String?,
    val end_time_str: String?,
    val has_top: Int,
    val is_show_tips: Int,
    val is_top: Int,
    val max_number: Int,
    val start_time: String?,
    val start_time_str: String?,
    val top_citys: String?,
    val top_citys_str: List<SelectTypeEntity>?,
    val top_provinces: String?,
    val top_provinces_str: List<SelectTypeEntity>?,
    val top_tips_string: String?,
    val is_top_text: String?,
    val is_top_to_text: String?,
    val first_province_num: String?,
    val is_expired: String?,// 1 过期
    val top_type: String?,
    val is_check: String?//1 代表正在审核中
) : BaseData(), Parcelable {

    /**
     * 是否存在置顶，1是有置顶
     */
    fun isHaveSetTop(): Boolean {
        return has_top == 1
    }

    fun isExpired(): Boolean {
        // This compares strings, so a null is_expired, "0" or any value other than exactly "1"
        // counts as not expired.
        return is_expired == "1"
    }

    fun isChecking(): Boolean {
        return is_check == "1"
    }

    /**
     * 当前置顶状态
     */
    fun isSetTop(): Boolean {
        return is_top == 1
    }

    /**
     * 当前是否有有效的置顶
     * 没有置顶或者置顶过期都表明没有有效的置顶
     * 有未过期的置顶时返回true
     */
    fun isSetTopValid(): Boolean {
        // All three checks must hold. For example, has_top=1, is_top=1 and is_expired="1" gives
        // false, and has_top=1, is_top=1 with a null is_expired gives true.
        return isHaveSetTop() && !isExpired() && isSetTop()
    }

    /**
     * 是否可置顶，0代表可以置顶
     */
    fun isCanSetTop(): Boolean {
        // Only the exact value 0 returns true, so 1 or any other number gives false.
        return is_show_tips == 0
    }

    /**
     * top_type selects one of three modes: "1" here, "2" and "3" below. A null or unknown top_type
     * makes all three predicates false.
     */
    fun isNormalSetTop(): Boolean {
        return top_type == "1"
    }

    fun isPreSetTopYet(): Boolean {
        return top_type == "2"
    }

    fun isInPreSetTop(): Boolean {
        return top_type == "3"
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel field for field. If a
     * field is added, moved or removed on one side only, every later value is read into the wrong
     * field.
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
        // A list of two entries is written as 1, 2, entry, entry. A null list is written as a
        // single 0 with no size.
        if (top_citys_str != null) {
            parcel.writeInt(1)
            parcel.writeInt(top_citys_str.size)
            top_citys_str.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(top_provinces)
        if (top_provinces_str != null) {
            parcel.writeInt(1)
            parcel.writeInt(top_provinces_str.size)
            top_provinces_str.forEach {
                parcel.writeParcelable(it, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(top_tips_string)
        parcel.writeString(is_top_text)
        parcel.writeString(is_top_to_text)
        parcel.writeString(first_province_num)
        parcel.writeString(is_expired)
        parcel.writeString(top_type)
        parcel.writeString(is_check)
    }

    class FindJobSetTopInfoCreator : Parcelable.Creator<FindJobSetTopInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FindJobSetTopInfo {
            val end_time = parcel.readString()
            val end_time_str = parcel.readString()
            val has_top = parcel.readInt()
            val is_show_tips = parcel.readInt()
            val is_top = parcel.readInt()
            val max_number = parcel.readInt()
            val start_time = parcel.readString()
            val start_time_str = parcel.readString()
            val top_citys = parcel.readString()
            // 读出的元素原样加入列表，包括null
            var top_citys_str: ArrayList<SelectTypeEntity?>? = null
            // A non-zero marker means a size and that many entries follow. A marker of 1 followed
            // by size 0 yields an empty list rather than null.
            if (parcel.readInt() != 0) {
                val citySize = parcel.readInt()
                top_citys_str = ArrayList(citySize)
                for (i in 0 until citySize) {
                    // Entries are resolved with this class's class loader so that SelectTypeEntity
                    // can be found when the parcel is read.
                    top_citys_str.add(
                        parcel.readParcelable<SelectTypeEntity>(FindJobSetTopInfo::class.java.classLoader)
                    )
                }
            }
            val top_provinces = parcel.readString()
            var top_provinces_str: ArrayList<SelectTypeEntity?>? = null
            if (parcel.readInt() != 0) {
                val citySize = parcel.readInt()
                top_provinces_str = ArrayList(citySize)
                for (i in 0 until citySize) {
                    top_provinces_str.add(
                        parcel.readParcelable<SelectTypeEntity>(FindJobSetTopInfo::class.java.classLoader)
                    )
                }
            }
            val top_tips_string = parcel.readString()
            val is_top_text = parcel.readString()
            val is_top_to_text = parcel.readString()
            val first_province_num = parcel.readString()
            val is_expired = parcel.readString()
            val top_type = parcel.readString()
            val is_check = parcel.readString()
            // The casts are unchecked at runtime, which is why the method carries the suppression.
            // Null entries read above pass through unchanged.
            return FindJobSetTopInfo(
                end_time,
                end_time_str,
                has_top,
                is_show_tips,
                is_top,
                max_number,
                start_time,
                start_time_str,
                top_citys,
                top_citys_str as List<SelectTypeEntity>?,
                top_provinces,
                top_provinces_str as List<SelectTypeEntity>?,
                top_tips_string,
                is_top_text,
                is_top_to_text,
                first_province_num,
                is_expired,
                top_type,
                is_check
            )
        }

        /**
         * This builds the typed array that the framework needs when it unparcels arrays of this
         * class.
         */
        override fun newArray(size: Int): Array<FindJobSetTopInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = FindJobSetTopInfoCreator()
    }
}
