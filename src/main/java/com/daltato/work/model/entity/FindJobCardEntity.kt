/*
 * Carries a job seeker's resume card: profile, project and certificate lists, the introduction's
 * review state, refresh and pin-to-top settings, and recommended listings. It can be passed
 * between Android components as a Parcel. writeToParcel writes every field in declaration order,
 * and the Parcel constructor reads them back in exactly that order. Lists and most nested objects
 * are preceded by an int presence flag, and lists also carry a size. Small predicates turn the "1"
 * string flags and list contents into booleans.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.base.model.entity.QuickReleaseFindJobInfo
import com.daltato.worknew.findjob.entity.FindJobListInfo

data class FindJobCardEntity(
    var info: FindJobDetailsInfo?,//个人信息
    val project: List<ProjectExperienceInfo>?,//项目经验
    val certificates: List<SkillCertificatesInfo>?,//技能证书
    val introduces: FindJobIntroduceInfo?,//个人简介参考版本
    val content: Status?,//个人简介审核中、审核未通过信息
    val operation: Operation?,//是否有编辑权限
    val is_introduces: String?,//是否有个人简介
    var project_count: Int = 2,//项目经验最大展示数量
    var certificate_count: Int = 2,//技能证书最大展示数量
    val is_integral: Int,//刷新置顶是否需要积分
    val watch_video_limit: String?,
    val integral: Int,
    val is_popup: String?,//是否刷新置顶失败提示
    val popup_text: ArrayList<String>?,//刷新置顶失败提示文字
    val resume_top: FindJobSetTopInfo?,//刷新置顶文字
    var pushresumelist: List<FindJobListInfo>? = null,//猜你喜欢返回结果
    var default_top_area: String?,//置顶区域返回的区间
    var default_top_level: String?, //置顶区域默认等级
    var fast_info: QuickReleaseFindJobInfo? = null,//快速发布项目弹窗返回结果
    var show_refresh_btn: String? = null, // 是否展示立即刷新按钮 0 不展示，1 展示
    var has_to_real_name: String? = null, // 是否去完善实名信息 0 否 1 去完善
    var is_refreshed_today: String? = null, // 是否今日已经刷新过一次 0 否 1 是
    var resume_looked_sum_num: String?,
    var resume_looked_unread_num: String?
) : Parcelable {
    /**
     * Reads must match writeToParcel position for position. A field added to one side but not the
     * other shifts every later read. content and fast_info go through readParcelable with no
     * presence int, because writeParcelable records null or the class itself.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) FindJobDetailsInfo.CREATOR.createFromParcel(
            parcel
        ) else null,
        readParcelableList(parcel),
        readParcelableList(parcel),
        if (parcel.readInt() != 0) FindJobIntroduceInfo.CREATOR.createFromParcel(
            parcel
        ) else null,
        parcel.readParcelable(FindJobCardEntity::class.java.classLoader),
        if (parcel.readInt() != 0) Operation.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        readStringList(parcel),
        if (parcel.readInt() != 0) FindJobSetTopInfo.CREATOR.createFromParcel(
            parcel
        ) else null,
        readParcelableList(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(
            FindJobCardEntity::class.java.classLoader
        ),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * True only when content is non-null and its own check returns true.
     */
    fun isNeedShowChekingTag() = content?.isNeedShowChekingTag() == true

    /**
     * A null list counts as having projects, and only an empty list gives false. For example, null
     * gives true, an empty list gives false, and one item gives true.
     */
    fun isHaveProjectExperience() = project == null || project.size != 0

    /**
     * Same rule as projects: null gives true, and only an empty list gives false.
     */
    fun isHaveSkillCertificates() = certificates == null || certificates.size != 0

    fun isHaveIntroduce() = is_introduces == "1"

    /**
     * Only the first project's isPass is checked. A null or empty list gives false.
     */
    fun isHaveCheckPassProject() =
        project?.run {
            iterator().let {
                if (it.hasNext()) it.next().isPass
                else false
            }
        } ?: false


    /**
     * equals on a nullable String is Kotlin's null-safe call, so null gives false here and in the
     * two flag checks below.
     */
    fun isPopFailHint() = is_popup.equals("1")

    fun isShowRefreshBtn() = show_refresh_btn.equals("1")

    fun isRefreshToDay() = is_refreshed_today.equals("1")

    /**
     * Changes only this object. isRefreshToDay returns true afterwards.
     */
    fun setRefreshToDay() {
        this.is_refreshed_today = "1"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 flag comes before the object's own fields, matching the constructor's readInt()
        // != 0 check.
        parcel.writeInt(if (info != null) 1 else 0)
        info?.writeToParcel(parcel, 0)
        // The list layout is a flag of 1, then the size, then each element through
        // writeParcelable, and readParcelableList reads it back. A null list writes only 0, while
        // an empty list writes 1 followed by 0.
        if (project != null) {
            parcel.writeInt(1)
            parcel.writeInt(project.size)
            for (p in project) {
                parcel.writeParcelable(p, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        if (certificates != null) {
            parcel.writeInt(1)
            parcel.writeInt(certificates.size)
            for (p in certificates) {
                parcel.writeParcelable(p, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (introduces != null) 1 else 0)
        introduces?.writeToParcel(parcel, 0)
        // writeParcelable encodes null itself, so no separate flag is written.
        parcel.writeParcelable(content, flags)
        parcel.writeInt(if (operation != null) 1 else 0)
        operation?.writeToParcel(parcel, 0)
        parcel.writeString(is_introduces)
        parcel.writeInt(project_count)
        parcel.writeInt(certificate_count)
        parcel.writeInt(is_integral)
        parcel.writeString(watch_video_limit)
        parcel.writeInt(integral)
        parcel.writeString(is_popup)
        // Each string is written on its own after the size, and readStringList reads them back in
        // the same order.
        if (popup_text != null) {
            parcel.writeInt(1)
            parcel.writeInt(popup_text.size)
            for (p in popup_text) {
                parcel.writeString(p)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (resume_top != null) 1 else 0)
        resume_top?.writeToParcel(parcel, 0)
        if (null != pushresumelist) {
            parcel.writeInt(1)
            // The !! is needed because pushresumelist is a var, so the null check above gives no
            // smart cast.
            parcel.writeInt(pushresumelist!!.size)
            for (findJobListInfo in pushresumelist!!) {
                parcel.writeParcelable(findJobListInfo, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(default_top_area)
        parcel.writeString(default_top_level)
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
     * The companion object is named CREATOR, which is the static field Android's Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<FindJobCardEntity> {
        override fun createFromParcel(parcel: Parcel): FindJobCardEntity {
            return FindJobCardEntity(parcel)
        }

        override fun newArray(size: Int): Array<FindJobCardEntity?> {
            return arrayOfNulls(size)
        }

        // 读取 writeToParcel 写入的列表：非空标记、数量、逐个元素
        @Suppress("UNCHECKED_CAST")
        private fun <T : Parcelable> readParcelableList(parcel: Parcel): ArrayList<T>? {
            // With input 0, the result is null. With input 1, 2 and two elements, the result is a
            // two-item list.
            if (parcel.readInt() == 0) return null
            val size = parcel.readInt()
            val list = ArrayList<T?>(size)
            repeat(size) {
                list.add(parcel.readParcelable<T>(FindJobCardEntity::class.java.classLoader))
            }
            return list as ArrayList<T>
        }

        @Suppress("UNCHECKED_CAST")
        private fun readStringList(parcel: Parcel): ArrayList<String>? {
            // The layout is the same as readParcelableList, with readString for each element.
            if (parcel.readInt() == 0) return null
            val size = parcel.readInt()
            val list = ArrayList<String?>(size)
            repeat(size) {
                list.add(parcel.readString())
            }
            return list as ArrayList<String>
        }
    }
}
