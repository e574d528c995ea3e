/*
 * Holds one job seeker's résumé details, kept mostly as nullable strings with numeric codes, and
 * lets Android pass it between components as a Parcelable. The helper methods read the coded
 * fields: each boolean check compares one field with one literal code, and a few setters change a
 * var field so that a matching check gives a new answer. The seeker's age, area id, map point and
 * list of occupation ids are derived on demand and never cached. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, so any field added,
 * removed or reordered has to change in both places.
 */
package com.daltato.work.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.maps.model.LatLng
import com.base.model.entity.AddressEntity
import com.base.util.helpers.DateUtils

/**
 * 求职详情内容
 */
data class FindJobDetailsInfo(
    /**
     * 求职者所在地详细地址
     */
    val address: String?,
    /**
     * 实名认证状态：2已通过
     */
    val authentication: String?,
    /**
     * 生日
     */
    val birthday: String?,

    /**
     * 该简历最近有没有通过审核：0否 1正在审核 2是
     */
    val check: String?,

    /**
     * 城市
     */
    val city: String?,

    /**
     * 被收藏次数
     */
    val collect_num: String?,

    /**
     * 投诉次数
     */
    val complain_num: String?,

    /**
     * 国家
     */
    val country: String?,

    /**
     * 距离
     */
    val new_distance: String?,

    /**
     * 从业经验
     */
    val experience: String?,
    var experience_str: String?,

    /**
     * 求职者性别：0 未知 1男 2 女
     */
    val gender: String?,

    /**
     * 头像
     */
    val headerimg: String?,

    /**
     * 故乡
     */
    var hometown: String?,

    /**
     * 故乡id
     */
    val hometown_id: String?,

    /**
     * 　求职者id
     */
    val id: String?,

    val img: String?,

    /**
     * 自我介绍
     */
    var introduce: String?,
    val is_end: String?, // 2表示正在求职

    /**
     * GPS位置
     */
    val location: String?,

    /**
     * 民族
     */
    val nation: String?,

    /**
     * 民族id
     */
    val nation_id: String?,

    /**
     * 备注
     */
    val note: String?,

    /**
     * 人数
     */
    val number_people: String?,

    /**
     * 求职意向
     */
    val occupations: List<String>?,

    /**
     * 求职意向id，以逗号分隔
     */
    var occupations_id: String?,

    /**
     * 文化程度
     */
    val prof_degree: String?,
    var prof_degree_str: String?, // 文化程度文字

    val progress: String? = "0",

    val province: String?,

    /**
     * 排序标记
     */
    val sort_flag: String?,

    /**
     * 来源
     */
    val source: String?,

    /**
     * 资质标签
     */
    val tag_id: String?,

    /**
     * 跟tag_id对应
     */
    val tags: List<FindJobTagEntity>?,

    /**
     * 　该找工信息绑定手机号
     */
    var tel: String?,

    /**
     * 申请时间
     */
    val time: String?,

    /**
     * 求职者身份
     */
    val type: String?,

    var type_str: String?,

    /**
     * 更新时间
     */
    val update_time: String?,

    /**
     * 求职者用户ID
     */
    val user_id: String?,

    /**
     * 找活人uuid
     */
    val user_uuid: String?,

    /**
     * 姓名
     */
    val username: String?,

    /**
     * 简历uuid
     */
    val uuid: String?,

    /**
     * 浏览次数
     */
    val view_num: String?,

    /**
     * 被点赞次数
     */
    val zan_num: String?,

    /**
     * 介绍是否有修改值变为1，否则为0
     */
    val has_changed_introduce: String?,

    /**
     * 该用户是否已经查看电话号码
     */
    var is_read: String?,

    /**
     * 该简历当前代表的城市的行政区代码
     */
    val current_area_adcode: String?,

    val show_complain: ShowComplain?,

    /**
     * 该简历是否可以展示资质标签  0不显示  1显示
     */
    val certificate_show: String?,

    /**
     *  该udid是否已经转过转盘 1 没转过 0已转过
     */
    var is_turntable: String? = null,


    /**
     * 我的简历所在地
     */
    var provinces_txt: String? = null,
    /**
     * 我的简历所在地id
     */
    var provinces_id: String? = null,

    /**
     * 是否有实名照片
     */
    var has_to_real_name: String? = null,
    /**
     * 省、市、区地址
     */
    val current_area_str: String? = null,
    /**
     * 不含省、市、区的地址
     */
    val current_address: String? = null,
    /**
     * 省、市、区地址
     */
    val current_area: String?,
    /**
     * 工龄
     */
    val experience_num: String?,

    /**
     *  未编辑过简历显示编辑简历   其他显示编辑信息    1 已编辑 0 未编辑
     */
    var has_edited: String?,

    /**
     *  1 修改简介   弹窗   0 简介已完善
     */
    var is_introduces: String?,

    var is_show_tel: Int?, // 1可展示  0不展示
    val is_free: Int? // 1 免费查看

) : Parcelable {

    // Age is the current year, from DateUtils with pattern "yyyy", minus the part of birthday
    // before its first '-'. Only the years are subtracted, so the month and day are ignored and
    // the result can be one year high before the birthday comes round. A null or empty birthday
    // gives "0".
    fun getAge(): String {
        birthday.run {
            return if (!isNullOrEmpty()) {
                ((DateUtils.formatTime(System.currentTimeMillis(), "yyyy")).toInt() - (split("-")[0]).toInt()).toString()
            } else {
                "0"
            }
        }
    }

    /**
     * 获取地址ID
     */
    fun getAreaId(): String? {
        // Returns city when AddressEntity accepts it as a city id and province otherwise, so a
        // failed check yields province even if province is null.
        return if (AddressEntity.isValidCityId(city)) {
            city
        } else {
            province
        }
    }

    /**
     * 获取地址的坐标点
     */
    fun getLocationPoint(): LatLng? {
        //返回的数据格式为xxx,xxx
        location.run {
            // location is expected as two comma-separated numbers with longitude first.
            // "120.1,30.2" gives LatLng(30.2, 120.1), because the AMap constructor takes latitude
            // first. A missing value or any count of parts other than two returns null.
            if (!isNullOrEmpty()) {
                val split = location!!.split(",")
                if (split.size == 2)
                    return LatLng(
                        split[1].toDouble(),
                        split[0].toDouble()
                    )
            }
        }
        return null
    }

    // Builds a new list from the comma-separated occupations_id each time it is called. "3,7"
    // gives ["3","7"]. A null id gives an empty list, while an empty string gives a list holding
    // one empty string, because split always returns at least one part.
    fun getOccupationList(): ArrayList<String> {
        val list = ArrayList<String>()
        occupations_id?.run {
            val strings = split(",")
            for (s in strings) {
                list.add(s)
            }
        }
        return list
    }

    /**
     * 性别: 0 未知 1男 2 女
     */
    fun getSexString(): String {
        // Any value other than "1" or "2", including null, is shown as unknown.
        return when (gender) {
            "1" -> "男"
            "2" -> "女"
            else -> "未知"
        }
    }

    /**
     * 是否实名认证已通过
     */
    fun isAuthRealName(): Boolean {
        // Only the code "2" counts as verified, so null and every other code return false.
        return authentication == "2"
    }

    /**
     * 是否正在审核:0否 1正在审核 2通过
     */
    fun isChecking(): Boolean {
        // check uses three codes: "0" not passed, "1" under review, "2" passed. isNotPass and
        // isPass read the same field, so at most one of the three checks is true, and all three
        // are false for null.
        return check == "1"
    }

    /**
     * 是否已有简历（uuid不为空）
     */
    fun isComplete(): Boolean {
        // A non-empty uuid is taken to mean a résumé already exists.
        return !uuid.isNullOrEmpty()
    }

    /**
     * 正在求职
     */
    fun isFindJob(): Boolean {
        // Per the field note, "2" means the seeker is still looking for work.
        return is_end == "2"
    }

    /**
     * 完善全部信息 1 修改简介   弹窗   0 简介已完善
     */
    fun isCompleteAllInfo(): Boolean {
        // Per the field note, "1" means the introduction still needs editing and a prompt should
        // be shown. It does not check any of the other fields.
        return is_introduces == "1"
    }

    /**
     * 是否未通过
     */
    fun isNotPass(): Boolean {
        // True only for the code "0". A null check value is neither passed nor not passed.
        return check == "0"
    }

    /**
     * 是否通过审核
     */
    fun isPass(): Boolean {
        // True only for the code "2".
        return check == "2"
    }

    /**
     * 是否查看过联系电话
     */
    fun isReadPhone(): Boolean {
        // Returns true when is_read is "0". setReadPhone writes that same value, so after it is
        // called this method reports true.
        return is_read == "0"
    }

    // Only the code "0" counts as an invalid gender, so a null gender passes this check.
    fun isSexValid(): Boolean {
        return gender != "0"
    }

    /**
     *  是否免费查看
     */
    fun isFreeLookPhone(): Boolean {
        // Null and every value other than 1 give false.
        return is_free!=null && is_free == 1
    }

    /**
     * 简介是否修改
     */
    fun isIntroducesChange(): Boolean {
        // "1" means the introduction was modified.
        return has_changed_introduce == "1"
    }

    /**
     * 是否完成一键发布后引导进入编辑后的第一次资料编辑(1 已编辑 0未编辑)
     */
    fun isFirstEditInfoAfterQuicklyRelease(): Boolean {
        // "0" means the first edit has not happened yet. Once setFirstEditInfoAfterQuicklyRelease
        // is called, this returns false for the rest of the object's life in memory.
        return has_edited == "0"
    }

    /**
     * 设置完成一键发布后引导进入编辑后的第一次资料编辑(1 已编辑 0未编辑)
     */
    fun setFirstEditInfoAfterQuicklyRelease() {
        // Changes only this in-memory copy. A copy already written to a Parcel keeps its old
        // value.
        has_edited = "1"
    }

    // Marks the phone number as read in this instance by writing the value that isReadPhone checks
    // for.
    fun setReadPhone() {
        is_read = "0"
    }

    /**
     * 转盘游戏gameOver:此udid没有转过转盘 1 没转过 0已转过
     */
    fun isGameOver(): Boolean {
        // Per the field note, "0" means this device has already spun the turntable, so the game is
        // over. null counts as not over.
        return is_turntable == "0"
    }

    /**
     * 是否显示资质标签
     */
    fun isShowSkillTag(): Boolean {
        // "1" shows the qualification tags. "0" and null hide them.
        return certificate_show == "1"
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable string relies on Parcel.writeString recording null itself. The order of writes
    // here is the order createFromParcel reads, and the two must be kept in step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.address)
        parcel.writeString(this.authentication)
        parcel.writeString(this.birthday)
        parcel.writeString(this.check)
        parcel.writeString(this.city)
        parcel.writeString(this.collect_num)
        parcel.writeString(this.complain_num)
        parcel.writeString(this.country)
        parcel.writeString(this.new_distance)
        parcel.writeString(this.experience)
        parcel.writeString(this.experience_str)
        parcel.writeString(this.gender)
        parcel.writeString(this.headerimg)
        parcel.writeString(this.hometown)
        parcel.writeString(this.hometown_id)
        parcel.writeString(this.id)
        parcel.writeString(this.img)
        parcel.writeString(this.introduce)
        parcel.writeString(this.is_end)
        parcel.writeString(this.location)
        parcel.writeString(this.nation)
        parcel.writeString(this.nation_id)
        parcel.writeString(this.note)
        parcel.writeString(this.number_people)
        // writeStringList records a null list in a form that createStringArrayList reads back as
        // null.
        parcel.writeStringList(this.occupations)
        parcel.writeString(this.occupations_id)
        parcel.writeString(this.prof_degree)
        parcel.writeString(this.prof_degree_str)
        parcel.writeString(this.progress)
        parcel.writeString(this.province)
        parcel.writeString(this.sort_flag)
        parcel.writeString(this.source)
        parcel.writeString(this.tag_id)
        // The local val lets Kotlin smart-cast the property, so it needs no !! inside the if.
        val tags = tags
        // Layout is a presence flag, then the size, then each tag. A null list writes only the
        // flag 0, so the reader can tell null apart from an empty list, which is written as 1 and
        // 0.
        if (tags != null) {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)
            for (i in tags) {
                parcel.writeParcelable(i, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(this.tel)
        parcel.writeString(this.time)
        parcel.writeString(this.type)
        parcel.writeString(this.type_str)
        parcel.writeString(this.update_time)
        parcel.writeString(this.user_id)
        parcel.writeString(this.user_uuid)
        parcel.writeString(this.username)
        parcel.writeString(this.uuid)
        parcel.writeString(this.view_num)
        parcel.writeString(this.zan_num)
        parcel.writeString(this.has_changed_introduce)
        parcel.writeString(this.is_read)
        parcel.writeString(this.current_area_adcode)
        // writeParcelable writes a null marker when show_complain is null, and readParcelable
        // returns null for it.
        parcel.writeParcelable(show_complain, flags)
        parcel.writeString(this.certificate_show)
        parcel.writeString(this.is_turntable)
        parcel.writeString(this.provinces_txt)
        parcel.writeString(this.provinces_id)
        parcel.writeString(this.has_to_real_name)
        parcel.writeString(this.current_area_str)
        parcel.writeString(this.current_address)
        parcel.writeString(this.current_area)
        parcel.writeString(this.experience_num)
        parcel.writeString(this.has_edited)
        parcel.writeString(this.is_introduces)
        // Nullable Ints use the same layout as tags: flag 1 then the value, or just 0. For
        // example, is_show_tel = 1 writes 1,1 and null writes 0.
        this.is_show_tel?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        this.is_free?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
    }

    // Android finds the creator through a static field named CREATOR, and Kotlin emits one for a
    // companion object given that name.
    companion object CREATOR : Parcelable.Creator<FindJobDetailsInfo> {
        /**
         * Reads in exactly the order writeToParcel writes. A null source throws at the first read.
         */
        override fun createFromParcel(source: Parcel?): FindJobDetailsInfo {
            val address = source!!.readString()
            val authentication = source.readString()
            val birthday = source.readString()
            val check = source.readString()
            val city = source.readString()
            val collect_num = source.readString()
            val complain_num = source.readString()
            val country = source.readString()
            val new_distance = source.readString()
            val experience = source.readString()
            val experience_str = source.readString()
            val gender = source.readString()
            val headerimg = source.readString()
            val hometown = source.readString()
            val hometown_id = source.readString()
            val id = source.readString()
            val img = source.readString()
            val introduce = source.readString()
            val is_end = source.readString()
            val location = source.readString()
            val nation = source.readString()
            val nation_id = source.readString()
            val note = source.readString()
            val number_people = source.readString()
            val occupations = source.createStringArrayList()
            val occupations_id = source.readString()
            val prof_degree = source.readString()
            val prof_degree_str = source.readString()
            val progress = source.readString()
            val province = source.readString()
            val sort_flag = source.readString()
            // Named source1 because the parameter named source hides the field of the same name.
            // It is passed to the constructor in the source position.
            val source1 = source.readString()
            val tag_id = source.readString()
            // Any non-zero flag counts as present, matching the 1 that writeToParcel writes.
            val hasTags = source.readInt() != 0
            val tags = if (hasTags) {
                val size = source.readInt()
                val tmpTags = ArrayList<FindJobTagEntity>(size)
                for (i in 0 until size) {
                    // Tags are read with this class's class loader. The !! rejects a null element,
                    // which writeToParcel never writes for a non-null tag.
                    tmpTags.add(source.readParcelable(FindJobDetailsInfo::class.java.classLoader)!!)
                }
                tmpTags
            } else {
                null
            }
            val tel = source.readString()
            val time = source.readString()
            val type = source.readString()
            val type_str = source.readString()
            val update_time = source.readString()
            val user_id = source.readString()
            val user_uuid = source.readString()
            val username = source.readString()
            val uuid = source.readString()
            val view_num = source.readString()
            val zan_num = source.readString()
            val has_changed_introduce = source.readString()
            val is_read = source.readString()
            val current_area_adcode = source.readString()
            // ShowComplain is loaded through this class's class loader, and the result is null
            // when null was written.
            val show_complain = source.readParcelable<ShowComplain>(FindJobDetailsInfo::class.java.classLoader)
            val certificate_show = source.readString()
            val is_turntable = source.readString()
            val provinces_txt = source.readString()
            val provinces_id = source.readString()
            val has_to_real_name = source.readString()
            val current_area_str = source.readString()
            val current_address = source.readString()
            val current_area = source.readString()
            val experience_num = source.readString()
            val has_edited = source.readString()
            val is_introduces = source.readString()
            // The flag is read first. Only when it is non-zero is a second Int consumed as the
            // value, mirroring the write side.
            val is_show_tel = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            // The same flag-then-value read as is_show_tel. This must stay last because is_free is
            // written last.
            val is_free = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            // The arguments are passed by position, so their order must match the constructor's
            // parameter order exactly. The defaults on progress and the later fields are
            // overridden by the values read from the Parcel.
            return FindJobDetailsInfo(
                address, authentication, birthday, check, city, collect_num,
                complain_num, country, new_distance, experience, experience_str,
                gender, headerimg, hometown, hometown_id, id, img, introduce, is_end,
                location, nation, nation_id, note, number_people, occupations, occupations_id,
                prof_degree, prof_degree_str, progress, province, sort_flag, source1, tag_id, tags, tel, time, type, type_str,
                update_time, user_id, user_uuid, username, uuid, view_num, zan_num,
                has_changed_introduce, is_read, current_area_adcode, show_complain, certificate_show,
                is_turntable, provinces_txt, provinces_id, has_to_real_name, current_area_str,
                current_address, current_area, experience_num, has_edited, is_introduces,
                is_show_tel,is_free
            )
        }

        /**
         * Gives Android a typed array of the requested size with every slot null, for its own
         * array unparceling.
         */
        override fun newArray(size: Int): Array<FindJobDetailsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
