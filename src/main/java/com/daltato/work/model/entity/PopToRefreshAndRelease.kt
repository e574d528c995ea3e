/*
 * Carries refresh-and-release popup state: five string fields plus an optional nested look-status
 * block. Boolean getters treat only the exact string "1" as true. Numeric getters fall back to 0
 * on null or unparseable text. Parcelling writes the five strings in declaration order and then
 * the nested block, and createFromParcel must read them back in that same order.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.daltato.common.entity.BaseData

@Keep
class PopToRefreshAndRelease(
    //用户状态
    val user_status: String?,
    //是否有找活干简历，1=>有
    val has_resume: String?,
    //是否展示弹窗
    val is_popup: String?,
    //是否今日刷新过找活干简历，1=>有
    val is_refreshed_today: String?,
    //要扣除的积分数(刷新简历要扣除的积分数)
    val integral: String?,
    // 查看工人简历弹窗提示状态
    val resumes_look_popup: ResumesLookStatus?
) : BaseData(), Parcelable {

    /**
     * Null, or any text other than "1" such as "0" or "true", gives false.
     */
    val isShowPop: Boolean
        get() = "1" == is_popup

    /**
     * user_status用户状态为3、5、9时视为异常
     */
    val isUserUnusual: Boolean
        get() = "3" == user_status || "5" == user_status || "9" == user_status

    /**
     * 是否有找活干简历:true =>有 false => 没有
     */
    val isHaveFindJobCard: Boolean
        get() = "1" == has_resume

    /**
     * 找活干简历是否今天刷新过:true =>刷新过 false => 没有
     */
    val isRefreshedToday: Boolean
        get() = "1" == is_refreshed_today

    /***
     * 今日是否发布过查找工人信息
     * true => 发布过 false => 没有
     */
    val isReleaseFindWorkerInfo: Boolean
        get() = resumes_look_popup?.is_published_today == "1"

    /**
     * 查看工人简历弹窗提示间隔最大天数
     */
    val popReleaseFindWorkerIntervalDay: Int
        get() = try {
            resumes_look_popup?.interval_day_popup?.toInt() ?: 0
        } catch (ignore: Exception) {
            0
        }

    /**
     * 查看工人简历最大次数
     */
    val resumesLookCountMax: Int
        get() = try {
            resumes_look_popup?.resumes_look_number?.toInt() ?: 0
        } catch (ignore: Exception) {
            0
        }

    @Keep
    class ResumesLookStatus : Parcelable {
        var interval_day_popup: String? = null
            private set
        var resumes_look_number: String? = null
            private set
        var is_published_today: String? = null
            private set

        companion object CREATOR : Parcelable.Creator<ResumesLookStatus> {
            override fun createFromParcel(parcel: Parcel): ResumesLookStatus? {
                // A leading int marks presence and 0 yields null; the three fields follow the marker.
                return parcel.readInt().takeIf { it != 0 }?.let {
                    ResumesLookStatus().apply {
                        interval_day_popup = parcel.readString()
                        resumes_look_number = parcel.readString()
                        is_published_today = parcel.readString()
                    }
                }
            }

            override fun newArray(size: Int): Array<ResumesLookStatus?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the presence marker 1, then the three fields in createFromParcel's read order.
            dest.writeInt(1)
            dest.writeString(interval_day_popup)
            dest.writeString(resumes_look_number)
            dest.writeString(is_published_today)
        }

    }

    companion object CREATOR : Parcelable.Creator<PopToRefreshAndRelease> {
        override fun createFromParcel(parcel: Parcel): PopToRefreshAndRelease {
            val user_status = parcel.readString()
            val has_resume = parcel.readString()
            val is_popup = parcel.readString()
            val is_refreshed_today = parcel.readString()
            val integral = parcel.readString()
            // Two int markers come before the nested fields: the outer 1 from writeToParcel, then
            // the 1 from ResumesLookStatus.writeToParcel, which its own createFromParcel reads.
            val resumes_look_popup =
                parcel.readInt().takeIf { it != 0 }?.let { ResumesLookStatus.createFromParcel(parcel) }
            return PopToRefreshAndRelease(
                user_status, has_resume, is_popup, is_refreshed_today, integral,
                resumes_look_popup
            )
        }

        override fun newArray(size: Int): Array<PopToRefreshAndRelease?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(user_status)
            writeString(has_resume)
            writeString(is_popup)
            writeString(is_refreshed_today)
            writeString(integral)
            // Null writes a single 0 and nothing after it, so the reader stops at that marker.
            if (resumes_look_popup != null) {
                writeInt(1)
                resumes_look_popup.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
        }
    }
}
