/*
 * Describes a top-placement record with its flags, expiry, prices and target regions, and can be
 * passed between Android components as a Parcelable. All fields are strings; helpers parse the
 * expiry into remaining seconds, split comma-separated region ids into lists and test flag codes.
 * writeToParcel and the Parcel constructor walk the same seventeen fields in the same order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.daltato.work.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.base.util.ListUtils;

import java.util.ArrayList;

public class TopEntity implements Parcelable {

    private String area_level;
    private String city_id;
    private String end_time;
    private String source;
    private String time;
    private String is_top;
    private String expend_integral;
    private String id;
    private String has_valid;
    private String province_id;
    private String information_id;
    private String user_id;
    private String time_str;
    private String top_province_ids;
    private String top_city_ids;
    private String max_price;
    private String start_time_str;


    /**
     * Leaves every field null; getReTime and the split helpers need their fields set first.
     */
    public TopEntity() {
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * Returns time_str, the same field shown by uiFmtStr, not end_time.
     */
    public String getEnd_time_str() {
        return time_str;
    }

    public String getIs_top() {
        return is_top;
    }

    public String getMax_price() {
        return max_price;
    }

    /**
     * 剩余时间（单位：秒）
     */
    public int getReTime() {
        // Treats end_time as epoch seconds: it is scaled to milliseconds, the current time
        // subtracted, and the result scaled back, so end_time 1000 at 400000 ms gives 600; past
        // expiries go negative, and a null or non-numeric end_time throws NumberFormatException.
        return (int) (((Long.parseLong(end_time) * 1000) - System.currentTimeMillis()) / 1000);
    }

    public String getStart_time_str() {
        return start_time_str;
    }

    public ArrayList<String> getTop_city_ids() {
        // Splits on commas, so "3,7" gives two ids and an empty string gives one empty id; a null
        // field throws.
        return ListUtils.toArrayList(top_city_ids.split(","));
    }

    public ArrayList<String> getTop_province_ids() {
        return ListUtils.toArrayList(top_province_ids.split(","));
    }

    public boolean isTop() {
        return "1".equals(is_top);
    }

    public boolean isValid() {
        return "1".equals(has_valid);
    }

    public String uiFmtStr() {
        return "到期时间：" + time_str;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay in step with the Parcel constructor, since fields are read back
        // by position only.
        dest.writeString(this.area_level);
        dest.writeString(this.city_id);
        dest.writeString(this.end_time);
        dest.writeString(this.source);
        dest.writeString(this.time);
        dest.writeString(this.is_top);
        dest.writeString(this.expend_integral);
        dest.writeString(this.id);
        dest.writeString(this.has_valid);
        dest.writeString(this.province_id);
        dest.writeString(this.information_id);
        dest.writeString(this.user_id);
        dest.writeString(this.time_str);
        dest.writeString(this.top_province_ids);
        dest.writeString(this.top_city_ids);
        dest.writeString(this.max_price);
        dest.writeString(this.start_time_str);
    }

    protected TopEntity(Parcel in) {
        this.area_level = in.readString();
        this.city_id = in.readString();
        this.end_time = in.readString();
        this.source = in.readString();
        this.time = in.readString();
        this.is_top = in.readString();
        this.expend_integral = in.readString();
        this.id = in.readString();
        this.has_valid = in.readString();
        this.province_id = in.readString();
        this.information_id = in.readString();
        this.user_id = in.readString();
        this.time_str = in.readString();
        this.top_province_ids = in.readString();
        this.top_city_ids = in.readString();
        this.max_price = in.readString();
        this.start_time_str = in.readString();
    }

    public static final Parcelable.Creator<TopEntity> CREATOR = new Parcelable.Creator<TopEntity>() {
        @Override
        public TopEntity createFromParcel(Parcel source) {
            return new TopEntity(source);
        }

        @Override
        public TopEntity[] newArray(int size) {
            return new TopEntity[size];
        }
    };
}
