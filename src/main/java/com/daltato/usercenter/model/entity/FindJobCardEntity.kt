/*
 * Holds a card's data (details, project and certificate lists, popup, top and refresh flags, view
 * counts) and carries it between Android components as a Parcelable. The secondary constructor
 * reads values in exactly the order writeToParcel writes them, so adding, removing or moving a
 * field means changing both in step. Nullable nested objects are stored either as a 0/1 presence
 * flag followed by the type's own CREATOR data, or through writeParcelable/readParcelable, which
 * also records the class. The helper methods turn string flags into booleans, where only "1"
 * counts as true.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.base.model.entity.QuickReleaseFindJobInfo

/**
 * The project_count and certificate_count defaults of 2 apply only when built directly; the parcel
 * constructor always overwrites them. default_top_area and the two view counts have no default and
 * must be passed.
 */
@Keep
data class FindJobCardEntity(
    var info: FindJobDetailsInfo?,
    val project: List<ProjectExperienceInfo>?,
    val certificates: List<SkillCertificatesInfo>?,
    val content: Status?,
    val operation: Operation?,
    val is_introduces: String?,
    var project_count: Int = 2,
    var certificate_count: Int = 2,
    val is_integral: Int,
    val watch_video_limit: String?,
    val integral: Int,
    val is_popup: String?,
    val popup_text: ArrayList<String>?,
    val resume_top: FindJobSetTopInfo?,
    var pushresumelist: List<FindJobListInfo>? = null,
    var default_top_area: String?,
    var fast_info: QuickReleaseFindJobInfo? = null,
    var show_refresh_btn: String? = null,

    var has_to_real_name: String? = null,//"是否已实名（0-未实名,1-已实名）"
    var is_refreshed_today: String? = null,//"是否刷新:0未刷新,1已刷新"
    var resume_looked_sum_num: String?,//浏览总次数
    var resume_looked_unread_num: String?,// 当天浏览未查看次数
) : Parcelable {
    // Each list is written as a presence flag, then its size, then its elements
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it != 0) FindJobDetailsInfo.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().let {
            // A 0 flag gives null rather than an empty list, so null and empty stay distinct after
            // a round trip, which isHaveProjectExperience depends on.
            if (it != 0) {
                var count = parcel.readInt()
                val list = ArrayList<ProjectExperienceInfo>(count)
                while (count-- != 0) {
                    // The element class name comes from the parcel, written there by
                    // writeParcelable; this class's loader is used to resolve it.
                    list.add(parcel.readParcelable(FindJobCardEntity::class.java.classLoader))
                }
                list
            } else {
                null
            }
        },
        parcel.readInt().let {
            if (it != 0) {
                var count = parcel.readInt()
                val list = ArrayList<SkillCertificatesInfo>(count)
                while (count-- != 0) {
                    list.add(parcel.readParcelable(FindJobCardEntity::class.java.classLoader))
                }
                list
            } else {
                null
            }
        },
        parcel.readParcelable(FindJobCardEntity::class.java.classLoader),
        parcel.readInt().let { if (it != 0) Operation.CREATOR.createFromParcel(parcel) else null },
        parcel.readString(),
        parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(),
        parcel.readString(), parcel.readInt().let {
            if (it != 0) {
                var count = parcel.readInt()
                val list = ArrayList<String>(count)
                while (count-- != 0) {
                    list.add(parcel.readString())
                }
                list
            } else {
                null
            }
        },
        parcel.readInt().let { if (it != 0) FindJobSetTopInfo.CREATOR.createFromParcel(parcel) else null },
        pushresumelist = parcel.readInt().let {
            if (it != 0) {
                var count = parcel.readInt()
                val list = ArrayList<FindJobListInfo>(count)
                while (count-- != 0) {
                    list.add(parcel.readParcelable(FindJobCardEntity::class.java.classLoader))
                }
                list
            } else {
                null
            }
        },
        default_top_area = parcel.readString(),
        fast_info = parcel.readParcelable(FindJobCardEntity::class.java.classLoader),
        show_refresh_btn = parcel.readString(),
        has_to_real_name = parcel.readString(),
        is_refreshed_today = parcel.readString(),
        resume_looked_sum_num = parcel.readString(),
        resume_looked_unread_num = parcel.readString(),
    )

    /**
     * List elements receive the caller's flags, while info, operation and resume_top are written
     * with 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // No class name is written here, so the reader rebuilds this value with
            // FindJobDetailsInfo.CREATOR.
            info?.writeToParcel(parcel, 0)
        }
        if (project == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(project.size)
            project.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (certificates == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(certificates.size)
            certificates.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        // writeParcelable handles null itself, so no presence flag is written; the constructor
        // reads it back with readParcelable.
        parcel.writeParcelable(content, flags)
        if (operation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operation.writeToParcel(parcel, 0)
        }
        parcel.writeString(is_introduces)
        parcel.writeInt(project_count)
        parcel.writeInt(certificate_count)
        parcel.writeInt(is_integral)
        parcel.writeString(watch_video_limit)
        parcel.writeInt(integral)
        parcel.writeString(is_popup)
        if (popup_text == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(popup_text.size)
            popup_text.forEach {
                parcel.writeString(it)
            }
        }
        if (resume_top == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resume_top.writeToParcel(parcel, 0)
        }
        if (pushresumelist == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // pushresumelist is a var, so Kotlin cannot smart-cast it after the null check; the ?.
            // and ?: 0 stand in for that.
            parcel.writeInt(pushresumelist?.size ?: 0)
            pushresumelist?.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(default_top_area)
        // Written like content: writeParcelable handles null and the class, and the constructor
        // reads it back with readParcelable.
        parcel.writeParcelable(fast_info, flags)
        parcel.writeString(show_refresh_btn)
        parcel.writeString(has_to_real_name)
        parcel.writeString(is_refreshed_today)
        parcel.writeString(resume_looked_sum_num)
        parcel.writeString(resume_looked_unread_num)
    }

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Only the exact string "1" is true; null, "0" or any other value gives false.
     */
    fun isPopFailHint() = is_popup == "1"

    fun isHaveIntroduce() = is_introduces == "1"

    /**
     * True for null or a non-empty list; only an empty list, such as [], gives false.
     */
    fun isHaveProjectExperience() = project == null || project.size != 0

    /**
     * Only the first project is checked; a null or empty list gives false.
     */
    fun isHaveCheckPassProject() = project?.firstOrNull()?.isPass ?: false

    fun isHaveSkillCertificates() = certificates == null || certificates.size != 0

    /**
     * Passes the check on to content; with no content it is false.
     */
    fun isNeedShowChekingTag() = content?.isNeedShowChekingTag() ?: false

    fun isRefreshToDay() = is_refreshed_today == "1"

    /**
     * Changes only this object, so isRefreshToDay returns true afterwards and the next
     * writeToParcel carries "1".
     */
    fun setRefreshToDay() {
        is_refreshed_today = "1"
    }

    fun isShowRefreshBtn() = show_refresh_btn == "1"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FindJobCardEntity> {
            override fun createFromParcel(parcel: Parcel): FindJobCardEntity {
                return FindJobCardEntity(parcel)
            }

            // Every slot starts as null; the caller fills them.
            override fun newArray(size: Int): Array<FindJobCardEntity?> {
                return arrayOfNulls(size)
            }
        }
    }


}
