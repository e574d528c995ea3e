/*
 * Holds one record of spent points: date parts, titles, amount and an expense type code. It can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * share one fixed field order, and CREATOR rebuilds instances through that constructor. id,
 * expense_type and expend_integral_string have no setter, so in the shown code only the Parcel
 * constructor assigns them.
 */
package com.base.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description：消耗积分列表
 */

public class ScoreExpandRecordEntity implements Parcelable {

    private String id;
    private String year_month;
    private String day;
    private String his;
    private String expend_title;
    private String title;
    private String expense_integral;
    /**
     * 1代表找工人消耗， 2 代表 找工作消耗
     */
    private String expense_type;
    private String expend_integral_string;

    public String getDay() {
        return day;
    }

    public String getExpend_integral_string() {
        return expend_integral_string;
    }

    public String getExpend_title() {
        return expend_title;
    }

    public String getExpense_integral() {
        return expense_integral;
    }

    public String getHis() {
        return his;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getYear_month() {
        return year_month;
    }

    /**
     * True only when expense_type is exactly "2". A null or any other code makes both this method
     * and isFindWorker return false.
     */
    public boolean isFindWork() {
        return "2".equals(expense_type);
    }

    public boolean isFindWorker() {
        return "1".equals(expense_type);
    }


    public void setDay(String day) {
        this.day = day;
    }

    public void setExpend_title(String expend_title) {
        this.expend_title = expend_title;
    }

    public void setExpense_integral(String expense_integral) {
        this.expense_integral = expense_integral;
    }

    public void setHis(String his) {
        this.his = his;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYear_month(String year_month) {
        this.year_month = year_month;
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields as strings in declaration order. A Parcel stores values by position,
     * not by name, so the Parcel constructor must read them in this same order; any swap would
     * shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.year_month);
        dest.writeString(this.day);
        dest.writeString(this.his);
        dest.writeString(this.expend_title);
        dest.writeString(this.title);
        dest.writeString(this.expense_integral);
        dest.writeString(this.expense_type);
        dest.writeString(this.expend_integral_string);
    }

    /**
     * Leaves every field null until the setters run.
     */
    public ScoreExpandRecordEntity() {
    }

    /**
     * Reads the nine strings back in the order writeToParcel wrote them.
     */
    protected ScoreExpandRecordEntity(Parcel in) {
        this.id = in.readString();
        this.year_month = in.readString();
        this.day = in.readString();
        this.his = in.readString();
        this.expend_title = in.readString();
        this.title = in.readString();
        this.expense_integral = in.readString();
        this.expense_type = in.readString();
        this.expend_integral_string = in.readString();
    }

    /**
     * Static creator that Android looks up to unparcel this type; newArray only allocates an array
     * of nulls.
     */
    public static final Creator<ScoreExpandRecordEntity> CREATOR = new Creator<ScoreExpandRecordEntity>() {
        @Override
        public ScoreExpandRecordEntity createFromParcel(Parcel source) {
            return new ScoreExpandRecordEntity(source);
        }

        @Override
        public ScoreExpandRecordEntity[] newArray(int size) {
            return new ScoreExpandRecordEntity[size];
        }
    };
}
