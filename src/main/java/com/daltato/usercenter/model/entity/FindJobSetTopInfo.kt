/*
 * Carries the job-seeking top-placement settings for a user and turns its numeric and string
 * status codes into boolean checks such as active, expired, paused or under review. It is passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and the Parcel constructor reads them back in that same order, with CREATOR calling that
 * constructor. The city and province lists are each written as a presence flag followed by a count
 * and the items, so a null list and an empty list stay distinct after the round trip.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.base.model.entity.SelectTypeEntity

@Keep
data class FindJobSetTopInfo(
    val end_time: String?,
    val end_time_str: String?,
    /**
     * 0未设置过 1设置过
     */
    val has_top: Int,
    /**
     * 0可以操作 1不能操作
     */
    val is_show_tips: Int,
    /**
     * 0未置顶 1置顶
     */
    val is_top: Int,
    val max_number: Int,
    val start_time: String?,
    val start_time_str: String?,
    val top_citys: String?,
    val top_citys_str: List<SelectTypeEntity>?,
    val top_provinces: String?,
    val top_provinces_str: List<SelectTypeEntity>?,
    /**
     * 当前设置置顶的提示文案
     */
    val top_tips_string: String?,
    val is_top_text: String?,
    val is_top_to_text: String?,
    val first_province_num: String?,
    /**
     * 1代表过期了
     */
    val is_expired: String?,
    val top_type: String?,
    val is_check: String?,
) : Parcelable {
    /**
     * 正是置顶
     */
    val isSetTop: Boolean
        get() = is_top == 1

    /**
     * 是否有置顶过
     */
    val isHaveSetTop: Boolean
        get() = has_top == 1

    /**
     * 是否可以设置置顶
     */
    val isCanSetTop: Boolean
        get() = is_show_tips == 0


    /**
     * 当前暂停置顶 -- 置顶取消了
     */
    val isSetTopCancel: Boolean
        get() = is_top == 0

    /**
     * 是否是有效的置顶
     */
    val isSetTopValid: Boolean
        get() = isHaveSetTop && !isExpired && isSetTop


    /**
     * 已经预置顶
     */
    val isPreSetTopYet: Boolean
        get() = "2" == top_type


    /**
     * 是否过期
     **/
    val isExpired: Boolean
        get() = "1" == is_expired

    /**
     * 预置顶中：预置顶暂停
     */
    val isInPreSetTop: Boolean
        get() = "3" == top_type

    /**
     * True only when top_type is "1"; isPreSetTopYet and isInPreSetTop handle "2" and "3", and any
     * other value, including null, makes all three false.
     */
    val isNormalSetTop: Boolean
        get() = "1" == top_type


    /**
     * Review state comes from is_check as a string, so only "1" matches and null or any other
     * value gives false.
     */
    val isChecking: Boolean
        get() = "1" == is_check

    /**
     * Reads values in exactly the order writeToParcel writes them, and the numbered notes give
     * each value's position. Positions 13 to 18 are is_top_text, is_top_to_text,
     * first_province_num, is_expired, top_type and is_check. Any change to one side must be made
     * to the other, or later fields receive shifted values.
     */
    constructor(source: Parcel) : this(
        source.readString(), //0   end_time : String,
        source.readString(), //1  end_time_str : String,
        source.readInt(), //2 has_top: Int,
        source.readInt(), //3 is_show_tips: Int,
        source.readInt(), //4 is_top: Int,
        source.readInt(), //5 max_number : Int,
        source.readString(), //6 start_time : String,
        source.readString(), //7  start_time_str : String,
        source.readString(), //8 top_citys : String,
        if (source.readInt() != 0) {
            // Reached only when the preceding flag was nonzero. A flag of 0 maps to null, while a
            // flag of 1 with size 0 yields an empty list.
            val size = source.readInt()
            ArrayList<SelectTypeEntity>(size).apply {
                repeat(size) {
                    // Each element is rebuilt with this class's class loader, matching the one
                    // writeParcelable call per item on the write side.
                    add(source.readParcelable<SelectTypeEntity>(FindJobSetTopInfo::class.java.classLoader))
                }
            }
        } else null, //9 top_citys_str : List<SelectTypeEntity>,
        source.readString(), //10 top_provinces : String,
        if (source.readInt() != 0) {
            val size = source.readInt()
            ArrayList<SelectTypeEntity>(size).apply {
                repeat(size) {
                    add(source.readParcelable<SelectTypeEntity>(FindJobSetTopInfo::class.java.classLoader))
                }
            }
        } else null, //11 top_provinces_str : List<SelectTypeEntity>,
        source.readString(), //12 top_tips_string : String
        source.readString(), //13
        source.readString(), //14
        source.readString(), //15
        source.readString(), //16
        source.readString(), //17
        source.readString() //18
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(end_time)
            writeString(end_time_str)
            writeInt(has_top)
            writeInt(is_show_tips)
            writeInt(is_top)
            writeInt(max_number)
            writeString(start_time)
            writeString(start_time_str)
            writeString(top_citys)
            // Flag 1 means the list follows as its size and then its items, so a list of 3 cities
            // writes 1, then 3, then three parcelables; a null list writes only 0.
            writeInt(if (top_citys_str != null) 1 else 0)
            if (top_citys_str != null) {
                writeInt(top_citys_str.size)
                for (item in top_citys_str) {
                    writeParcelable(item, flags)
                }
            }
            writeString(top_provinces)
            writeInt(if (top_provinces_str != null) 1 else 0)
            if (top_provinces_str != null) {
                writeInt(top_provinces_str.size)
                for (item in top_provinces_str) {
                    writeParcelable(item, flags)
                }
            }
            writeString(top_tips_string)
            writeString(is_top_text)
            writeString(is_top_to_text)
            writeString(first_province_num)
            writeString(is_expired)
            writeString(top_type)
            writeString(is_check)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism looks up on
         * the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FindJobSetTopInfo> =
            object : Parcelable.Creator<FindJobSetTopInfo> {
                override fun createFromParcel(source: Parcel): FindJobSetTopInfo =
                    FindJobSetTopInfo(source)

                override fun newArray(size: Int): Array<FindJobSetTopInfo?> = arrayOfNulls(size)
            }
    }
}
