/*
 * Holds a user's home province and city plus the inherited error code, and builds a display name
 * from the two places. All three values are parcelled in the order errcode, province, city. The
 * getters never return null, which lets getFullAreaName chain calls without checks.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltato.utils.text.TextHelper;

/**
 * 用户个人地址信息
 */
public class UserLocationEntity extends BaseErrCodeEntity implements Parcelable {

    private AddressEntity area_city;// 用户常住市

    private AddressEntity area_province;// 用户常住省

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this same order. writeParcelable records each
        // AddressEntity's class, and a null province or city is written as null and read back as
        // null.
        dest.writeString(this.errcode);
        dest.writeParcelable(this.area_province, flags);
        dest.writeParcelable(this.area_city, flags);
    }

    public UserLocationEntity() {
    }

    protected UserLocationEntity(Parcel in) {
        this.errcode = in.readString();
        // Uses AddressEntity's class loader so the nested parcelable's class can be resolved when
        // the parcel is read.
        this.area_province = in.readParcelable(AddressEntity.class.getClassLoader());
        this.area_city = in.readParcelable(AddressEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserLocationEntity> CREATOR = new Parcelable.Creator<UserLocationEntity>() {
        @Override
        public UserLocationEntity createFromParcel(Parcel source) {
            return new UserLocationEntity(source);
        }

        @Override
        public UserLocationEntity[] newArray(int size) {
            return new UserLocationEntity[size];
        }
    };

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public void setArea_province(AddressEntity area_province) {
        this.area_province = area_province;
    }


    public void setArea_city(AddressEntity area_city) {
        this.area_city = area_city;
    }

    public AddressEntity getArea_province() {
        // Returns a fresh empty AddressEntity without storing it, so changes made to the returned
        // object are lost and area_province stays null.
        if (area_province == null) {
            return new AddressEntity();
        }
        return area_province;
    }

    public AddressEntity getArea_city() {
        // Unlike the province getter, this stores the placeholder and gives it id "0", so later
        // calls return that same object.
        if (area_city == null) {
            area_city = new AddressEntity();
            area_city.setId("0");
        }
        return area_city;
    }

    /**
     * 获取完整的地区名字
     */
    public String getFullAreaName() {

        // Example: province "P" and city "C" give "P-C". A missing province name with city "C"
        // gives "-C", and neither gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (TextHelper.INSTANCE.isNonEmpty(getArea_province().getName())) {
            builder.append(getArea_province().getName());
        }
        if (TextHelper.INSTANCE.isNonEmpty(getArea_city().getName())) {
            builder.append("-");
            builder.append(getArea_city().getName());
        }

        return builder.toString();
    }

    @Override
    public String getErrcode() {
        return errcode;
    }


}
