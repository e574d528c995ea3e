/*
 * Image record with two URL strings, httpurl and url, passed between Android components as a
 * Parcelable; the static helpers project a list of records onto one of the two fields.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.ListUtils2;

import java.util.List;

public class ImageEntity implements Parcelable {
	private String httpurl;
	private String url;

	public static List<String> getHttpUrls(List<ImageEntity> lists) {
		// Always returns a new list, empty when the input is empty; each record adds one entry, a
		// null field giving a null entry.
		List<String> list = ListUtils2.newArrayList();
		if (!ListUtils2.isEmpty(lists)) {
			for (ImageEntity info : lists) {
				list.add(info.getHttpurl());
			}
		}
		return list;
	}

	public static List<String> getServiceUrls(List<ImageEntity> lists) {
		List<String> list = ListUtils2.newArrayList();
		if (!ListUtils2.isEmpty(lists)) {
			for (ImageEntity info : lists) {
				list.add(info.getUrl());
			}
		}
		return list;
	}

	public String getHttpurl() {
		return httpurl;
	}

	public String getUrl() {
		return url;
	}

	public void setHttpurl(String httpurl) {
		this.httpurl = httpurl;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// httpurl is written before url, and the Parcel constructor must read them back in that
		// same order.
		dest.writeString(this.httpurl);
		dest.writeString(this.url);
	}

	public ImageEntity() {
	}

	protected ImageEntity(Parcel in) {
		this.httpurl = in.readString();
		this.url = in.readString();
	}

	public static final Parcelable.Creator<ImageEntity> CREATOR = new Parcelable.Creator<ImageEntity>() {
		@Override
		public ImageEntity createFromParcel(Parcel source) {
			return new ImageEntity(source);
		}

		@Override
		public ImageEntity[] newArray(int size) {
			return new ImageEntity[size];
		}
	};
}
