/*
 * Holds the logged-in user's account data, counters and status flags, and carries them between
 * Android components through Parcelable. writeToParcel and the Parcel constructor must handle the
 * same 27 values in the same order, ending with uuid. member_notice, messages, resume_status and
 * to_resume have getters but are neither written nor read, so an instance rebuilt from a parcel
 * has them null. The string status flags are compared against "1", so a null or unknown value
 * reads as false.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录用户信息实体
 */
public class UserEntity implements Parcelable {

    private String uid;//用户Id
    private String token;//令牌
    private String phoneNumber;
    private String password;
    private String id;
    private String headimgurl;
    private String username;
    private String nickname;
    //积分
    private String integral;
    //临时积分
    private String temporary_integral;
    //是否点击过实名购买按钮
    private String click_real_name;//（0否，1是）
    //实名认证状态
    //0待审核|1已认证|2未通过|3再提交|4未认证
    private String check_state;
    /**
     * Written with writeInt, so the Parcel constructor must read it with readInt at the same
     * position, right after check_state.
     */
    private int return_integral;
    private String tel;
    private String tempId;

    private int is_turntable;//大转盘是否结束 1未结束，0已结束
    private String is_check;
    //is_new_member：1是，0不是
    private String is_new_member;
    private String check_degree;
    private String is_resume;
    /**
     * 用于获取找活头部广告的状态
     */
    private MemberNotice member_notice;

    public MemberNotice getMember_notice() {
        return member_notice;
    }

    public String getIs_check() {
        return is_check;
    }

    public void setIs_check(String is_check) {
        this.is_check = is_check;
    }

    public String getCheck_degree() {
        return check_degree;
    }

    public void setCheck_degree(String check_degree) {
        this.check_degree = check_degree;
    }

    private String single_sign_token;//找活登录状态
    private MessageEntity messages;

    //获取各种统计和用户的信息
    private FindJobCardStatusInfo resume_status;// 找活名片状态信息

    private int job_collect_count;//招活统计
    private int resume_collect_count;//找活统计

    private String job_banner;//use for fragment job Dynamic notice field
    private String resume_banner;//use for fragment resume Dynamic notice field

    public String getSingle_sign_token() {
        return single_sign_token;
    }

    public void setSingle_sign_token(String single_sign_token) {
        this.single_sign_token = single_sign_token;
    }


    public FindJobCardStatusInfo getResume_status() {
        return resume_status;
    }

    public int getJob_collect_count() {
        return job_collect_count;
    }

    public int getResume_collect_count() {
        return resume_collect_count;
    }

    public String getJob_banner() {
        return job_banner;
    }

    public String getResume_banner() {
        return resume_banner;
    }

    /**
     * 用于存储用户简历信息的实体
     */
    private QuickReleaseFindJobInfo to_resume;

    public QuickReleaseFindJobInfo getTo_resume() {
        return to_resume;
    }

    public String getTel() {
        return tel;
    }

    public int getReturn_integral() {
        return return_integral;
    }

    public String getCheck_state() {
        return check_state;
    }

    public String getClick_real_name() {
        return click_real_name;
    }

    public String getIntegral() {
        return integral;
    }

    public String getTemporary_integral() {
        return temporary_integral;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUsername() {
        return username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUid() {
        return uid;
    }

    /**
     * An unset int is 0, so a user whose is_turntable was never filled counts as game over.
     * Example: is_turntable 1 returns false and 0 returns true; any other non-zero value also
     * returns false.
     */
    public boolean isGameOver() {
        return is_turntable == 0;//0结束以后不展示
    }

    public String getToken() {
        return token;
    }

    public String getId() {
        return id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getTempId() {
        return tempId;
    }

    /**
     * Null-safe: a null, "0" or any string other than exactly "1" gives false.
     */
    public boolean isNewMember() {
        return "1".equals(is_new_member);
    }

    /**
     * Same rule for is_resume: only the exact string "1" counts as having a resume.
     */
    public boolean isHaveResume() {
        return "1".equals(is_resume);
    }

    public MessageEntity getMessages() {
        return messages;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTempId(String tempId) {
        this.tempId = tempId;
    }


    public void setUid(String uid) {
        this.uid = uid;
    }


    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Leaves every string null and every int 0, so isNewMember, isHaveResume and isHavePsd return
     * false while isGameOver returns true.
     */
    public UserEntity() {

    }


    private String uuid;


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


    /**
     * 是否有设置过密码
     *
     * @return true是
     */
    public boolean isHavePsd() {
        // Null-safe comparison, so a user whose has_pwd was never filled reads as having no
        // password.
        return "1".equals(has_pwd);
    }

    /**
     * Only ever sets the flag to "1"; no method in this class clears it again.
     */
    public void setHavePsd() {
        this.has_pwd = "1";
    }


    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout: the Parcel constructor reads in exactly this
        // sequence. Adding, removing or moving a field here must be mirrored there, or every later
        // value lands in the wrong field.
        dest.writeString(this.uid);
        dest.writeString(this.token);
        dest.writeString(this.phoneNumber);
        dest.writeString(this.password);
        dest.writeString(this.id);
        dest.writeString(this.headimgurl);
        dest.writeString(this.username);
        dest.writeString(this.nickname);
        dest.writeString(this.integral);
        dest.writeString(this.temporary_integral);
        dest.writeString(this.click_real_name);
        dest.writeString(this.check_state);
        dest.writeInt(this.return_integral);
        dest.writeString(this.tel);
        dest.writeString(this.tempId);


        /**
         * 是否有设置过密码
         */
        dest.writeString(this.has_pwd);
        // is_turntable is an int between strings; swapping writeInt and writeString here or in the
        // reader would misalign everything after it.
        dest.writeInt(this.is_turntable);
        dest.writeString(this.is_check);
        dest.writeString(this.is_new_member);
        dest.writeString(this.check_degree);
        dest.writeString(this.is_resume);
        dest.writeString(this.single_sign_token);
        dest.writeInt(this.job_collect_count);
        dest.writeInt(this.resume_collect_count);
        dest.writeString(this.job_banner);
        dest.writeString(this.resume_banner);
        // uuid is the last slot; any new field appended after it must also be read after uuid.
        dest.writeString(this.uuid);

    }


    //================================等同于将parceable()方法中的param参数传入相对应的属性，写为一个构造方法===================

    protected UserEntity(Parcel in) {
        // Reads mirror writeToParcel one for one. has_pwd is read in slot 16 even though its field
        // is declared further down, because only the read order matters.
        this.uid = in.readString();
        this.token = in.readString();
        this.phoneNumber = in.readString();
        this.password = in.readString();
        this.id = in.readString();
        this.headimgurl = in.readString();
        this.username = in.readString();
        this.nickname = in.readString();
        this.integral = in.readString();
        this.temporary_integral = in.readString();
        this.click_real_name = in.readString();
        this.check_state = in.readString();
        this.return_integral = in.readInt();
        this.tel = in.readString();
        this.tempId = in.readString();
        //设置过密码的标识
        this.has_pwd = in.readString();
        this.is_turntable = in.readInt();
        this.is_check = in.readString();
        this.is_new_member = in.readString();
        this.check_degree = in.readString();
        this.is_resume = in.readString();
        this.single_sign_token = in.readString();
        this.job_collect_count = in.readInt();
        this.resume_collect_count = in.readInt();
        this.job_banner = in.readString();
        this.resume_banner = in.readString();
        this.uuid = in.readString();

    }

    /**
     * 是否有设置过密码
     */
    private String has_pwd;

    /**
     * Android uses this static field to rebuild instances; createFromParcel delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<UserEntity> CREATOR = new Creator<UserEntity>() {

        @Override
        public UserEntity createFromParcel(Parcel source) {
            return new UserEntity(source);
        }

        @Override
        public UserEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new UserEntity[size];
        }
    };

    public static Creator<UserEntity> getCREATOR() {
        return CREATOR;
    }
}
