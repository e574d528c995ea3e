/*
 * Holds one job-seeker details record, mostly as nullable strings, and derives readable values
 * from the string codes it carries. Getters and is-methods compare flags against fixed literals,
 * so null or unexpected codes fall into the false or default branch. A few setters change flags on
 * this same instance. The class is Parcelable by hand: writeToParcel writes every field in
 * constructor order and CREATOR reads them back positionally in that same order, so adding,
 * removing or reordering a field means changing both sides together.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.amap.api.maps.model.LatLng
import com.base.model.entity.AddressEntity
import com.base.util.helpers.DateUtils

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so property
 * names stay exactly as declared.
 */
@Keep
data class FindJobDetailsInfo(val address: String?,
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
                              val is_free: Int?) : Parcelable {
    // Computed on every access from the year part of birthday only, ignoring month and day: a year
    // 30 below the current year gives "30" even if the birthday has not yet come this year. Null
    // or empty birthday gives "0"; a first part that is not a number makes toInt throw.
    val age: String
        get() {
            birthday?.let {
                if (it.isEmpty()) {
                    return "0"
                }
                // The current year is taken as text with pattern yyyy and then parsed, so nowYear
                // is the four-digit year as an Int.
                val dateText = DateUtils.formatTime(System.currentTimeMillis(), "yyyy")
                val nowYear = dateText.toInt()
                val year = it.split("-")
                return (nowYear - year[0].toInt()).toString()
            }
            return "0"
        }

    // Uses city when AddressEntity.isValidCityId accepts it and otherwise falls back to province,
    // which may itself be null.
    val areaId: String?
        get() = if (AddressEntity.isValidCityId(city)) city else province

    // The literal is on the left, so a null authentication simply gives false.
    fun isAuthRealName(): Boolean {
        return "2" == authentication
    }

    /**
     * 获得经纬度
     * @return
     */
    val locationPoint: LatLng?
        get() {
            // Null or empty location gives no point instead of a split result.
            if (location == null || location.isEmpty()) {
                return null
            }
            val point = location.split(",")
            if (point.size == 2) {
                return LatLng(point[1].toDouble(), point[0].toDouble())
            }
            return null
        }

    // Builds a new list on every access from occupations_id, not from the occupations field. Null
    // gives an empty list, but an empty string still yields one empty element, and "3,7" yields
    // ["3","7"].
    val occupationList: ArrayList<String>
        get() {
            val result = ArrayList<String>()
            occupations_id?.let {
                val categories = it.split(",")
                for (value in categories) {
                  result.add(value)
                }
            }
            return result
        }

     // check codes: "1" checking, "0" not passed, "2" passed. Any other value, null included,
     // makes all three methods return false.
     fun isChecking(): Boolean {
        return "1" == check
    }

     fun isNotPass(): Boolean {
        return "0" == check
    }

     fun isPass(): Boolean {
        return "2" == check
    }

    // Only "1" and "2" map to a sex; null and every other code fall to the unknown text.
    val sexString: String
        get() {
            return when (gender) {
                "1" -> "男"
                "2" -> "女"
                else ->
                    //0 对应 “未知”
                    "未知"
            }
        }

    fun isFindJob(): Boolean {
        return "2" == is_end
    }

    // Pairs with setReadPhone: after that call this returns true for this instance.
    fun isReadPhone(): Boolean {
        return "0" == is_read
    }

    fun setReadPhone() {
        is_read = "0"
    }

    fun isShowSkillTag(): Boolean {
        return "1" == certificate_show
    }

    fun isCompleteAllInfo(): Boolean {
        return "1" == is_introduces
    }

    // Needs a non-null, non-empty uuid; the null check lets the compiler treat uuid as non-null
    // for isNotEmpty.
    val isComplete: Boolean
        get() = uuid != null && uuid.isNotEmpty()

    val isIntroducesChange: Boolean
        get() = "1" == has_changed_introduce

    // True only while has_edited is "0"; setFirstEditInfoAfterQuicklyRelease sets it to "1", after
    // which this returns false. Null also gives false.
    fun isFirstEditInfoAfterQuicklyRelease(): Boolean {
        return "0" == has_edited
    }

    // is_turntable defaults to null, which gives false here; only the exact code "0" gives true.
    fun isGameOver(): Boolean {
        return "0" == is_turntable
    }

    fun setFirstEditInfoAfterQuicklyRelease() {
        has_edited = "1"
    }

    //是否免费查看，1是
    val isFreeLookPhone: Boolean
        get() = is_free?.equals(1) ?: false

    // Only the code "0" is rejected, so a null gender counts as valid here while sexString shows
    // it as unknown.
    val isSexValid:Boolean
    get() = "0" != gender

    // Zero flags that no file descriptors are carried in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is the contract for createFromParcel: each value must sit at the same
    // position on both sides, or later reads get the wrong field or fail.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.address)
        dest.writeString(this.authentication)
        dest.writeString(this.birthday)
        dest.writeString(this.check)
        dest.writeString(this.city)
        dest.writeString(this.collect_num)
        dest.writeString(this.complain_num)
        dest.writeString(this.country)
        dest.writeString(this.new_distance)
        dest.writeString(this.experience)
        dest.writeString(this.experience_str)
        dest.writeString(this.gender)
        dest.writeString(this.headerimg)
        dest.writeString(this.hometown)
        dest.writeString(this.hometown_id)
        dest.writeString(this.id)
        dest.writeString(this.img)
        dest.writeString(this.introduce)
        dest.writeString(this.is_end)
        dest.writeString(this.location)
        dest.writeString(this.nation)
        dest.writeString(this.nation_id)
        dest.writeString(this.note)
        dest.writeString(this.number_people)
        dest.writeStringList(this.occupations)
        dest.writeString(this.occupations_id)
        dest.writeString(this.prof_degree)
        dest.writeString(this.prof_degree_str)
        dest.writeString(this.progress)
        dest.writeString(this.province)
        dest.writeString(this.sort_flag)
        dest.writeString(this.source)
        dest.writeString(this.tag_id)
        // Marker 1 followed by the count and then each tag lets the reader tell a null list
        // (marker 0) from an empty one (marker 1, count 0).
        if (tags != null) {
            dest.writeInt(1)
            dest.writeInt(tags.size)
            tags.forEach {
                dest.writeParcelable(it, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(this.tel)
        dest.writeString(this.time)
        dest.writeString(this.type)
        dest.writeString(this.type_str)
        dest.writeString(this.update_time)
        dest.writeString(this.user_id)
        dest.writeString(this.user_uuid)
        dest.writeString(this.username)
        dest.writeString(this.uuid)
        dest.writeString(this.view_num)
        dest.writeString(this.zan_num)
        dest.writeString(this.has_changed_introduce)
        dest.writeString(this.is_read)
        dest.writeString(this.current_area_adcode)
        // Written as a Parcelable so the reader has to supply a class loader to rebuild it; a null
        // show_complain is passed straight to writeParcelable.
        dest.writeParcelable(this.show_complain, flags)
        dest.writeString(this.certificate_show)
        dest.writeString(this.is_turntable)
        dest.writeString(this.provinces_txt)
        dest.writeString(this.provinces_id)
        dest.writeString(this.has_to_real_name)
        dest.writeString(this.current_area_str)
        dest.writeString(this.current_address)
        dest.writeString(this.current_area)
        dest.writeString(this.experience_num)
        dest.writeString(this.has_edited)
        dest.writeString(this.is_introduces)
        // Nullable Int fields use the same pattern as tags: marker 1 then the value, or marker 0
        // alone for null; the reader checks the marker before reading the value.
        if (this.is_show_tel != null) {
            dest.writeInt(1)
            dest.writeInt(this.is_show_tel!!)
        } else {
            dest.writeInt(0)
        }

        if (is_free != null) {
            dest.writeInt(1)
            dest.writeInt(this.is_free!!)
        } else {
            dest.writeInt(0)
        }
    }

    // JvmField exposes CREATOR as a plain static field, which is how the Android parcel machinery
    // looks it up.
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FindJobDetailsInfo?> = object : Parcelable.Creator<FindJobDetailsInfo?> {
            override fun createFromParcel(source: Parcel): FindJobDetailsInfo? {
                // Every constructor argument is passed by position from the parcel, so defaults
                // such as progress = "0" never apply here: a null written for progress comes back
                // as null.
                return FindJobDetailsInfo(source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.createStringArrayList(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) {
                        // The count written after the marker sets the list's starting capacity and
                        // the number of tag reads.
                        val size = source.readInt()
                        ArrayList<FindJobTagEntity>(size).apply {
                            for (i in 0 until size) {
                                // Each tag is read with this class's class loader, matching the
                                // writeParcelable calls that wrote them one by one.
                                this.add(source.readParcelable(FindJobDetailsInfo::class.java.classLoader))
                            }

                        }
                    } else null,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readParcelable(FindJobDetailsInfo::class.java.classLoader),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() != 0) source.readInt() else null,
                    if (source.readInt() != 0) source.readInt() else null
                )
            }

            // Returns an array of nulls of the requested size, which the parcel machinery fills
            // in.
            override fun newArray(size: Int): Array<FindJobDetailsInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

}
