/*
 * A selectable price option that keeps its id, points amount and price as strings, with a derived
 * unit price and Parcelable support. writeToParcel writes the parent's state first and then id,
 * integral and price. The Parcel constructor reads them back in that same order, and CREATOR
 * rebuilds instances through it.
 */
package com.daltato.usercenter.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.model.entity.MultiSelectEntity;

import java.math.RoundingMode;
import java.text.NumberFormat;

public class PriceEntity extends MultiSelectEntity {
    private String id;
    private String integral;
    private String price;

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPrice() {
        return price;
    }

    //计算单价 (元/积分)
    public String getUnitPrice() {
        // Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException
        // on null, and an integral of "0" yields Infinity or NaN instead of an exception.
        double pric = Double.valueOf(price);
        double integ = Double.valueOf(integral);
        NumberFormat numberFormat = NumberFormat.getNumberInstance();
        // 设置保留多少位小数
        numberFormat.setMaximumFractionDigits(2);
        // DOWN truncates rather than rounds: price "10" with integral "3" gives 3.333… and formats
        // as "3.33", and "2" over "3" gives "0.66". Separators follow the default locale.
        numberFormat.setRoundingMode(RoundingMode.DOWN);
        return numberFormat.format(pric / integ);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPrice(String price) {
        this.price = price;
    }


    public PriceEntity() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.integral);
        dest.writeString(this.price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror the order in writeToParcel exactly, or the fields receive each other's
     * values.
     */
    protected PriceEntity(Parcel in) {
        super(in);
        this.id = in.readString();
        this.integral = in.readString();
        this.price = in.readString();
    }

    public static final Parcelable.Creator<PriceEntity> CREATOR = new Parcelable.Creator<PriceEntity>() {
        @Override
        public PriceEntity createFromParcel(Parcel source) {
            return new PriceEntity(source);
        }

        @Override
        public PriceEntity[] newArray(int size) {
            return new PriceEntity[size];
        }
    };
}
