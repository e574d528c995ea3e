/*
 * Holds a version record whose fields are all strings except the hotfix code, and decides from it
 * whether an update applies to this install. isUpdateByCode compares the record's dotted version
 * with the app's own version name, once the checking and active flags allow it. isUpdate then adds
 * a channel rule through ChannelMatcher. isShowUpdate also requires checking to be "0" and, unless
 * prompt_delay is "2", a wait measured from a time stored under APP_APP_OPEN_TIME. The record
 * travels through a Parcel in its own field order.
 */
package com.daltato.common.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.daltato.adputting.ChannelMatcher;
import com.daltato.common.TimeUtils;
import com.daltato.storage.StorageFactory;
import com.daltato.utils.ActivityUtils;

public class VersionInfoEntity implements Parcelable {

    public static final Creator<VersionInfoEntity> CREATOR = new Creator<VersionInfoEntity>() {
        @Override
        public VersionInfoEntity createFromParcel(Parcel in) {
            return new VersionInfoEntity(in);
        }

        @Override
        public VersionInfoEntity[] newArray(int size) {
            return new VersionInfoEntity[size];
        }
    };

    private String id;
    private String version;
    private String update_type;
    private String must;
    /**
     * A value of "0" makes isUpdateByCode return false, and so both update checks return false.
     */
    private String active;
    private String prompt_delay;  //1延迟提示 2立即替换
    private String checking; // 1 检查 0 不检查
    private String type; // type 1：app端提示2：web端提示3：wap端提示
    private String package_path;
    private String desc;
    private String time;
    /**
     * Set in this class only by the Parcel constructor; otherwise it keeps the int default of 0.
     */
    private int hotfix_version_code; //热修复版本号


    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getActive() {
        return active;
    }

    public String getVersion() {
        return this.version;
    }

    public String getTime() {
        return this.time;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getPackage_path() {
        return package_path;
    }

    public String getChecking() {
        return checking;
    }

    public String getUpdate_Type() {
        return update_type;
    }

    public String getMust() {
        return must;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setVersion(String version) {
        this.version = version;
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

    public void setChecking(String checking) {
        this.checking = checking;
    }

    public void setUpdate_Type(String update_Type) {
        this.update_type = update_Type;
    }

    public void setMust(String must) {
        this.must = must;
    }

    public boolean isMust() {
        return "1".equals(must);
    }


    public boolean isCheckingAndTips() {
        // isUpdateByCode already rejects "1", so isShowUpdate needs checking to be exactly "0",
        // while isUpdate accepts any value other than "1".
        return "0".equals(checking);
    }

    /**
     * 是否需要通过hotfix进行修复
     */
    public boolean isNeedHotfix(Integer versionCode) {
        return versionCode == hotfix_version_code;
    }

    public boolean isShowUpdate(Context mContext) {

        // Both a newer version and checking "0" are required. With prompt_delay "2" only the
        // channel rule decides; otherwise the channel rule and isTimeEnough must both hold.
        // update_type "1" admits every channel, "3" only ad channels, and any other value,
        // including "2" and null, only non-ad channels.
        if (!isUpdateByCode(mContext) || !isCheckingAndTips()) {
            return false;
        }

        if (isUpdateRightNow()) {

            if (isUpdateAllChannel()) {
                return true;
            } else if (isUpdateAdChannel()) {
                return ChannelMatcher.INSTANCE.isAdChannel(mContext);
            } else {
                return !ChannelMatcher.INSTANCE.isAdChannel(mContext);
            }

        }

        if (isUpdateAllChannel()) {
            return isTimeEnough();
        } else if (isUpdateAdChannel()) {
            return ChannelMatcher.INSTANCE.isAdChannel(mContext) && isTimeEnough();
        } else {
            return !ChannelMatcher.INSTANCE.isAdChannel(mContext) && isTimeEnough();
        }
    }

    public boolean isUpdate(Context mContext) {

        // Uses the same version and channel gates as isShowUpdate, but without the checking "0"
        // requirement, prompt_delay or the waiting time.
        if (isUpdateByCode(mContext)) {

            if (isUpdateAllChannel()) {
                return true;
            } else if (isUpdateAdChannel()) {

                return ChannelMatcher.INSTANCE.isAdChannel(mContext);
            } else {
                return !ChannelMatcher.INSTANCE.isAdChannel(mContext);
            }

        }

        return false;
    }

    private boolean isUpdateByCode(Context context) {

        //ISCHEKCING 后台强制 进行升级或者不升级
        if ("1".equals(checking) || "0".equals(active)) {
            return false;
        }

        // Segments are compared as integers from the left, so server "1.2.10" beats local "1.2.9".
        // Equal versions, or a server version that is a shorter prefix of the local one ("1.2" vs
        // "1.2.1"), return false; a longer server version with the same prefix ("1.2.1" vs "1.2") returns true.
        if (this.version == null) {
            return false;
        }
        String[] server = this.version.split("\\.");
        // The local side comes from ActivityUtils.getVersionName. Every compared segment on both
        // sides must parse as an integer, or Integer.valueOf throws NumberFormatException out of
        // this method.
        String[] local = ActivityUtils.getVersionName(context).split("\\.");
        for (int i = 0; i < Math.min(server.length, local.length); i++) {
            // For example, server "2.0" against local "1.9.9" returns true at the first segment,
            // because 2 > 1, without looking further.
            if (Integer.valueOf(server[i]) > Integer.valueOf(local[i])) {
                return true;
            } else if (!Integer.valueOf(server[i]).equals(Integer.valueOf(local[i]))) {
                return false;
            }
        }
        return server.length > local.length;
    }

    /**
     * 要多久才提示
     */
    public boolean isUpdateRightNow() {
        return "2".equals(prompt_delay);
    }

    /**
     * 渠道的更新
     * //1全部 2常规 3广告
     */
    public boolean isUpdateAllChannel() {
        return "1".equals(update_type);
    }

    public boolean isUpdateNormalChannel() {
        return "2".equals(update_type);
    }

    public boolean isUpdateAdChannel() {
        return "3".equals(update_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order differs from declaration order; the Parcel constructor mirrors it field for
        // field, with the hotfix code last as an int.
        dest.writeString(this.id);
        dest.writeString(this.version);
        dest.writeString(this.time);
        dest.writeString(this.desc);
        dest.writeString(this.package_path);
        dest.writeString(this.type);
        dest.writeString(this.checking);
        dest.writeString(this.must);
        dest.writeString(this.update_type);
        dest.writeString(this.active);
        dest.writeString(this.prompt_delay);
        dest.writeInt(this.hotfix_version_code);
    }

    public VersionInfoEntity() {
    }

    private boolean isTimeEnough() {
        // 距离上一次打开的时间，大于多少天的逻辑
        long lastCurrentTime = StorageFactory.Companion.getInstance().getLong("APP_APP_OPEN_TIME", 0L);
        long currentTime = System.currentTimeMillis();

        // 时间够了，需要展示更新的弹窗
        return (currentTime - lastCurrentTime) > TimeUtils.daysToMillis(6, 0);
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
        this.update_type = in.readString();
        this.active = in.readString();
        this.prompt_delay = in.readString();
        this.hotfix_version_code = in.readInt();
    }
}
