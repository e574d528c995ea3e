/*
 * Holds a signed-in user's profile as nullable fields, with helpers that turn flag strings and
 * numeric strings into booleans and defaulted text. It implements Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must handle every field in exactly the same order,
 * since a Parcel is read back as an untyped sequence. Nullable Ints and the nested messages and
 * to_resume objects are each preceded by an int marker, 1 for present and 0 for null. Adding,
 * removing or reordering a field means changing both methods together.
 */
package com.daltato.common.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.daltato.utils.LogUtils
import com.daltato.utils.text.TextHelper

/**
 * Keeps the class and its members from being removed or renamed when code is shrunk.
 */
@Keep
data class UserEntity(
    // 用户id
    var uid: String? = null,
    // 登录之后的token
    var token: String? = null,
    // 手机号
    var phoneNumber: String? = null,
    // 用户密码
    var password: String? = null,
    var id: String? = "",
    // 用户头像
    var headimgurl: String? = null,
    // 用户名称
    var username: String? = null,
    var nickname: String? = null,
    // 用户积分
    var integral: String? = null,
    // 用户临时积分
    var temporary_integral: String? = null,
    // 是否实名登记
    var click_real_name: String? = null,
    // 是否实名认证
    var check_state: String? = null,
    var return_integral: Int? = null,
    // 用户的手机号
    var tel: String? = null,
    var tempId: String? = null,
    // 用户的会员消息
    var member_notice: MemberNotice? = null,
    var resume_status: FindJobCardStatusInfo? = null,
    // 是否有密码，1有密码，0无密码
    var has_pwd: String? = null,
    // 用户身份
    var check_degree: String? = null,
    // 用户是否可以转换身份
    var is_check: String? = null,
    // uuid 身份标识
    var uuid: String? = null,
    var single_sign_token: String? = null,
    // 是否是新会员
    var is_new_member: String? = null,
    // 是否允许大转盘
    var is_turntable: Int? = null,
    // 用户消息
    var messages: MessageEntity? = null,
    // 求职横栏的信息
    var job_banner: String? = null,
    // 个人简历横栏信息
    var resume_banner: String? = null,
    var job_collect_count: Int? = null,
    var resume_collect_count: Int? = null,
    // 求职
    var to_resume: QuickReleaseFindJobInfo? = null,
    // 是否有简历
    var is_resume: String? = null,
) : BaseData(), Parcelable {

    /**
     * True only when has_pwd is exactly "1"; null, "0" or any other text gives false.
     */
    fun isHavePsd(): Boolean {
        return "1" == has_pwd
    }

    /**
     * After this call isHavePsd returns true.
     */
    fun setHavePsd() {
        has_pwd = "1"
    }

    /**
     * Uses username, else nickname, then appends tel with no separator: username "Li" and tel
     * "138" give "Li138", and all three failing TextHelper.isNonEmpty gives an empty string.
     */
    fun getNameTel(): String {
        val builder = StringBuilder()
        if (TextHelper.isNonEmpty(username)) {
            builder.append(username)
        } else if (TextHelper.isNonEmpty(nickname)) {
            builder.append(nickname)
        } else {
            builder.append("")
        }
        if (TextHelper.isNonEmpty(tel)) {
            builder.append(tel)
        }
        return builder.toString()
    }

    /**
     * Parsing then printing normalises the text: "007" gives "7", while null, "abc" or "1.5" give
     * "0".
     */
    fun getIntegralDefaultZero(): String {
        return integral?.toIntOrNull()?.toString() ?: "0"
    }

    /**
     * Same normalising as getIntegralDefaultZero, applied to temporary_integral.
     */
    fun getTempIntegralDefaultZero(): String {
        return temporary_integral?.toIntOrNull()?.toString() ?: "0"
    }

    /**
     * 大转盘是否已经玩过
     */
    val isGameOver get() = is_turntable == 0

    /**
     * 临时积分是否大于0？
     */
    fun isTemporaryIntegralGraterThanZero(): Boolean {
        // Text that is not a whole number, such as "2.5", makes toInt throw; the exception is
        // logged and the method falls through to false.
        if (TextHelper.isNonEmpty(temporary_integral)) {
            try {
                val integer: Int = temporary_integral!!.toInt()
                return integer > 0
            } catch (e: Exception) {
                LogUtils.logObject(e)
            }
        }
        return false
    }

    /**
     * The elvis binds tighter than ==, so a null is_resume becomes "" and the result is false.
     */
    fun isHaveResume(): Boolean = "1" == is_resume ?: ""

    fun isNewMember(): Boolean = "1" == is_new_member

    /**
     * 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format that createFromParcel reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(token)
        dest.writeString(phoneNumber)
        dest.writeString(password)
        dest.writeString(id)
        dest.writeString(headimgurl)
        dest.writeString(username)
        dest.writeString(nickname)
        dest.writeString(integral)
        dest.writeString(temporary_integral)
        dest.writeString(click_real_name)
        dest.writeString(check_state)
        // The ?: 0 only satisfies the compiler, because a var property cannot be smart cast; the
        // branch already knows the value is non-null.
        if (return_integral != null) {
            dest.writeInt(1)
            dest.writeInt(return_integral ?: 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(tel)
        dest.writeString(tempId)

        // writeParcelable records the class name with the content and accepts null, so no marker
        // int is written before it.
        dest.writeParcelable(member_notice, flags)
        dest.writeParcelable(resume_status, flags)

        dest.writeString(has_pwd)
        dest.writeString(check_degree)
        dest.writeString(is_check)
        dest.writeString(uuid)
        dest.writeString(single_sign_token)
        dest.writeString(is_new_member)
        if (is_turntable != null) {
            dest.writeInt(1)
            dest.writeInt(is_turntable ?: 0)
        } else {
            dest.writeInt(0)
        }
        // The nested object is written inline without its class name, so the reader must call
        // MessageEntity.CREATOR directly after seeing marker 1.
        if (messages != null) {
            dest.writeInt(1)
            messages?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(job_banner)
        dest.writeString(resume_banner)
        if (job_collect_count != null) {
            dest.writeInt(1)
            dest.writeInt(job_collect_count ?: 0)
        } else {
            dest.writeInt(0)
        }
        if (resume_collect_count != null) {
            dest.writeInt(1)
            dest.writeInt(resume_collect_count ?: 0)
        } else {
            dest.writeInt(0)
        }
        // Same inline scheme as messages, read back through QuickReleaseFindJobInfo.CREATOR.
        if (to_resume != null) {
            dest.writeInt(1)
            to_resume?.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(is_resume)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field Android looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            // Named arguments are evaluated in written order, so reads follow the write order. A
            // null return_integral was written as a single 0, so only one int is consumed and the
            // field becomes null.
            return UserEntity(
                uid = parcel.readString(),
                token = parcel.readString(),
                phoneNumber = parcel.readString(),
                password = parcel.readString(),
                id = parcel.readString(),
                headimgurl = parcel.readString(),
                username = parcel.readString(),
                nickname = parcel.readString(),
                integral = parcel.readString(),
                temporary_integral = parcel.readString(),
                click_real_name = parcel.readString(),
                check_state = parcel.readString(),
                return_integral = if (parcel.readInt() != 0) parcel.readInt() else null,
                tel = parcel.readString(),
                tempId = parcel.readString(),
                member_notice = parcel.readParcelable(UserEntity::class.java.classLoader),
                resume_status = parcel.readParcelable(UserEntity::class.java.classLoader),
                has_pwd = parcel.readString(),
                check_degree = parcel.readString(),
                is_check = parcel.readString(),
                uuid = parcel.readString(),
                single_sign_token = parcel.readString(),
                is_new_member = parcel.readString(),
                is_turntable = if (parcel.readInt() != 0) parcel.readInt() else null,
                messages = if (parcel.readInt() != 0) MessageEntity.CREATOR.createFromParcel(parcel) else null,
                job_banner = parcel.readString(),
                resume_banner = parcel.readString(),
                job_collect_count = if (parcel.readInt() != 0) parcel.readInt() else null,
                resume_collect_count = if (parcel.readInt() != 0) parcel.readInt() else null,
                to_resume = if (parcel.readInt() != 0) QuickReleaseFindJobInfo.CREATOR.createFromParcel(
                    parcel
                ) else null,
                is_resume = parcel.readString()
            )
        }

        /**
         * Returns an empty array of the requested size for the Parcel framework to fill.
         */
        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
