/*
 * Holds a template-message notice as four string fields with getters and setters, and can be
 * passed as a Parcelable. isHaveNotice reports a notice only when hasNoticeMsg is exactly "1".
 * writeToParcel, readFromParcel and the Parcel constructor handle the fields in one fixed order,
 * so adding or reordering a field means changing all three together.
 */
package com.daltato.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 模板消息
 */

public class MemberNotice implements Parcelable {

    private String hasNoticeMsg;
    private String tipsMsg;
    private String infoType;
    private String infoTypeWord;

    public String getHasNoticeMsg() {
        return hasNoticeMsg;
    }

    public void setHasNoticeMsg(String hasNoticeMsg) {
        this.hasNoticeMsg = hasNoticeMsg;
    }

    public String getTipsMsg() {
        return tipsMsg;
    }

    public void setTipsMsg(String tipsMsg) {
        this.tipsMsg = tipsMsg;
    }

    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public String getInfoTypeWord() {
        return infoTypeWord;
    }

    public void setInfoTypeWord(String infoTypeWord) {
        this.infoTypeWord = infoTypeWord;
    }

    /**
     * 是否有模板消息
     */
    public boolean isHaveNotice() {
        // Null or any other value, such as "0", means there is no notice.
        return "1".equals(this.hasNoticeMsg);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract for both readers below.
        dest.writeString(this.hasNoticeMsg);
        dest.writeString(this.tipsMsg);
        dest.writeString(this.infoType);
        dest.writeString(this.infoTypeWord);
    }

    public void readFromParcel(Parcel source) {
        this.hasNoticeMsg = source.readString();
        this.tipsMsg = source.readString();
        this.infoType = source.readString();
        this.infoTypeWord = source.readString();
    }

    /**
     * Leaves every field null, so isHaveNotice is false until hasNoticeMsg is set.
     */
    public MemberNotice() {
    }

    protected MemberNotice(Parcel in) {
        this.hasNoticeMsg = in.readString();
        this.tipsMsg = in.readString();
        this.infoType = in.readString();
        this.infoTypeWord = in.readString();
    }

    public static final Parcelable.Creator<MemberNotice> CREATOR = new Parcelable.Creator<MemberNotice>() {
        @Override
        public MemberNotice createFromParcel(Parcel source) {
            return new MemberNotice(source);
        }

        @Override
        public MemberNotice[] newArray(int size) {
            return new MemberNotice[size];
        }
    };
}
