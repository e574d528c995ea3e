/*
 * Describes one app release offered by the server and decides whether this install should update
 * and whether to show the update prompt. isUpdate and isShowUpdate both start with isUpdateByCode,
 * which the checking and active flags can veto and which otherwise compares the dotted server
 * version with the running app's version name. Both then filter by channel through ChannelMatcher
 * and update_type. isShowUpdate also requires checking to be "0". Unless prompt_delay asks for an
 * immediate popup, it further requires more than DateUtils.daysToMillis(6, 0) to have passed since
 * the stored APP_APP_OPEN_TIME. All fields are parcelled in declaration order.
 */
package com.base.model.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.helpers.AppVersion;
import com.base.util.helpers.DateUtils;
import com.daltato.adputting.ChannelMatcher;
import com.daltato.storage.StorageFactory;

/**
 * 版本信息实体
 */
public class VersionInfoEntity implements Parcelable {
    private String id;//唯 一标识,
    private String version;//版本号,
    private String time;//  更新时间,
    private String desc;//版本描述,
    private String package_path;//  安装包路径,
    private String type;
    private String checking;//为1显示审核状态,0正常显示
    private String must;
    private String active;//为0不更新
    private String update_type;// 更新渠道 1-全渠道更新 2-非广告渠道更新 3-广告渠道更新
    private int hotfix_version_code;//补丁版本号
    /**
     * 2-立即弹窗更新
     */
    private String prompt_delay;

    /**
     * 是强制更新
     */
    public boolean isMust() {
        return "1".equals(must);
    }

    /**
     * Channel rule: update_type "1" updates every channel, "3" updates only ad channels, and any
     * other value, including "2" and null, updates only non-ad channels. Example: update_type "3"
     * on a non-ad build returns false.
     */
    public boolean isUpdate(Context context) {
        if (!isUpdateByCode()) {
            return false;
        }
        if (isUpdateAllChannel()) {
            return true;
        }

        if (isUpdateAdChannel()) {
            return ChannelMatcher.instance.isAdChannel(context);
        }
        return !ChannelMatcher.instance.isAdChannel(context);
    }

    /**
     * Compares by unboxing the Integer, so a null argument throws NullPointerException; an unset
     * hotfix_version_code is 0.
     */
    public boolean isNeedHotfix(Integer version) {
        return version == hotfix_version_code;
    }

    /**
     * 各种维度显示升级提示
     * @return true是需要显示
     */
    public boolean isShowUpdate(Context context) {
        if (!isUpdateByCode()) {
            return false;
        }

        // Returns false when checking is null, "1" or anything but "0". isUpdateByCode only
        // rejects "1", so a null checking can still pass isUpdate but never shows a prompt here.
        if (!isCheckingAndTips()) {
            return false;
        }
        // prompt_delay "2" skips the waiting period and applies only the channel rule.
        if (isUpdateRightNow()) {
            if (isUpdateAllChannel()) {
                return true;
            }
            if (isUpdateAdChannel()) {
                return ChannelMatcher.instance.isAdChannel(context);
            }
            return !ChannelMatcher.instance.isAdChannel(context);
        }
        // Without an immediate popup, each channel branch also needs isTimeEnough.
        if (isUpdateAllChannel()) {
            return isTimeEnough();
        }

        if (isUpdateAdChannel()) {
            return ChannelMatcher.instance.isAdChannel(context) && isTimeEnough();
        }
        return !ChannelMatcher.instance.isAdChannel(context) && isTimeEnough();
    }

    /**
     * 根据code更新
     *
     * @return true需要更新
     */
    private boolean isUpdateByCode() {
        // checking "1" or active "0" stops an update regardless of version.
        if ("1".equals(checking) || "0".equals(active)) {
            //在审核状态不更新
            return false;
        }
        if (version == null) {
            return false;
        }
        //服务器返回的版本
        String[] split = version.split("\\.");
        // 当前app版本
        String[] currentVersion = AppVersion.getVersionName().split("\\.");
        // Walks the server segments only, and the first differing segment decides. Example: server
        // "2.10.1" against app "2.9" gives 2 = 2, then 10 > 9, so true. Server "2.9" against app
        // "2.9.1" runs out of server segments with all equal and returns false.
        for (int i = 0; i < split.length; i++) {
            // Integer.valueOf throws NumberFormatException on a non-numeric segment, and that
            // exception propagates out of isUpdate and isShowUpdate.
            int current = Integer.valueOf(split[i]).intValue();
            // App segments beyond its length count as 0, so server "3.0.1" beats app "3.0" at the
            // third segment.
            int app = i < currentVersion.length ? Integer.valueOf(currentVersion[i]).intValue() : 0;
            if (current > app) {
                return true;
            } else if (current != app) {
                return false;
            }
        }
        //版本号一样，不更新
        return false;
    }

    private boolean isTimeEnough() {
        // With no stored value, the default 0 makes the elapsed time the whole epoch offset, so
        // the check passes.
        long time = StorageFactory.instance.getStorage().getLong("APP_APP_OPEN_TIME", 0L);
        return System.currentTimeMillis() - time >
                DateUtils.daysToMillis(6, 0);
    }

    /**
     * 正常渠道更新
     */
    public boolean isUpdateNormalChannel() {
        // Not consulted by isUpdate or isShowUpdate, which treat "2" like any value other than "1"
        // and "3".
        return "2".equals(update_type);
    }

    /**
     * 广告渠道更新
     */
    public boolean isUpdateAdChannel() {
        return "3".equals(update_type);
    }

    /**
     * 全渠道更新
     */
    public boolean isUpdateAllChannel() {
        return "1".equals(update_type);
    }


    public boolean isCheckingAndTips() {
        return "0".equals(checking);
    }

    /**
     * 是否弹窗立即更新
     *
     * @return true立即更新
     */
    public boolean isUpdateRightNow() {
        return "2".equals(prompt_delay);
    }


    public String getId() {
        return id;
    }

    public String getVersion() {
        return version;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public String getPackage_path() {
        return package_path;
    }

    public String getType() {
        return type;
    }

    public String getChecking() {
        return checking;
    }

    public String getActive() {
        return active;
    }

    /**
     * Returns the same field as getUpdate_type.
     */
    public String getUpdate_Type() {
        return update_type;
    }

    public String getMust() {
        return must;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPackage_path(String package_path) {
        this.package_path = package_path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setChecking(String checking) {
        this.checking = checking;
    }

    public void setMust(String must) {
        this.must = must;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setUpdate_Type(String update_type) {
        this.update_type = update_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor exactly; hotfix_version_code is the only int.
        dest.writeString(this.id);
        dest.writeString(this.version);
        dest.writeString(this.time);
        dest.writeString(this.desc);
        dest.writeString(this.package_path);
        dest.writeString(this.type);
        dest.writeString(this.checking);
        dest.writeString(this.must);
        dest.writeString(this.active);
        dest.writeString(this.update_type);
        dest.writeInt(this.hotfix_version_code);
        dest.writeString(this.prompt_delay);
    }

    public VersionInfoEntity() {
    }

    public String getUpdate_type() {
        return update_type;
    }

    protected VersionInfoEntity(Parcel in) {
        this.id = in.readString();
        this.version = in.readString();
        this.time = in.readString();
        this.desc = in.readString();
        this.package_path = in.readString();
        this.type = in.readString();
        this.checking = in.readString();
        this.must = in.readString();
        this.active = in.readString();
        this.update_type = in.readString();
        this.hotfix_version_code = in.readInt();
        this.prompt_delay = in.readString();
    }

    public static final Parcelable.Creator<VersionInfoEntity> CREATOR = new Parcelable.Creator<VersionInfoEntity>() {
        @Override
        public VersionInfoEntity createFromParcel(Parcel source) {
            return new VersionInfoEntity(source);
        }

        @Override
        public VersionInfoEntity[] newArray(int size) {
            return new VersionInfoEntity[size];
        }
    };
}
