/*
 * Wraps one resume-style list row for a multi-type list and turns its raw, mostly nullable fields
 * into display text and flags. Most helpers map a missing field to an empty string, false or null.
 * itemType defaults to TYPE_INFO, and any other value makes isAd true. setTop, setReadPhone and
 * setNotReadPhone change resume_top and is_read in place, and the matching getters read those same
 * fields back.
 */
package com.daltato.worknew.findjob.entity

import android.text.Html
import androidx.annotation.Keep
import app.map.model.LatLngPoint
import com.base.util.ResUtils
import com.daltato.common.UserManager
import com.daltato.utils.text.TextHelper
import com.daltato.widget.xrecyclerview.adpter.entity.MultiItemEntity
import com.daltato.work.R

@Keep
open class FindJobListEntityV2(

    var active_time: String? = null,
    var active_time_str: String? = null,
    var add_time: String? = null,
    var address: String? = null,
    var admin_last_edit_time: String? = null,
    var admin_user_id: String? = null,
    var authentication: Int? = null,
    var birthday: String? = null,
    var certificate: Int? = null,
    var check: Int? = null,
    var check_degree: Int? = null,
    var city: Int? = null,
    var city_arr: List<Any>? = null,
    var collect_num: Int? = null,
    var complain_num: Int? = null,
    var country: Int? = null,
    var current_admin: String? = null,
    var current_area: CurrentArea? = null,
    var current_area_str: String? = null,
    var distance: String? = null,
    var expect_area: List<String>? = null,
    var expect_area_keyword: List<String>? = null,
    var experience: String? = null,
    var experience_num: Int? = null,
    var extens: Int? = null,
    var filterWords: List<Any>? = null,
    var gender: Int? = null,
    var has_project: Int? = null,
    var headerimg: String? = null,
    var hometown: String? = null,
    var id: String? = null,
    var introduce: String? = null,
    var introduce_highlight: String? = null,
    var ip_address: String? = null,
    var is_end: Int? = null,
    var is_introduces: Int? = null,
    var keyCompounds: List<Any>? = null,
    var key_words: String? = null,
    var label: List<Any>? = null,
    var last_update_admin: String? = null,
    var location: String? = null,
    var login_time: String? = null,
    var nation: String? = null,
    var note: String? = null,
    var number_people: Int? = null,
    var occupations: List<String>? = null,
    var occupations_search: String? = null,
    var prof_degree: String? = null,
    var progress: Int? = null,
    var province: Int? = null,
    var province_arr: List<Any>? = null,
    var provinces: String? = null,
    var provinces_str: String? = null,
    var refresh_time: Int? = null,
    var top_id: String? = null,
    var resume_top: Int? = null,
    var show_address: String? = null,
    var sort_flag: Int? = null,
    var sort_time: Int? = null,
    var source: String? = null,
    var str_gender: String? = null,
    var tag: List<Any>? = null,
    var tags: List<Any>? = null,
    var time: String? = null,
    var type: String? = null,
    var update_time: Int? = null,
    var user_id: String? = null,
    var user_uuid: String? = null,
    var username: String? = null,
    var uuid: String? = null,
    var view_num: Int? = null,
    var zan_num: Int? = null,
    var is_read: Int? = null,

    override var itemType:Int = TYPE_INFO,

    ) : MultiItemEntity {

    // TYPE_INFO is the only item type declared here, and isAd compares itemType against it.
    companion object {
        const val TYPE_INFO = 0
    }


    // location 为逗号分隔的两段坐标
    val latLngDelegate:LatLngPoint?
        get() {
            location?.split(",")?.toTypedArray()?.let {
                if (it.isNotEmpty() && it.size == 2) {
                    return LatLngPoint(it[1].toDouble(), it[0].toDouble())

                }
            }
            return null
        }

    val sexString: String
        get() {
            var string = ""
            // Only 1 and 2 map to string resources; 0, null and any other code leave the empty
            // string.
            when (gender) {
                0 -> {

                }
                1 -> string = ResUtils.getString(R.string.man)
                2 -> string = ResUtils.getString(R.string.woman)
            }
            return string
        }


    fun ageStr(): String {
        // birthday is used directly as the number before the unit, so "30" gives "30岁".
        return birthday + "岁"
    }

    val isWorkYearsValid: Boolean
        get() = !experience.isNullOrEmpty() &&experience != "0"

    fun activeTimeStr(): String? {
        // A row whose user_id matches the logged-in uid always shows as just active; any other row
        // shows the stored string, which may be null.
        return if (user_id == UserManager.getInstance().uid) "刚刚活跃" else active_time_str
    }

    fun experienceStr(): String {
            // The value is inserted directly, so experience_num 5 gives "工龄5年";
            // experienceNumValidate treats null and 0 as missing.
            return  "工龄" + experience_num.toString() + "年"

    }
    fun setTop(isTop:Boolean) {
        // The top state is stored as 1 or 0, and isSetTop reads a null resume_top as not topped.
        this.resume_top = if (isTop) 1 else 0
    }

    fun isSetTop(): Boolean {
      return this.resume_top?.let {
            it == 1
        }?:false

    }

    fun experienceNumValidate(): Boolean {
        return (experience_num != null) && (experience_num != 0)
    }

    fun replaceBlankUserName(): String {
        // Newlines are removed first, then TextHelper cuts the text to length 3.
        return TextHelper.truncateToLength(TextHelper.removeNewlines(username), 3)
    }

    /**
     * gender 为 0 表示没有性别数据
     */
    fun isNotHaveSexData(): Boolean {
        // A null gender does not count here; only an explicit 0 does.
        return (gender != null) && (gender == 0)
    }

    fun isAgaValid(): Boolean {
        return !birthday.isNullOrEmpty() && birthday != "0"
    }

      fun introduce_highlight2html(): CharSequence {
        // The highlight text wins whenever it is non-null and is parsed as HTML. Otherwise the
        // plain introduce is returned, or an empty string.
        return if (introduce_highlight != null) {
            Html.fromHtml(introduce_highlight)
        } else {
            introduce ?: ""
        }
    }


    fun isReadPhone(): Boolean {
        // is_read 0 means read, so setReadPhone writes 0 and setNotReadPhone writes 1; null counts
        // as not read.
        return is_read == 0
    }

    fun isRealName(): Boolean {
        // The check passes only for the exact code 2; certificate 1 and is_end 2 work the same way
        // below.
        return authentication == 2
    }

    fun isHaveSkill(): Boolean {
        return certificate == 1
    }
    fun isFindJob() = is_end==2
    fun setReadPhone() {
        this.is_read = 0
    }

    fun setNotReadPhone() {
        this.is_read = 1
    }

    val isAd: Boolean
        get() = itemType != TYPE_INFO

    fun introduceValidate(): Boolean? {
        // These validators return null, not false, when the field is null, so callers get three
        // possible results.
        return this.introduce?.isNotEmpty()
    }

    fun nationValidate(): Boolean? {
        return this.nation?.isNotEmpty()
    }
    fun currentAreaStrValidate():Boolean? {
        return this.current_area_str?.isNotEmpty()
    }
    fun provincesStrValidate():Boolean? {
        return this.provinces_str?.isNotEmpty()
    }

    fun provincesFormatStr():String {
        // provinces_str is appended after the label as it is; provincesStrValidate reports whether
        // it has content.
        return "期望工作地："+ this.provinces_str
    }


}
