/*
 * Holds one entry of the job-seeker list, with almost every field kept as the raw string code from
 * the data source and turned into booleans or display text by small helper methods. Because it
 * implements MultiItemEntity, a multi-type list adapter picks the row layout from infoType: 0 is a
 * normal entry and any other value marks an ad slot. resume_top, is_read and infoType can change
 * after creation, and the helpers read them. writeToParcel and Creator.createFromParcel must
 * handle the fields in the same order, so a field added to one also needs to go in the same slot
 * of the other.
 */
package com.daltato.usercenter.model.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 类描述：找活列表
 */
@Keep
open class FindJobListInfo(
    val authentication: String,// 实名情况的类型;1为实名失败,2为实名成功,0为未实名,
    val birthday: String?,//(用于计算age) ,
    val certificate: String,//(是否有技能证 0没有 1有) ,
    val check: String,//(未知字段) ,
    val city: String,//(地址 是第二级) ,
    val country: String,//(地址 是第三级) ,
    val new_distance: String?,//(位置直线距离 约等),
    val experience: String?,//(多少年工龄) ,
    val gender: String?,//(1是男性 2是女性) ,
    val headerimg: String,//(图片将 domain + 该字段 ,
    val id: String,//(id) ,
    val introduce: String?,//(介绍) ,
    private val is_end: String,//("0自招1平台发布2求职3合伙人" 求职的话就是 2) ,
    val location: String, //经纬度
    val nation: String?,//(民族) ,
    val occupations: List<String>?,//技能列表
    val occupations_search: String,//(职业分类) 例 "8" ,
    val prof_degree: String?,//(文化水平) ,
    val province: String,//(地址 是第一级) ,
    val show_address: String?,//(这个加入数组里就不显示地址) ,
    val sort_flag: String,//(排序用) ,
    val tags: List<FindJobTagEntity>?,//(推荐ids 里面有标签) ,
    val time: String,//(发布时间) ,
    val type: String,
    val user_id: String,//(找活id) ,
    val user_uuid: String,// (找活uuid) ,
    val username: String,//(名字) ,
    val uuid: String,//(投递活用的) ,
    val login_time: String, //(登陆时间) 活跃时间转换下。今日、昨天、今天...,
    var resume_top: String,//为"1"时表示置顶
    var infoType: Int = TYPE_INFO,//0 普通数据 其他：广告
    var active_time_str: String?,//活跃时间
    val provinces_str: String?,//有多地区域：2地
    val experience_num: String?,//工龄：int
    val current_area_str: String?,//当前区域：
    private var is_read: String?, //是否查看电话：“1”：没有查看，“0”：查看
    var resume_id: String,//请求详情参数
) : MultiItemEntity, Parcelable {

    // Builds an empty item with "" for strings, null for occupations and tags, and TYPE_INFO.
    // is_read starts as "1", so isReadPhone() is false until setReadPhone() runs.
    constructor() : this(
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        "",
        "",
        "",
        null,
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        "",
        TYPE_INFO,
        "",
        "",
        "",
        "",
        "1",
        ""
    )

    fun isFindJob(): Boolean {
        return "2" == is_end
    }

    // Only "0" counts as missing here. null or an unknown code returns false, though
    // getSexString() still gives "" for those values.
    fun isNotHaveSexData() =
        gender == "0"

    // Goes through getItemType(), which returns infoType, so any non-zero type counts as an ad.
    // For example, TYPE_TX_AD (2) returns true.
    fun isAd() = itemType != TYPE_INFO

    fun isRealName() =
        "2" == authentication

    fun getSexString(): String {
        return when (gender) {
            "1" -> "男"
            "2" -> "女"
            else -> ""
        }
    }

    // An age can be computed only when birthday is non-null, not empty and not "0". All three of
    // those cases return false.
    fun isAgaValid(): Boolean {
        return !birthday.isNullOrEmpty() && birthday != "0"
    }

    fun isHaveSkill(): Boolean {
        return "1" == certificate
    }

    fun isWorkYearsValid(): Boolean {
        return !experience.isNullOrEmpty() && experience != "0"
    }

    // Parses experience_num as a whole number of years. If the value is null or empty, it returns
    // 0 without parsing. Text such as "3年" throws while parsing, is caught and also gives 0, so
    // callers can't tell 0 years from bad data.
    fun getExperienceNum(): Int {
        if (this.experience_num.isNullOrEmpty()) {
            return 0
        }
        return try {
            Integer.valueOf(this.experience_num)
        } catch (e: Exception) {
            0
        }
    }

    fun isSetTop() =
        resume_top == "1"

    // Stores the same "1"/"0" codes that isSetTop() reads back.
    fun setTop(isTop: Boolean) {
        resume_top = if (isTop) {
            "1"
        } else {
            "0"
        }
    }

    fun is_read(): String? {
        return is_read
    }

    // Stores the value as given, with no check, so any code other than "0" reads as not viewed.
    fun set_read(is_read: String?) {
        this.is_read = is_read
    }

    // The codes are inverted: "1" means the phone number has not been viewed and "0" means it has.
    fun setNotReadPhone() {
        this.is_read = "1"
    }

    fun setReadPhone() {
        this.is_read = "0"
    }

    fun isReadPhone(): Boolean {
        return "0" == is_read
    }

    fun is_end(): String {
        return is_end
    }

    override fun getItemType(): Int {
        return infoType
    }

    // Each value's position in the parcel is its only identity. Reordering a line here without the
    // matching change in createFromParcel shifts every later field.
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
        // 标签列表：先写是否存在，再写数量和每一项
        val tagList = tags
        // Tags use a presence flag, then a count, then the items. Two tags write 1, 2, tag, tag; a
        // null list writes a single 0, so null and empty stay distinct after reading.
        if (tagList != null) {
            parcel.writeInt(1)
            parcel.writeInt(tagList.size)
            for (entity in tagList) {
                parcel.writeParcelable(entity, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(time)
        parcel.writeString(type)
        parcel.writeString(user_id)
        parcel.writeString(user_uuid)
        parcel.writeString(username)
        parcel.writeString(uuid)
        parcel.writeString(login_time)
        parcel.writeString(resume_top)
        // infoType is written as an int, between two strings, and createFromParcel reads it back
        // with readInt() in the same slot.
        parcel.writeInt(infoType)
        parcel.writeString(active_time_str)
        parcel.writeString(provinces_str)
        parcel.writeString(experience_num)
        parcel.writeString(current_area_str)
        parcel.writeString(is_read)
        parcel.writeString(resume_id)
    }

    // Returns 0 because the parcel carries only strings, ints and nested parcelables, with no file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FindJobListInfo> {
        /**
         * Fields declared non-null are read with !!. For this to work, the parcel must come from
         * writeToParcel with those slots filled in the same order.
         */
        override fun createFromParcel(parcel: Parcel): FindJobListInfo {
            return FindJobListInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() != 0) {
                    // Reads the count written by writeToParcel and uses it to presize the list.
                    // Then it reads exactly that many tags with this class's class loader.
                    val size = parcel.readInt()
                    val tagList = ArrayList<FindJobTagEntity>(size)
                    for (i in 0 until size) {
                        tagList.add(parcel.readParcelable<FindJobTagEntity>(FindJobListInfo::class.java.classLoader)!!)
                    }
                    tagList
                } else {
                    null
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls of the requested size for Parcelable array handling, which
         * fills the slots afterward.
         */
        override fun newArray(size: Int): Array<FindJobListInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are the values infoType and getItemType() return, and the adapter uses them to
         * choose a layout. isAd() treats every value other than TYPE_INFO as an ad.
         */
        val TYPE_INFO = 0
        val TYPE_BAIDU_AD = 1

        val TYPE_TX_AD = 2

//添加新广告在这里添加类型常量
        val TYPE_DT_AD = 3

        @JvmField
        val CREATOR: Parcelable.Creator<FindJobListInfo> = Creator()
    }

}
