/*
 * Holds one job seeker's detail record, where most fields are nullable string codes. The computed
 * properties turn those codes into true or false flags, a gender label and a list of occupation
 * ids. The setters change the mutable flags in place, so later reads of the matching properties
 * change with them. @Keep stops code shrinking from removing or renaming the class and its fields.
 */
package com.daltato.worknew.findjob.entity

import androidx.annotation.Keep

@Keep
data class FindJobDetailsInfo(
    val address: String?,
    val authentication: String?,
    val birthday: String?,
    val check: String?,
    val city: String?,
    val collect_num: String?,
    val complain_num: String?,
    val country: String?,
    val new_distance: String?,
    val experience: String?,
    var experience_str: String?,
    val gender: String?,
    val headerimg: String?,
    var hometown: String?,
    val hometown_id: String?,
    val id: String?,
    val img: String?,
    var introduce: String?,
    val is_end: String?,
    val location: String?,
    val nation: String?,
    val nation_id: String?,
    val note: String?,
    val number_people: String?,
    val occupations: List<String>?,
    var occupations_id: String?,
    val prof_degree: String?,
    var prof_degree_str: String?,
    val progress: String? = "0",
    val province: String?,
    val sort_flag: String?,
    val source: String?,
    val tag_id: String?,
    val tags: List<FindJobTagEntity>?,
    var tel: String?,
    val time: String?,
    val type: String?,
    var type_str: String?,
    val update_time: String?,
    val user_id: String?,
    val user_uuid: String?,
    val username: String?,
    val uuid: String?,
    val view_num: String?,
    val zan_num: String?,
    val has_changed_introduce: String?,
    var is_read: String?,
    val current_area_adcode: String?,
    val show_complain: ShowComplain?,
    val certificate_show: String?,
    var is_turntable: String? = null,
    var provinces_txt: String? = null,
    var provinces_id: String? = null,
    var has_to_real_name: String? = null,
    val current_area_str: String? = null,
    val current_address: String? = null,
    val current_area: String?,
    val experience_num: String?,
    var has_edited: String?,
    var is_introduces: String?,
    var is_show_tel: Int?,
    val is_free: Int?,
) {

    fun setFirstEditInfoAfterQuicklyRelease() {
        // Any value other than "0" makes isFirstEditInfoAfterQuicklyRelease false, so this marks
        // the first edit as done.
        has_edited = "1"
    }

    val isFreeLookPhone: Boolean
        get() = is_free != null && is_free == 1

    fun setReadPhone() {
        // Sets the value that isReadPhone checks for, so it returns true after this call.
        is_read = "0"
    }

    val isReadPhone: Boolean
        get() = "0" == is_read

    // Only the value "2" counts as a job found; null or any other value gives false.
    val isFindJob: Boolean
        get() = "2" == is_end
    // The check codes are "2" for passed, "1" for checking and "0" for not passed; null or any
    // other value leaves all three flags false.
    val isPass: Boolean
        get() = "2" == check
    val isChecking: Boolean
        get() = "1" == check
    val isNotPass: Boolean
        get() = "0" == check
    val sexString: String
        get() {
            // Null, empty and codes other than "1" and "2" all return this unknown label.
            var stringGender = "未知"
            if (!gender.isNullOrEmpty()) {
                when (gender) {
                    "1" -> stringGender = "男"
                    "2" -> stringGender = "女"
                }
            }
            return stringGender
        }
    // 将职位id字符串转ArrayList
    val occupationList: ArrayList<String>
        get() {
            // Builds a new list on each read, so edits to it don't change occupations_id. For
            // example, "3,7" gives ["3","7"], null gives an empty list and "" gives one empty
            // entry.
            val occupationList = arrayListOf<String>()
            occupations_id?.let {
                it.split(",").forEach { occupation ->
                    occupationList.add(occupation)
                }
            }
            return occupationList
        }

    /**
     * 刚快速发布求职后，第一次补充信息
     */
    val isFirstEditInfoAfterQuicklyRelease: Boolean
        get() = has_edited == "0"

    /**
     * 验证是否完整简介
     */
    val isCompleteAllInfo: Boolean
        get() = is_introduces == "1"

    /**
     * 是否介绍已修改，1是，0否
     */
    val isIntroducesChange: Boolean
        get() = has_changed_introduce == "1"

    // Only "0" fails, so a null gender counts as valid.
    val isSexValid: Boolean
        get() = gender != "0"

    /**
     * 是否实名认证
     */
    val isAuthRealName: Boolean
        get() = authentication == "2"

    /**
     * 个人信息是否完整
     */
    val isComplete: Boolean
        get() = !uuid.isNullOrEmpty()

    /**
     * 是否显示技能证书
     */
    val isShowSkillTag: Boolean
        get() {
            // Only "1" shows the certificate tags; null hides them.
            return certificate_show == "1"
        }
}
