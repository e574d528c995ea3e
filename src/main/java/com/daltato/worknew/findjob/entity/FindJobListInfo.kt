/*
 * Models one entry of the job-seeker list. Most fields are stored as raw strings, and the methods
 * turn coded values into booleans, a number, a map coordinate or a localized gender label.
 * infoType feeds getItemType, so a multi-type list can tell profile rows from ad rows, and isAd
 * builds on that. A few setters change the is_read and resume_top codes in place. For Parcelable,
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, with
 * tags sent as a presence flag, then a count, then each tag.
 */
package com.daltato.worknew.findjob.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.amap.api.maps.model.LatLng
import com.base.util.ResUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.daltato.work.R
import com.daltato.work.model.entity.FindJobTagEntity
import com.daltato.utils.text.TextHelper

@Keep
open class FindJobListInfo(
    val authentication: String,
    val birthday: String?,
    val certificate: String,
    val check: String,
    val city: String,
    val country: String,
    val new_distance: String?,
    val experience: String?,
    val gender: String?,
    val headerimg: String,
    val id: String,
    val introduce: String?,
    val is_end: String,                       //是否找到工作(2是已就业)
    val location: String,
    val nation: String?,
    val occupations: List<String>?,                 //上传的职业字段
    val occupations_search: String,                   //搜索的职业
    val prof_degree: String?,                 //学历
    val province: String,
    val show_address: String?,
    val sort_flag: String,                //排名字段
    val tags: List<FindJobTagEntity>?,
    val time: String,
    val type: String,
    val user_id: String,
    val user_uuid: String,
    val username: String,
    val uuid: String,
    val login_time: String,
    var resume_top: String,                  //0：未置顶，1：已置顶
    var infoType: Int = TYPE_INFO,
    var active_time_str: String?,              //活跃时间
    val provinces_str: String?,
    val experience_num: String?,
    val current_area_str: String?,
    var is_read: String?,                  //0已查看，1未查看
    var resume_id: String
) : MultiItemEntity, Parcelable {

    /**
     * This is not a constructor parameter, so it is never parceled and is null after unparceling.
     */
    var calcDis: String? = null                              //计算距离

    /**
     * Strings default to empty, occupations and tags to null, infoType to TYPE_INFO and is_read to
     * "1". A blank item therefore counts as not read, not on top and not an ad.
     */
    constructor() : this(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, "", "", "", "", "", null, "", "", "", "",
        "", "", "", "", TYPE_INFO, "", "", "", "", "1", ""
    )

    /**
     * Any infoType other than TYPE_INFO counts as an ad, including the three ad constants and any
     * unknown value.
     */
    fun isAd(): Boolean {
        return getItemType() != TYPE_INFO
    }

    /**
     * Null or empty text gives 0. For example, "5" gives 5, while "3.5" makes toInt throw, which
     * is caught and also gives 0.
     */
    fun getExperienceNum(): Int {
        try {
            return if (experience_num.isNullOrEmpty()) 0 else experience_num.toInt()
        } catch (e: Exception) {
            /* ignore */
        }
        return 0
    }

    fun getLatlng(): LatLng? {
        if (!TextHelper.isNonEmpty(location)) {
            return null
        }
        val split = location.split(",")
        return if (split.size == 2) LatLng(split[1].toDouble(), split[0].toDouble()) else null
    }

    /**
     * Code "1" maps to the man string and "2" to the woman string. Null, "0" or any other code
     * gives empty text.
     */
    fun getSexString(): String {
        return when (gender) {
            "2" -> ResUtils.getString3(R.string.woman)
            "1" -> ResUtils.getString3(R.string.man)
            else -> ""
        }
    }

    /**
     * The birthday counts only when present and not the literal "0". Its date format is not
     * checked.
     */
    fun isAgaValid(): Boolean {
        return !birthday.isNullOrEmpty() && birthday != "0"
    }

    /**
     * Only is_end "2", which the field comment marks as employed, is true. Empty or other codes
     * are false.
     */
    fun isFindJob(): Boolean {
        return "2" == is_end
    }

    fun isHaveSkill(): Boolean {
        return "1" == certificate
    }

    /**
     * Only the explicit "0" counts as missing. Null or empty gender returns false here, though
     * getSexString still gives empty text for it.
     */
    fun isNotHaveSexData(): Boolean {
        return gender == "0"
    }

    /**
     * is_read uses "0" for viewed and "1" for not viewed, so the digits read the opposite way from
     * a usual flag. Null counts as not read.
     */
    fun isReadPhone(): Boolean {
        return "0" == is_read
    }

    /**
     * authentication "2" is the only value taken as real-name verified.
     */
    fun isRealName(): Boolean {
        return "2" == authentication
    }

    fun isSetTop(): Boolean {
        return resume_top == "1"
    }

    fun isWorkYearsValid(): Boolean {
        return !experience.isNullOrEmpty() && experience != "0"
    }

    /**
     * This setter and setReadPhone keep is_read in the same 0/1 coding that isReadPhone checks.
     */
    fun setNotReadPhone() {
        this.is_read = "1"
    }

    fun setReadPhone() {
        this.is_read = "0"
    }

    /**
     * Stores "1" or "0" so that isSetTop reads it back.
     */
    fun setTop(isSet: Boolean) {
        this.resume_top = if (isSet) "1" else "0"
    }

    /**
     * A multi-type adapter uses this value as the row's view type, so changing infoType changes
     * both how the row is drawn and what isAd returns.
     */
    override fun getItemType(): Int {
        return infoType
    }

    /**
     * The write order here is the wire format. Each write must line up with the read at the same
     * position in createFromParcel, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authentication)
        parcel.writeString(birthday)
        parcel.writeString(certificate)
        parcel.writeString(check)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(new_distance)
        parcel.writeString(experience)
        parcel.writeString(gender)
        parcel.writeString(headerimg)
        parcel.writeString(id)
        parcel.writeString(introduce)
        parcel.writeString(is_end)
        parcel.writeString(location)
        parcel.writeString(nation)
        parcel.writeStringList(occupations)
        parcel.writeString(occupations_search)
        parcel.writeString(prof_degree)
        parcel.writeString(province)
        parcel.writeString(show_address)
        parcel.writeString(sort_flag)
        // Null tags are written as a single 0. Otherwise the output is 1, the count and each tag;
        // for example, two tags give 1, 2, tag, tag.
        tags?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { tag ->
                parcel.writeParcelable(tag, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeString(time)
        parcel.writeString(type)
        parcel.writeString(user_id)
        parcel.writeString(user_uuid)
        parcel.writeString(username)
        parcel.writeString(uuid)
        parcel.writeString(login_time)
        parcel.writeString(resume_top)
        parcel.writeInt(infoType)
        parcel.writeString(active_time_str)
        parcel.writeString(provinces_str)
        parcel.writeString(experience_num)
        parcel.writeString(current_area_str)
        parcel.writeString(is_read)
        parcel.writeString(resume_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Type codes for getItemType: 0 is a profile row, and the other three are the ad rows that
         * isAd reports.
         */
        val TYPE_INFO = 0
        val TYPE_BAIDU_AD = 1
        val TYPE_TX_AD = 2
        val TYPE_DT_AD = 3

        @JvmField
        val CREATOR: Parcelable.Creator<FindJobListInfo> = object : Parcelable.Creator<FindJobListInfo> {
            // Fields read with !! throw NullPointerException if the parcel carried null for them.
            override fun createFromParcel(parcel: Parcel): FindJobListInfo {
                // Arguments are read in the order writeToParcel wrote them
                return FindJobListInfo(
                    authentication = parcel.readString()!!,
                    birthday = parcel.readString(),
                    certificate = parcel.readString()!!,
                    check = parcel.readString()!!,
                    city = parcel.readString()!!,
                    country = parcel.readString()!!,
                    new_distance = parcel.readString(),
                    experience = parcel.readString(),
                    gender = parcel.readString(),
                    headerimg = parcel.readString()!!,
                    id = parcel.readString()!!,
                    introduce = parcel.readString(),
                    is_end = parcel.readString()!!,
                    location = parcel.readString()!!,
                    nation = parcel.readString(),
                    occupations = parcel.createStringArrayList(),
                    occupations_search = parcel.readString()!!,
                    prof_degree = parcel.readString(),
                    province = parcel.readString()!!,
                    show_address = parcel.readString(),
                    sort_flag = parcel.readString()!!,
                    tags = if (parcel.readInt() != 0) {
                        // A non-zero flag means the next int is the count, and exactly that many
                        // tags follow.
                        val tagCount = parcel.readInt()
                        ArrayList<FindJobTagEntity>(tagCount).apply {
                            repeat(tagCount) {
                                // Each tag is read with this class's loader, and a null entry
                                // makes !! throw.
                                add(parcel.readParcelable<FindJobTagEntity>(FindJobListInfo::class.java.classLoader)!!)
                            }
                        }
                    } else {
                        // A zero flag restores tags as null, not as an empty list, which keeps the
                        // nullness that was written.
                        null
                    },
                    time = parcel.readString()!!,
                    type = parcel.readString()!!,
                    user_id = parcel.readString()!!,
                    user_uuid = parcel.readString()!!,
                    username = parcel.readString()!!,
                    uuid = parcel.readString()!!,
                    login_time = parcel.readString()!!,
                    resume_top = parcel.readString()!!,
                    infoType = parcel.readInt(),
                    active_time_str = parcel.readString(),
                    provinces_str = parcel.readString(),
                    experience_num = parcel.readString(),
                    current_area_str = parcel.readString(),
                    is_read = parcel.readString(),
                    resume_id = parcel.readString()!!
                )
            }

            // Returns an empty array of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<FindJobListInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
