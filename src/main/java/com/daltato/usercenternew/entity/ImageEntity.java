/*
 * Holds an image's two address strings, httpurl and url, and can be passed between Android
 * components as a Parcelable. Two static helpers map a list of entities to a list of one of those
 * fields, keeping the input order.
 */
package com.daltato.usercenternew.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltato.utils.ListUtils2;

import java.util.List;

public class ImageEntity implements Parcelable {

    private String httpurl;
    private String url;

    public ImageEntity() {
    }

    /**
     * Collects each element's httpurl. An input that ListUtils2 treats as empty yields an empty
     * list, never null. Elements must be non-null.
     */
    public static List<String> getHttpUrls(List<ImageEntity> imageEntities) {
        List<String> urls = ListUtils2.INSTANCE.newArrayList();
        if (!ListUtils2.INSTANCE.isEmptyList(imageEntities)) {
            for (ImageEntity imageEntity : imageEntities) {
                urls.add(imageEntity.getHttpurl());
            }
        }
        return urls;
    }

    /**
     * The same as getHttpUrls, but collects url.
     */
    public static List<String> getServiceUrls(List<ImageEntity> imageEntities) {
        List<String> urls = ListUtils2.INSTANCE.newArrayList();
        if (!ListUtils2.INSTANCE.isEmptyList(imageEntities)) {
            for (ImageEntity imageEntity : imageEntities) {
                urls.add(imageEntity.getUrl());
            }
        }
        return urls;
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

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: httpurl, then url.
        dest.writeString(this.httpurl);
        dest.writeString(this.url);
    }

    protected ImageEntity(Parcel in) {
        this.httpurl = in.readString();
        this.url = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Creator<ImageEntity> CREATOR = new Creator<ImageEntity>() {
        @Override public ImageEntity createFromParcel(Parcel source) {
            return new ImageEntity(source);
        }

        @Override public ImageEntity[] newArray(int size) {
            return new ImageEntity[size];
        }
    };
}
