/*
 * Holds one image's server and value strings and parcels them in that order. The static getData
 * splits a list of these into two parallel string lists, stored under KEY_VALUE and KEY_SERVER, so
 * index i in both lists comes from the same element.
 */
package com.daltato.machine.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.ListUtils2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UploadMacImageREntity implements Parcelable {
    public static final String KEY_SERVER = "KEY_SERVER";
    public static final String KEY_VALUE = "KEY_VALUE";
    public String server;
    public String value;

    /**
     * Both keys are always present, and when ListUtils2.isEmpty reports the input empty, each maps
     * to an empty list. For example, two elements with values a and b and servers x and y give
     * KEY_VALUE mapped to [a, b] and KEY_SERVER mapped to [x, y].
     */
    public static Map<String, List<String>> getData(List<UploadMacImageREntity> list) {
        Map hashMap = new HashMap();
        List<String> values = ListUtils2.newList();
        List<String> servers = ListUtils2.newList();
        if (!ListUtils2.isEmpty(list)) {
            for (UploadMacImageREntity image : list) {
                values.add(image.value);
                servers.add(image.server);
            }
        }
        hashMap.put(KEY_VALUE, values);
        hashMap.put(KEY_SERVER, servers);
        return hashMap;
    }

    public UploadMacImageREntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Server is written before value, the same order the Parcel constructor reads them in.
        dest.writeString(this.server);
        dest.writeString(this.value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected UploadMacImageREntity(Parcel in) {
        this.server = in.readString();
        this.value = in.readString();
    }

    public static final Creator<UploadMacImageREntity> CREATOR = new Creator<UploadMacImageREntity>() {
        @Override
        public UploadMacImageREntity createFromParcel(Parcel source) {
            return new UploadMacImageREntity(source);
        }

        @Override
        public UploadMacImageREntity[] newArray(int size) {
            return new UploadMacImageREntity[size];
        }
    };
}
