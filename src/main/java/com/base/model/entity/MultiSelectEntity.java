/*
 * Selection state with isChoose, false by default, and isVisible, true by default, that can travel
 * between Android components as a Parcelable.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MultiSelectEntity implements Parcelable {

	public boolean isChoose = false;
	public boolean isVisible = true;

	public MultiSelectEntity() {

	}

	protected MultiSelectEntity(boolean isChoose, boolean isVisible) {
		this.isChoose = isChoose;
		this.isVisible = isVisible;

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each flag is one byte, 1 or 0, isChoose first; the Parcel constructor reads in that
		// order and treats any nonzero byte as true.
		dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isVisible ? (byte) 1 : (byte) 0);
	}

	protected MultiSelectEntity(Parcel in) {
		this.isChoose = in.readByte() != 0;
		this.isVisible = in.readByte() != 0;
	}

	public static final Parcelable.Creator<MultiSelectEntity> CREATOR = new Parcelable.Creator<MultiSelectEntity>() {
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
