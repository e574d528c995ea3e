/*
 * Holds one project-experience entry with a review-state code, a display time range and
 * hand-written Parcelable support. The three review flags read the check code. timeRange joins
 * start_time with either "至今" or completion_time, choosing by comparing completion_time with
 * today's date. The Parcel constructor rebuilds an instance by reading values in the exact order
 * writeToParcel writes them, so the two must be changed together.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.base.util.helpers.DateUtils

@Keep
data class ProjectExperienceInfo(
    val check: String? = "1",
    val city: String?,
    var city_name: String? = "",
    val start_time: String?,
    val completion_time: String?,
    val detail: String?,
    val fail_case: String?,
    val id: String?,
    var image: List<String>?,
    val images: List<String>?,
    val project_name: String?,
    val province: String?,
    var province_name: String?,
    val resume_uuid: String?,
    val uuid: String?
) : Parcelable {
    companion object {
        var MAX_COUNT = 5
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectExperienceInfo> =
            object : Parcelable.Creator<ProjectExperienceInfo> {
                override fun createFromParcel(source: Parcel): ProjectExperienceInfo = ProjectExperienceInfo(source)

                override fun newArray(size: Int): Array<ProjectExperienceInfo?> = arrayOfNulls(size)
            }
    }

    /**
     * Codes map as "1" to isChecking, "0" to isNotPass and "2" to isPass; null or any other code
     * makes all three false.
     */
    val isChecking: Boolean
        get() = check == "1"

    val isNotPass: Boolean
        get() = check == "0"

    val isPass: Boolean
        get() = check == "2"

    val timeRange: String
        get() {
            // Stays empty when start_time is null, so no separator is shown.
            var result = ""
            if (null != start_time) {
                val sb = StringBuilder(start_time)
                sb.append(" - ")
                // Today is formatted as yyyy-MM-dd, so completion_time is compared in that format.
                val nowTime =
                    DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
                // When isNotAfter returns true for completion_time against today, "至今" replaces
                // the completion date, giving "S - 至今" for a start_time S.
                if (DateUtils.isNotAfter(completion_time, nowTime)) {
                    sb.append("至今")
                } else {
                    sb.append(completion_time)
                }
                result = sb.toString()
            }
            return result
        }

    /**
     * Positions must match writeToParcel: nine strings, then the two lists, then four strings.
     * createStringArrayList pairs with writeStringList and restores null lists as null.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.createStringArrayList(),
        source.createStringArrayList(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(check)
        writeString(city)
        writeString(city_name)
        writeString(start_time)
        writeString(completion_time)
        writeString(detail)
        writeString(fail_case)
        writeString(id)
        writeStringList(image)
        writeStringList(images)
        writeString(project_name)
        writeString(province)
        writeString(province_name)
        writeString(resume_uuid)
        writeString(uuid)
    }

    override fun describeContents() = 0
}
