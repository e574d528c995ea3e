/*
 * Holds one project-experience record of a resume, passes it between Android components through
 * Parcelable, and derives a display time range and a review status from its string fields. The
 * secondary constructor and writeToParcel must keep the same field order, with both lists as
 * string lists, or every field after a mismatch comes back shifted.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.util.helpers.DateUtils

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
    /**
     * Gives "" when start_time is null; otherwise start_time plus " - " plus either "至今" or
     * completion_time, e.g. "2020-01-01 - 2021-06-30" when the date check is false.
     */
    val timeRange: String
        get() = if (start_time != null) {
            StringBuilder(start_time).apply {
                append(" - ")
                // Compares completion_time with today's date formatted as yyyy-MM-dd; a true
                // result replaces the end date with "至今".
                if (DateUtils.isNotAfter(completion_time, DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd"))) {
                    append("至今")
                } else {
                    append(completion_time)
                }
            }.toString()
        } else {
            ""
        }

    companion object {
        var MAX_COUNT = 5

        @JvmField
        val CREATOR: Parcelable.Creator<ProjectExperienceInfo> = object : Parcelable.Creator<ProjectExperienceInfo> {
            override fun createFromParcel(source: Parcel): ProjectExperienceInfo {
                return ProjectExperienceInfo(source)
            }

            override fun newArray(size: Int): Array<ProjectExperienceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Review state comes from check: "1" means checking (the default), "2" passed and "0" not
     * passed; any other value or null makes all three false.
     */
    val isChecking: Boolean
        get() = check == "1"

    val isPass: Boolean
        get() = check == "2"

    val isNotPass: Boolean
        get() = check == "0"

    /**
     * Reads the fields in exactly the order writeToParcel writes them, with both lists read
     * through createStringArrayList.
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

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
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
    }
}
