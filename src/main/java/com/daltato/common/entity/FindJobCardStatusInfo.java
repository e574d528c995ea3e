/*
 * Carries whether the user has a job-seeking résumé, plus a tip text, the résumé id and its review
 * status, all as strings, and can travel between components as a Parcelable. The status checks
 * compare against fixed values, so a null or unknown value makes every check false. The four
 * fields are written and read in one fixed order by writeToParcel, readFromParcel and the Parcel
 * constructor. A change to any of them must be made in all three.
 */
package com.daltato.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 是否有名片
 */
public class FindJobCardStatusInfo implements Parcelable {
    private String has_resume;
    private String resume_tips_string;
    private String check_status;
    private String resume_id;

    public FindJobCardStatusInfo() {

    }

    /**
     * 是否填写了简历
     */
    public boolean isHasResume() {
        return "1".equals(this.has_resume);
    }

    /**
     * 提示信息
     */
    public String getResume_tips_string() {
        return resume_tips_string;
    }

    /**
     * 审核状态，0：未通过；1：审核中；2：通过
     */
    public String getCheck_status() {
        return this.check_status;
    }

    public String getResume_id() {
        return resume_id;
    }

    /**
     * 审核是否未通过
     */
    public boolean isNotPass() {
        // With a null check_status, this check and both checks below return false.
        return "0".equals(this.check_status);
    }

    /**
     * 审核是否通过
     */
    public boolean isPass() {
        return "2".equals(this.check_status);
    }

    /**
     * 是否正在审核中
     */
    public boolean isChecking() {
        return "1".equals(this.check_status);
    }

    public void setHaveResume() {
        // Only has_resume is marked, and check_status and resume_id keep their previous values.
        has_resume = "1";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.has_resume);
        dest.writeString(this.resume_tips_string);
        dest.writeString(this.check_status);
        dest.writeString(this.resume_id);
    }

    /**
     * Refills an existing instance in place, reading in the same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.has_resume = source.readString();
        this.resume_tips_string = source.readString();
        this.check_status = source.readString();
        this.resume_id = source.readString();
    }

    /**
     * Must read in the same order writeToParcel writes, or the values land in the wrong fields.
     */
    protected FindJobCardStatusInfo(Parcel in) {
        this.has_resume = in.readString();
        this.resume_tips_string = in.readString();
        this.check_status = in.readString();
        this.resume_id = in.readString();
    }

    public static final Parcelable.Creator<FindJobCardStatusInfo> CREATOR = new Parcelable.Creator<FindJobCardStatusInfo>() {
        @Override
        public FindJobCardStatusInfo createFromParcel(Parcel source) {
            return new FindJobCardStatusInfo(source);
        }

        @Override
        public FindJobCardStatusInfo[] newArray(int size) {
            return new FindJobCardStatusInfo[size];
        }
    };
}
