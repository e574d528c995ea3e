/*
 * Describes one worker-seeking post, holding its title, its review and end states as string codes,
 * and the points needed to refresh it. Boolean getters compare those codes. The Parcelable CREATOR
 * rebuilds an instance by reading five strings in the order writeToParcel writes them.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FindWorkerInfo(
    val id: String?,
    val title: String?,
    val is_check: String?,
    val is_end: String?,
    var expend_integral: String?,
) : Parcelable {


    /**
     * 刷新所需要的消耗积分
     */
    val refreshExpendIntegral: Int
        get() = try {
            // A null expend_integral throws on the non-null assertion, and a non-numeric value
            // throws on parsing. Both are caught and give -1, so "20" yields 20 while "abc" or
            // null yields -1.
            expend_integral!!.toInt()
        } catch (e: Exception) {
            -1
        }


    /**
     * 是否通过
     */
    val isPass: Boolean
        get() = "2" == is_check

    /**
     * is_check codes are "0" not passed, "1" under review and "2" passed; any other value makes
     * all three getters false.
     */
    val isNotPass: Boolean
        get() = "0" == is_check

    val isEnd: Boolean
        get() = "2" == is_end

    val isChecking: Boolean
        get() = "1" == is_check
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(is_check)
            writeString(is_end)
            writeString(expend_integral)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FindWorkerInfo> =
            object : Parcelable.Creator<FindWorkerInfo> {
                // Arguments are read as id, title, is_check, is_end and expend_integral, which
                // must stay in step with writeToParcel above.
                override fun createFromParcel(source: Parcel): FindWorkerInfo = FindWorkerInfo(
                    source.readString(),//id
                    source.readString(),//title
                    source.readString(),//is_check
                    source.readString(),//is_end
                    source.readString()//expend_integral
                )

                override fun newArray(size: Int): Array<FindWorkerInfo?> =
                    arrayOfNulls(size)

            }
    }

}
