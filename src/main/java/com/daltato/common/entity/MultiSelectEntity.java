/*
 * Holds two flags for list items, chosen and visible, and carries them through an Android Parcel
 * as one byte each, chosen first. Subclasses call super.writeToParcel and super(in) before
 * handling their own fields, so this byte order has to stay the same on both sides.
 */
package com.daltato.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiSelectEntity implements Parcelable {
    /**
     * These defaults, false for chosen and true for visible, apply to the no-arg constructor; the
     * Parcel constructor overwrites both.
     */
    public boolean isChoose = false;
    public boolean isVisible = true;

    public MultiSelectEntity() {
    }

    protected MultiSelectEntity(boolean isChoose, boolean isVisible) {
        this.isChoose = isChoose;
        this.isVisible = isVisible;
    }

    protected MultiSelectEntity(Parcel in) {
        // Any nonzero byte reads as true, and the two reads must stay in the order writeToParcel
        // writes them.
        this.isChoose = in.readByte() != 0;
        this.isVisible = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MultiSelectEntity> CREATOR = new Creator<MultiSelectEntity>() {
        @Override
        public MultiSelectEntity createFromParcel(Parcel source) {
            return new MultiSelectEntity(source);
        }

        @Override
        public MultiSelectEntity[] newArray(int size) {
            return new MultiSelectEntity[size];
        }
    };
}
