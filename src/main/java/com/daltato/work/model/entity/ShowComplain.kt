/*
 * Holds three string flags plus a tip text, exposes two flags as booleans, and lets callers flip
 * the complaint flag after construction. All three fields go through a Parcel in one fixed order.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 是否有举报的权限处理
 */
class ShowComplain : Parcelable { // 是否可以举报  返回结果：0:不可以举报  1:可以举报

    /**
     * This is a var so setCanComplained and setComplained can change it later. The other two
     * fields cannot change after construction.
     */
    var show_complain: String? = null
    val tips_message //举报提示文字
            : String?
    val not_complain //是否过期  返回结果:0:没过期  1:过期
            : String?

    constructor(show_complain: String?, tips_message: String?, not_complain: String?) {
        this.show_complain = show_complain
        this.tips_message = tips_message
        this.not_complain = not_complain
    }

    /**
     * Only the exact string "1" gives true. A null, "0" or any other value gives false, and
     * isTimeOver follows the same rule.
     */
    val isCanComplain: Boolean
        get() = "1" == show_complain

    val isTimeOver: Boolean
        get() = "1" == not_complain

    //标记为可举报
    fun setCanComplained() {
        show_complain = "1"
    }

    //标记为已举报
    fun setComplained() {
        show_complain = "0"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the Parcel constructor, which reads the fields back in this
     * same order. Changing one side alone would put values into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(show_complain)
        dest.writeString(tips_message)
        dest.writeString(not_complain)
    }

    constructor(`in`: Parcel) {
        show_complain = `in`.readString()
        tips_message = `in`.readString()
        not_complain = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowComplain> = object : Parcelable.Creator<ShowComplain> {
            override fun createFromParcel(source: Parcel): ShowComplain {
                return ShowComplain(source)
            }

            override fun newArray(size: Int): Array<ShowComplain?> {
                return arrayOfNulls(size)
            }
        }
    }
}
